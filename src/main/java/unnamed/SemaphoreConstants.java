package unnamed;

/**
 * The coroutines semaphore's segment constants (SemaphoreSegment): slots per segment (16 unless
 * the system property kotlinx.coroutines.semaphore.segmentSize says otherwise, as in the
 * library) and the marker of a slot whose waiter was cancelled.
 */
public final class SemaphoreConstants {
    public static final int SEGMENT_SIZE = Integer.getInteger("kotlinx.coroutines.semaphore.segmentSize", 16);

    public static final Object REMOVED = new Object() {
        @Override
        public String toString() {
            return "CANCELLED";
        }
    };

    private SemaphoreConstants() {
    }
}
