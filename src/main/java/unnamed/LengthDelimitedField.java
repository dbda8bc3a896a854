/*
 * Field encoder that writes its value either as a plain definite-length body or, when explicit, as
 * a constructed indefinite-length body. encodedSize makes the same choice, so the size it reports
 * matches what writeTo emits.
 */
package unnamed;

import java.io.IOException;

public final class LengthDelimitedField extends BaseField {
    public LengthDelimitedField(int fieldNumber, int cachedSize, int formatType, ViewFactory typeToken) {
        super(fieldNumber, cachedSize, formatType, typeToken);
    }

    @Override
    public final void writeTo(DerWriter output, boolean writeHeader) throws IOException {
        MsgValue value = content.create();
        boolean explicit = isExplicit();
        if (writeHeader) {
            int type = tagClass;
            // ORing in 32 sets the tag's constructed bit, both for explicit fields and for empty
            // values.
            if (explicit || value.isEmpty()) {
                type |= 32;
            }
            output.writeTagHeader(type, tagNumber);
        }
        if (explicit) {
            // indefinite length, closed by two zero bytes
            output.writeByte(128);
            value.writeTo(output, true);
            output.writeByte(0);
            output.writeByte(0);
        } else {
            value.writeTo(output, false);
        }
    }

    @Override
    public final boolean isEmpty() {
        // An explicit field counts as empty whatever its value holds.
        return isExplicit() || content.create().isEmpty();
    }

    @Override
    public final int encodedSize(boolean includeHeaderSize) throws IOException {
        MsgValue value = content.create();
        boolean explicit = isExplicit();
        int dataSize = value.encodedSize(explicit);
        // The three extra bytes are the 128 length marker and the two closing zeros; for example,
        // a 10-byte explicit body counts as 13 before the header.
        int size = explicit ? dataSize + 3 : dataSize;
        return size + (includeHeaderSize ? DerWriter.headerSize(tagNumber) : 0);
    }

    @Override
    public final Asn1Sequence createEncoder(MsgValue initialValue) {
        return new IndefiniteLengthBuilder(initialValue);
    }
}
