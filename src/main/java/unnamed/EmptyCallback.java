/*
 * Stateless singleton used as a CreationExtras key; callers reuse INSTANCE.
 */
package unnamed;

public final class EmptyCallback implements androidx.lifecycle.viewmodel.CreationExtras.Key {
    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
