package unnamed;

/**
 * Small actions told apart by kind. Kind 28 is a catalog tile's poster fallback for a loaded entry:
 * the poster named in the entry's note (PosterImageBinder tries the note first too).
 */
public final class SimpleAction implements Function0 {
    public final int kind;
    public final Object target;

    public SimpleAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 28:
                return ((ChapterNode) this.target).note;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
