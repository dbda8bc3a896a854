package unnamed;

/** The view that should get the focus back once a screen is built again, found by its tag. */
public final class PendingFocus {
    public final Object tag;

    public PendingFocus(Object tag) {
        this.tag = tag;
    }
}
