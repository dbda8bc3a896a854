package unnamed;

/**
 * Callback with a single onSuccess method that receives its result as an untyped Object.
 */
public interface SuccessCallback {
    void onSuccess(Object obj);
}
