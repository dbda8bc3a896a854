package unnamed;

/**
 * Arithmetic over a small binary field GF(2^m), elements held in a short (CodeWordCodec is the
 * GF(2^12) one): multiply two elements and the fixed power chain encode.
 */
public abstract class GaloisFieldCodec {
    /** The number its subclass passes; the copy shows only 0 and nothing reads it. */
    public final int kind;

    protected GaloisFieldCodec(int kind) {
        this.kind = kind;
    }

    public abstract short encode(short element);

    public abstract short multiply(short first, short second);
}
