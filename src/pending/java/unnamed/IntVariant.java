package unnamed;

/**
 * Wraps an int; getBoolean is true for any nonzero value, getString gives its decimal form.
 */
public final class IntVariant extends StoredValue {
    public int value;

    public IntVariant(int type, int value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final byte getType() {
        return 2;
    }

    @Override
    public final boolean getBoolean() {
        return this.value != 0;
    }

    @Override
    public final float getFloat() {
        return this.value;
    }

    @Override
    public final int getInt() {
        return this.value;
    }

    @Override
    public final long getLong() {
        return this.value;
    }

    @Override
    public final String getString() {
        return String.valueOf(this.value);
    }
}
