package unnamed;

/** Gives the label a codec option is listed under, chosen by kind; no kind's label is known. */
public final class CodecFormatter implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public CodecFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object option) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
