/*
 * Encodes a BIT STRING whose data[0] holds the pad-bit count and whose remaining bytes hold the
 * bits. With nested parts, or data longer than chunkSize, writeTo emits constructed tag 35 with
 * indefinite length (byte 128), then the parts or chunks, then two zero end bytes. Otherwise it
 * emits primitive tag 3. encodedSize mirrors writeTo and must stay in step with it.
 */
package unnamed;

import java.io.IOException;

public final class ByteStringNested extends BitString {
    /**
     * Parts given to the second constructor; null for the first, whose data is split into chunks
     * instead.
     */
    public final BitString[] nested;
    public final int chunkSize;

    public ByteStringNested(byte[] contents, int padBits) {
        super(contents, padBits);
        this.nested = null;
        this.chunkSize = 1000;
    }

    public ByteStringNested(BitString[] elements) {
        super(concatContents(elements));
        this.nested = elements;
        this.chunkSize = 1000;
    }

    /**
     * Joins the parts into one leading pad byte followed by every part's bytes after its own pad
     * byte. Only the last part may carry padding; a nonzero pad byte in an earlier part throws.
     * Example: {0,a,b} and {3,c} give {3,a,b,c}. No parts give {0}, and a single part returns its
     * own array.
     */
    public static byte[] concatContents(BitString[] elements) {
        if (elements.length == 0) {
            return new byte[]{0};
        } else if (elements.length == 1) {
            return elements[0].data;
        } else {
            int totalLength = 0;
            for (int i = 0; i < elements.length - 1; i++) {
                byte[] part = elements[i].data;
                if (part[0] == 0) {
                    totalLength += part.length - 1;
                } else {
                    Errors.throwIllegalArgumentMessage("only the last nested bitstring can have padding");
                    return null;
                }
            }
            byte[] last = elements[elements.length - 1].data;
            byte padBits = last[0];
            // totalLength already excludes each earlier part's pad byte, so adding last.length
            // leaves room for one pad byte plus the last part's bits.
            byte[] result = new byte[totalLength + last.length];
            result[0] = padBits;
            int offset = 1;
            int index = 0;
            while (index < elements.length) {
                byte[] part = elements[index].data;
                int length = part.length - 1;
                System.arraycopy(part, 1, result, offset, length);
                offset += length;
                index++;
            }
            return result;
        }
    }

    @Override
    public final boolean isEmpty() {
        // True selects the constructed form; data of at most chunkSize bytes without parts stays
        // primitive.
        return this.nested != null || this.data.length > this.chunkSize;
    }

    @Override
    public final int encodedSize(boolean withTag) throws IOException {
        if (!isEmpty()) {
            return DerWriter.sizeWithFlag(this.data.length, withTag);
        }
        byte[] contents = this.data;
        // Counts the tag byte if wanted, the indefinite-length byte and the two end bytes.
        int size = withTag ? 4 : 3;
        BitString[] elements = this.nested;
        int index = 0;
        if (elements != null) {
            while (index < elements.length) {
                size += elements[index].encodedSize(true);
                index++;
            }
        } else if (contents.length < 2) {
            return size;
        } else {
            // Subtracting one more than the pad byte keeps an exact multiple in the final chunk,
            // as writeTo's loop does. Example: 1999 bytes hold 1998 content bytes, and 1997/999
            // gives one full chunk plus a final chunk of 999.
            int length = (contents.length - 1) - 1;
            int chunk = this.chunkSize;
            int extraChunks = length / (chunk - 1);
            int sizeWithFlag = (DerWriter.sizeWithFlag(chunk, true) * extraChunks) + size;
            // The final chunk is its pad byte plus what is left. Example: for 2500 bytes,
            // extraChunks is 2 and the final chunk is 2500 - 1998 = 502 bytes.
            return DerWriter.sizeWithFlag(contents.length - (extraChunks * (chunk - 1)), true) + sizeWithFlag;
        }
        return size;
    }

    @Override
    public final void writeTo(DerWriter derWriter, boolean withTag) throws IOException {
        if (!isEmpty()) {
            byte[] contents = this.data;
            int length = contents.length;
            derWriter.writeOptionalTag(3, withTag);
            derWriter.writeLength(length);
            derWriter.writeRange(contents, 0, length);
            return;
        }
        byte[] contents = this.data;
        derWriter.writeOptionalTag(35, withTag);
        derWriter.writeByte(128);
        BitString[] elements = this.nested;
        if (elements != null) {
            derWriter.writeC1Array(elements);
        } else if (contents.length >= 2) {
            byte padBits = contents[0];
            int remaining = contents.length - 1;
            // Each full chunk is a primitive BIT STRING of chunkSize bytes: a zero pad byte plus
            // chunkSize - 1 content bytes, taken from the front.
            while (true) {
                int chunk = this.chunkSize;
                if (remaining <= chunk - 1) {
                    break;
                }
                derWriter.writeByte(3);
                derWriter.writeLength(chunk);
                derWriter.writeByte(0);
                derWriter.writeRange(contents, contents.length - remaining, this.chunkSize - 1);
                remaining -= this.chunkSize - 1;
            }
            // Only the last chunk carries the real pad count, so the padding stays at the end of
            // the bits.
            derWriter.writeByte(3);
            derWriter.writeLength(remaining + 1);
            derWriter.writeByte(padBits);
            derWriter.writeRange(contents, contents.length - remaining, remaining);
        }
        // End-of-contents marker that closes the indefinite length.
        derWriter.writeByte(0);
        derWriter.writeByte(0);
    }
}
