/*
 * Abstract unchecked exception that carries the fragment it concerns along with its message.
 */
package unnamed;

public abstract class FragmentStateException extends RuntimeException {
    public final androidx.fragment.app.Fragment fragment;

    public FragmentStateException(androidx.fragment.app.Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
