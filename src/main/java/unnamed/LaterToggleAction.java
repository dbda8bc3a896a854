package unnamed;

/**
 * The programme card's "later" button: marks or unmarks the selected airing for watching later
 * (later: whether it is marked now).
 */
public final class LaterToggleAction implements Function0 {
    public final DialogController owner;
    public final int index;
    public final boolean later;

    public LaterToggleAction(DialogController owner, int index, boolean later) {
        this.owner = owner;
        this.index = index;
        this.later = later;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("later toggle");
    }
}
