package unnamed;

/** Entries of a settings choice dialog told apart by kind (4: the key preset dialog's "by default" entry). */
public final class OptionAction implements Function0 {
    public final int kind;

    public OptionAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
