/*
 * Holds one shared Marker instance of a nested class with no members.
 */
package unnamed;

public final class EmptyHolder implements Marker {

    public static final NoOpImpl INSTANCE = new NoOpImpl();

    private static final class NoOpImpl implements Marker {
        private NoOpImpl() {
        }
    }
}
