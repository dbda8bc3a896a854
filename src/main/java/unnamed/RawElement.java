package unnamed;

/**
 * An element that keeps its raw bytes (TextCue is the one kind in this copy). The first
 * argument of the constructor is not kept (TextCue names it dummy). The base's own code is lost
 * in this copy; these are the members TextCue uses and overrides.
 */
public abstract class RawElement {
    public final byte[] value;

    public RawElement(int dummy, byte[] value) {
        this.value = value;
    }

    public abstract ElementKind getType();

    public abstract CharSequence toCharSequence();

    public abstract StringBuilder toStringBuilder();
}
