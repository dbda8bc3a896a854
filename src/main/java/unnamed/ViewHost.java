/*
 * Kotlin lambda subclass of arity zero with no body of its own.
 */
package unnamed;

public final class ViewHost extends kotlin.jvm.internal.Lambda {
    public ViewHost() {
        super(0);
    }
}
