package unnamed;

/**
 * Sends an account's encrypted share payload under its key and tells out (ResultFunction kind 0)
 * whether that worked (PayloadSender). Where and how it was sent is lost in this copy.
 */
public final class PayloadUploadTask implements Function0 {
    public final String key;
    public final String payload;
    public final ResultFunction out;

    public PayloadUploadTask(String key, String payload, ResultFunction out) {
        this.key = key;
        this.payload = payload;
        this.out = out;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("PayloadUploadTask (sending a shared account) is lost in this copy");
    }
}
