package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A value of the preference store whose size varies (text, bytes). It is kept in memory, or, when
 * encoded is set, in a file of the store's value folder whose name value holds.
 */
public abstract class BaseFrame extends StoredValue {
    public int start;
    public Object value;
    public int size;
    public boolean encoded;

    public BaseFrame(int start, int key, Object value, int size, boolean encoded) {
        this.start = start;
        this.key = key;
        this.value = value;
        this.size = size;
        this.encoded = encoded;
    }

    public abstract byte typeCode();

    public final byte type() {
        return typeCode();
    }

    @Override
    public final byte getType() {
        return typeCode();
    }

    @Override
    public final boolean asBoolean() {
        return Boolean.parseBoolean(asString());
    }

    @Override
    public final float asFloat() {
        try {
            return Float.parseFloat(asString());
        } catch (NumberFormatException | NullPointerException e) {
            return 0f;
        }
    }

    @Override
    public final int asInt() {
        return (int) asLong();
    }

    @Override
    public final long asLong() {
        try {
            return Long.parseLong(asString());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @Override
    public final String asString() {
        if (this.encoded || this.value == null) {
            return null;
        }
        return this.value instanceof byte[] ? new String((byte[]) this.value, StandardCharsets.UTF_8) : this.value.toString();
    }
}
