/*
 * Declares a BaseMapView subclass whose single shared INSTANCE is built from MapFactory.EMPTY and
 * 0.
 */
package unnamed;

public final class SharedDispatcher extends BaseMapView {
    public static final SharedDispatcher INSTANCE = new SharedDispatcher(MapFactory.EMPTY, 0);

    public SharedDispatcher(MapSource source, int i) {
        super(source, i);
    }
}
