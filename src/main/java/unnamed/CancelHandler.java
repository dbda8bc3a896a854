package unnamed;

/**
 * Told when the job it watches is cancelled (CancellableInterrupt interrupts its thread then),
 * with the cause.
 */
public interface CancelHandler {
    void onCancel(Throwable cause);
}
