package unnamed;

/** Key parameters: what they belong to and whether they are the private half. */
public abstract class TypedValue2 implements ByteSource3 {
    public final Object owner;
    public final boolean isPrivate;

    protected TypedValue2(Object owner, boolean isPrivate) {
        this.owner = owner;
        this.isPrivate = isPrivate;
    }
}
