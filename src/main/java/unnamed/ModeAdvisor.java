package unnamed;

/** Suggestions of an input mode switch (ArrayFactory 8 makes them). */
public final class ModeAdvisor {
    private ModeAdvisor() {
    }

    /** A suggested switch of the input mode. */
    public static final class RequestRateWindow {
        public final ModeSwitch target;

        public RequestRateWindow(ModeSwitch target) {
            this.target = target;
        }
    }
}
