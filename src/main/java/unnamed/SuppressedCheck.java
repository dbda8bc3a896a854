package unnamed;

/**
 * A lazy Boolean of HintProvider (whether hints are held back for now). Its body is lost in this copy: every kind throws.
 */
public final class SuppressedCheck implements Function0 {
    public final int kind;

    public SuppressedCheck(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("SuppressedCheck kind " + this.kind + " is lost in this copy");
    }
}
