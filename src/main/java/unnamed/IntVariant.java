/*
 * Stored value of type 2 holding an int; the converters widen it, render it in decimal and read
 * any non-zero value as true.
 */
package unnamed;

public final class IntVariant extends StoredValue {
    public int value;

    /**
     * The first argument is stored as key; the type always comes from getType.
     */
    public IntVariant(int type, int value) {
        this.key = type;
        this.value = value;
    }

    @Override
    public final byte getType() {
        return 2;
    }

    @Override
    public final boolean asBoolean() {
        return this.value != 0;
    }

    @Override
    public final float asFloat() {
        return this.value;
    }

    @Override
    public final int asInt() {
        return this.value;
    }

    @Override
    public final long asLong() {
        return this.value;
    }

    @Override
    public final String asString() {
        return String.valueOf(this.value);
    }
}
