package unnamed;

public interface TimeSource {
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
