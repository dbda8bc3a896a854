package unnamed;

public interface TimeSource {
    /** The program's install time, which the start-up feature gate counts from. */
    InstallTime current = new InstallTime();

    TimeSource NONE = new TimeSource() {
        @Override
        public long scaleTime(long j) {
            return 0L;
        }

        @Override
        public boolean isComplete() {
            return false;
        }
    };

    boolean isComplete();

    long scaleTime(long j);
}
