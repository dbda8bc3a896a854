package unnamed;

/** Key parameters over other parameters, marked private or public. */
public abstract class PayloadBase implements ByteSource3 {
    public final boolean isPrivate;
    public final ByteSource3 parameters;

    protected PayloadBase(boolean isPrivate, ByteSource3 parameters) {
        this.isPrivate = isPrivate;
        this.parameters = parameters;
    }
}
