package unnamed;

/**
 * Lost lambda, kind 2 (StudioAction kind 0): takes the channel and programme the archive lookup of
 * a studio programme card finds. Its body is lost: it throws.
 */
public final class ItemClickListener2 implements Function22 {
    public final int kind;
    public final DialogController dialog;

    public ItemClickListener2(int kind, DialogController dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object channel, Object program) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
