/*
 * Parses a byte array as a run of ASN.1 values: readObject reads one tag, its length and its
 * contents, then turns them into a value through buildPrimitive or buildConstructed. Constructed
 * values recurse. A definite length gets a child parser over just its contents, read to their end.
 * An indefinite length keeps reading this stream until a pair of zero octets. Only the universal
 * tag class is accepted, and only the tag numbers the two build methods list.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Reads ASN.1 values one after another from DER (or BER) bytes: the tag, the length in short,
 * long or indefinite form, then the contents, built into a primitive or constructed value.
 */
public class DerParser extends ByteArrayInputStream {

    public DerParser(byte[] data) {
        this(data, 0);
    }

    public DerParser(byte[] data, int offset) {
        // Reading starts at offset and runs to the end of the array.
        super(data, offset, data.length - offset);
    }

    /** The next value, or null at the end of the data. */
    public MsgValue readObject() throws IOException {
        int tag = read();
        // read() gives -1 at the end of the data, which ends reading with null. A zero byte here
        // is an end-of-contents marker with no indefinite value open, so it is rejected.
        if (tag <= 0) {
            if (tag == 0) {
                throw new IOException("unexpected end-of-contents marker");
            }
            return null;
        }
        return readObject(tag);
    }

    private MsgValue readObject(int tag) throws IOException {
        int tagNo = readTagNumber(tag);
        int length = readLength();
        // Bit 0x20 of the tag octet marks constructed encoding. Bits 0xc0 give the class, and any
        // class other than universal (00) is refused.
        boolean constructed = (tag & 0x20) != 0;
        if ((tag & 0xc0) != 0) {
            throw new IOException("unsupported tag class: " + (tag & 0xc0) + " [" + tagNo + "]");
        }
        // An indefinite length is allowed only for constructed values, whose elements then follow
        // in this same stream.
        if (length < 0) {
            if (!constructed) {
                throw new IOException("indefinite-length primitive encoding encountered");
            }
            return buildConstructed(tagNo, readElements(true));
        }
        byte[] contents = readContents(length);
        if (constructed) {
            // With a definite length, the elements are read by a new parser over just these
            // contents, so they can't run past them.
            return buildConstructed(tagNo, new DerParser(contents).readElements(false));
        }
        return buildPrimitive(tagNo, contents);
    }

    /** The values up to the end of the data, or up to the end-of-contents octets if indefinite. */
    public ElementList readElements(boolean indefinite) throws IOException {
        ElementList list = new ElementList();
        while (true) {
            int tag = read();
            if (tag < 0) {
                if (indefinite) {
                    throw new IOException("EOF found when end-of-contents octets expected");
                }
                return list;
            }
            if (tag == 0) {
                // End-of-contents is two zero octets, and it is valid only inside an indefinite
                // value.
                if (!indefinite || read() != 0) {
                    throw new IOException("malformed end-of-contents octets");
                }
                return list;
            }
            list.add(readObject(tag));
        }
    }

    public int readTagNumber(int tag) throws IOException {
        // Low five bits of 0x1f mean the tag number follows in base-128 octets, with the high bit
        // set on all but the last. Example: 0x1f 0x81 0x00 gives (1 << 7) | 0 = 128.
        int tagNo = tag & 0x1f;
        if (tagNo == 0x1f) {
            tagNo = 0;
            int b = read();
            // A first octet of 0x80 (a leading zero digit) is rejected. At the end of the data b
            // is -1, which fails the loop test and reaches the EOF check.
            if ((b & 0x7f) == 0) {
                throw new IOException("corrupted stream - invalid high tag number found");
            }
            while (b >= 0 && (b & 0x80) != 0) {
                // Stops before the next seven-bit shift could overflow the int.
                if (tagNo >>> 24 != 0) {
                    throw new IOException("Tag number more than 31 bits");
                }
                tagNo = (tagNo | (b & 0x7f)) << 7;
                b = read();
            }
            if (b < 0) {
                throw new IOException("EOF found inside tag value.");
            }
            tagNo |= b & 0x7f;
        }
        return tagNo;
    }

    /** The length that follows the tag; -1 for the indefinite form. */
    public int readLength() throws IOException {
        int length = read();
        if (length < 0) {
            throw new IOException("EOF found when length expected");
        }
        // 0x80 is the indefinite form and returns before the bounds check. A byte up to 0x7f is
        // the length itself; above that, its low seven bits count the big-endian length octets
        // that follow. Example: 0x82 0x01 0x00 gives size 2 and length 256.
        if (length == 0x80) {
            return -1;
        }
        if (length > 0x7f) {
            int size = length & 0x7f;
            if (size > 4) {
                throw new IOException("DER length more than 4 bytes: " + size);
            }
            length = 0;
            for (int i = 0; i < size; i++) {
                int next = read();
                if (next < 0) {
                    throw new IOException("EOF found reading length");
                }
                length = (length << 8) + next;
            }
            // Four length octets can set the sign bit, which yields a negative int.
            if (length < 0) {
                throw new IOException("corrupted stream - negative length found");
            }
        }
        // A length longer than the bytes left is refused here, before any array is allocated for
        // it.
        if (length > available()) {
            throw new IOException("corrupted stream - out of bounds length found: " + length + " >= " + available());
        }
        return length;
    }

    private byte[] readContents(int length) throws IOException {
        byte[] contents = new byte[length];
        // A zero-length read at the end of the data may report -1, so empty contents are accepted
        // whatever read returns.
        if (read(contents, 0, length) != length && length != 0) {
            throw new IOException("EOF encountered in middle of object");
        }
        return contents;
    }

    public MsgValue buildPrimitive(int tagNo, byte[] contents) throws IOException {
        switch (tagNo) {
            case 1:
                return BooleanValue.fromBytes2(contents);
            case 2:
                return new IntegerElement(contents);
            case 3:
                // A BIT STRING needs at least its first octet, which counts the unused bits of the
                // last octet.
                if (contents.length < 1) {
                    throw new IOException("truncated BIT STRING detected");
                }
                return new ByteArrayValue(contents);
            case 4:
                return new OctetElement(contents);
            case 21:
                return new OctetStringValue(contents);
            case 24:
                return new GeneralizedTimeValue(contents);
            case 25:
                return new BinaryValue(contents);
            default:
                throw new IOException("unknown tag " + tagNo + " encountered");
        }
    }

    public MsgValue buildConstructed(int tagNo, ElementList elements) throws IOException {
        switch (tagNo) {
            // 16 and 17 are the universal tag numbers of SEQUENCE and SET.
            case 16:
                return new MessageArray(elements);
            case 17:
                return new PlainSet(elements.toElementArray(), null);
            default:
                throw new IOException("unknown tag " + tagNo + " encountered");
        }
    }
}
