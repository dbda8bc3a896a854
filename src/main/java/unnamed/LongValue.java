/*
 * StoredValue holding a long under an int key; it reports type code 4 and converts the value on
 * each read.
 */
package unnamed;

public final class LongValue extends StoredValue {
    public long value;

    public LongValue(int key, long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final byte getType() {
        return 4;
    }

    @Override
    public final boolean asBoolean() {
        return this.value != 0;
    }

    @Override
    public final float asFloat() {
        return (float) this.value;
    }

    @Override
    public final int asInt() {
        // The narrowing cast keeps the low 32 bits, so 4294967297 reads as 1.
        return (int) this.value;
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
