package unnamed;

public abstract class FragmentStateException extends RuntimeException {
    public final androidx.fragment.app.c fragment;

    public FragmentStateException(androidx.fragment.app.c fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
