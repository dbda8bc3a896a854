package unnamed;

/**
 * A list of choices whose rows ClickHandler3 2 selects (a click on a disabled list is ignored).
 * The list is lost in this copy: nothing builds one and select throws.
 */
public final class ChoiceHolder {
    public final State extra = new State();

    public static final class State {
        public boolean disabled;
    }

    public final void select(Pair2 item) {
        throw new IllegalStateException("ChoiceHolder.select is lost in this copy");
    }
}
