/*
 * Abstract base for values with a DER-style binary encoding that act as their own key, since
 * create returns this. equals compares through equalsValue against any ViewFactory's created
 * value, and fromBytes parses exactly one complete object from a byte array, rejecting trailing
 * data. Subclasses supply the encoding, its size, emptiness and the value comparison.
 */
package unnamed;

import java.io.IOException;

public abstract class MsgValue extends EncodableKey {
    public abstract void writeTo(DerWriter writer, boolean explicitTag) throws IOException;

    public abstract int encodedSize(boolean explicitTag) throws IOException;

    public abstract boolean isEmpty();

    public abstract boolean equalsValue(MsgValue other);

    @Override
    public abstract int hashCode();

    @Override
    public final MsgValue create() {
        return this;
    }

    /** The DER encoding of this value's DER form. */
    public byte[] encodeDer() throws IOException {
        DerWriter writer = new DerWriter();
        unwrap().writeTo(writer, true);
        return writer.buffer.toByteArray();
    }

    /**
     * Subclasses may return another form here; encodeDer writes whatever this returns, with
     * explicit tagging.
     */
    public MsgValue unwrap() {
        return this;
    }

    public MsgValue resolve() {
        return this;
    }

    /**
     * Short-circuits on identity before the value comparison.
     */
    public final boolean matches(MsgValue other) {
        return this == other || equalsValue(other);
    }

    @Override
    public final boolean equals(Object o) {
        return this == o
                || ((o instanceof ViewFactory)
                && equalsValue(((ViewFactory) o).create()));
    }

    public static MsgValue fromBytes(byte[] encoding) throws IOException {
        DerParser in = new DerParser(encoding);
        try {
            MsgValue result = in.readObject();
            // Any bytes left after the first object make the whole input invalid.
            if (in.available() != 0) {
                throw new IOException("Extra data detected in stream");
            }
            return result;
        } catch (ClassCastException e) {
            throw new IOException("cannot recognise object in stream");
        }
    }
}
