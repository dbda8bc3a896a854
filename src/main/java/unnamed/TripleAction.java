package unnamed;

/**
 * Lost lambda of three values, run in the background. Kind 6 imports the files picked from the
 * downloads folder (a list of MenuEntry: name, content uri, size) while the FileScanner's spinner
 * shows, for the ActionContext that asked; its body is lost and it throws, like every other kind.
 */
public final class TripleAction implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TripleAction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
