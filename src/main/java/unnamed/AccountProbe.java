package unnamed;

/** Checks an Xtream Codes account by asking its server for the playlist; the answer goes into a Result. */
public final class AccountProbe {
    public final OptionsCallback account;

    public AccountProbe(OptionsCallback account) {
        this.account = account;
    }

    /** The outcome of a probe: the error code, null when the playlist came back. */
    public static final class Result {
        public final Integer error;

        public Result(Integer error, int defaults) {
            this.error = error;
        }
    }
}
