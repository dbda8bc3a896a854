package unnamed;

/**
 * The marker of the coroutines' concurrent segment list (LinkedNode, RefCountedNode): a node whose
 * next link holds CLOSED is the closed tail of the list.
 */
public final class ConcurrentListMarkers {
    public static final Object CLOSED = new Object() {
        @Override
        public String toString() {
            return "CLOSED";
        }
    };

    private ConcurrentListMarkers() {
    }
}
