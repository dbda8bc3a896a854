package unnamed;

/** A typed parameter: its value and typed getters for it, told apart by getType. */
public abstract class ParameterBase {
    public final int id;
    public final int group;
    public Object value;
    public final int flags;
    public final boolean readOnly;

    protected ParameterBase(int id, int group, Object value, int flags, boolean readOnly) {
        this.id = id;
        this.group = group;
        this.value = value;
        this.flags = flags;
        this.readOnly = readOnly;
    }

    public abstract byte getType();

    public abstract boolean getBoolean();

    public abstract float getFloat();

    public abstract int getInt();

    public abstract long getLong();

    public abstract String getString();
}
