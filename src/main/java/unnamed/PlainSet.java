/*
 * Encodes a SET in DER by summing its elements' tagged encoded sizes once and caching the total,
 * then writing the tag, that length and each element in the given order.
 */
package unnamed;

import java.io.IOException;

/** A SET in definite-length form that keeps its elements in the order they were given. */
public final class PlainSet extends Asn1Set {
    /**
     * -1 marks "not yet computed"; an empty set caches 0, so it is summed only once.
     */
    public int cachedLength = -1;

    public PlainSet(ViewFactory[] elements, ViewFactory[] sortedElements) {
        super(elements, sortedElements);
    }

    public int contentLength() throws IOException {
        if (cachedLength < 0) {
            int length = 0;
            for (ViewFactory element : elements) {
                length += element.create().resolve().encodedSize(true);
            }
            cachedLength = length;
        }
        return cachedLength;
    }

    @Override
    public void writeTo(DerWriter writer, boolean explicitTag) throws IOException {
        // 49 (0x31) is the DER tag of a constructed SET.
        writer.writeOptionalTag(49, explicitTag);
        // DER puts the content length before the contents, so all element sizes are needed first.
        writer.writeLength(contentLength());
        for (ViewFactory element : elements) {
            element.create().resolve().writeTo(writer, true);
        }
    }

    @Override
    public int encodedSize(boolean withTag) throws IOException {
        return DerWriter.sizeWithFlag(contentLength(), withTag);
    }

    @Override
    public MsgValue resolve() {
        return this;
    }
}
