package unnamed;

/**
 * Receiver that reports a name and takes one CallbackResult.
 */
public interface Callback3 {
    String getName();

    void onResult(CallbackResult result);
}
