package unnamed;

/** A failed call to the online subtitle service; retryable marks a login or password refusal (SwitchAction2 kind 11). */
public class SubtitleApiException extends Exception {
    public final boolean retryable;

    public SubtitleApiException(String message, boolean retryable) {
        super(message);
        this.retryable = retryable;
    }
}
