package unnamed;

import java.io.IOException;

/**
 * An ASN.1 value in the program's own encoder: it turns into its primitive form (create) and
 * compares and hashes by that form.
 */
public abstract class EncodableKey implements ViewFactory {
    @Override
    public abstract MsgValue create();

    /** The DER encoding of the primitive form. */
    public byte[] getEncoded() throws IOException {
        DerWriter writer = new DerWriter();
        writer.writeObject(create());
        return writer.buffer.toByteArray();
    }

    @Override
    public int hashCode() {
        return create().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ViewFactory)) {
            return false;
        }
        return create().matches(((ViewFactory) o).create());
    }
}
