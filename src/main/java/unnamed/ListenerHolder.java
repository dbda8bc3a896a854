/*
 * The callback field is final and always null; the listener starts null and can be set later.
 */
package unnamed;

public final class ListenerHolder {
    public final ListenerCallback callback = null;
    public Bounds listener = null;
}
