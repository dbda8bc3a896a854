/*
 * Encodes a SET in DER: writeTo writes tag 49 (the constructed universal SET tag), then the
 * content length, then each element written with its tag after it is created from its factory and
 * unwrapped. The content length is computed once and then cached.
 */
package unnamed;

import java.io.IOException;

/** A SET in DER form: its elements sorted by their encodings, each written in DER form. */
public final class CanonicalSet extends Asn1Set {
    /**
     * Content length in bytes, -1 until contentLength first runs. It is never reset, so the cached
     * value assumes the elements' encoded sizes stay fixed.
     */
    public int cachedLength = -1;

    public CanonicalSet(boolean isSorted, ViewFactory[] elements) {
        super(isSorted, elements);
    }

    public int contentLength() throws IOException {
        if (cachedLength < 0) {
            int length = 0;
            for (ViewFactory element : elements) {
                length += element.create().unwrap().encodedSize(true);
            }
            cachedLength = length;
        }
        return cachedLength;
    }

    @Override
    public void writeTo(DerWriter writer, boolean explicitTag) throws IOException {
        writer.writeOptionalTag(49, explicitTag);
        writer.writeLength(contentLength());
        for (ViewFactory element : elements) {
            element.create().unwrap().writeTo(writer, true);
        }
    }

    @Override
    public int encodedSize(boolean withTag) throws IOException {
        return DerWriter.sizeWithFlag(contentLength(), withTag);
    }

    @Override
    public MsgValue unwrap() {
        return this.sortedElements != null ? this : super.unwrap();
    }

    @Override
    public MsgValue resolve() {
        return this;
    }
}
