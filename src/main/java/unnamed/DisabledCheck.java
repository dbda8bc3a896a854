package unnamed;

/**
 * A lazy Boolean of HintProvider (whether hints are off altogether). Its body is lost in this copy: every kind throws.
 */
public final class DisabledCheck implements Function0 {
    public final int kind;

    public DisabledCheck(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("DisabledCheck kind " + this.kind + " is lost in this copy");
    }
}
