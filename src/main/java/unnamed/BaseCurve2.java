package unnamed;

/** One change of the account list that EpgAccountsRegistry keeps: when it was made. */
public final class BaseCurve2 {
    public final long timestamp;

    public BaseCurve2(long timestamp) {
        this.timestamp = timestamp;
    }
}
