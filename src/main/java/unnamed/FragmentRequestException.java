/*
 * Exception type that passes a fragment and a message straight to FragmentStateException.
 */
package unnamed;

public final class FragmentRequestException extends FragmentStateException {
    public FragmentRequestException(androidx.fragment.app.Fragment fragment, String message) {
        super(fragment, message);
    }
}
