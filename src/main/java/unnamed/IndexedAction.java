package unnamed;

/**
 * Menu item actions told apart by kind. Kind 7 inverts the selection of a SelectionOwner over a
 * SelectionModel (SwitchFunctionAlt kind 6); how the owner's selection is changed is lost in this
 * copy, so it throws.
 */
public final class IndexedAction implements Function0 {
    public final Object first;
    public final Object second;
    public final int kind;

    public IndexedAction(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 7:
                throw new IllegalStateException("invert selection is lost in this copy");
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
