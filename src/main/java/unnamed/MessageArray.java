/*
 * Encodes an ASN.1 SEQUENCE in DER form: tag 48 (0x30), the length of the content, then each
 * element fully encoded with its own tag. Elements are factories whose create() yields the value,
 * and create() runs once when the size is counted and again when writing. Both passes must
 * therefore give the same encodings, or the written length will not match the bytes that follow
 * it.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** An ASN.1 SEQUENCE in definite-length form: its elements in order. */
public final class MessageArray extends Asn1Sequence {

    public MessageArray(ElementList list) {
        super(list.toElementArray());
    }

    public MessageArray(ViewFactory[] elements) {
        // The array is cloned so later changes to the caller's array cannot alter this sequence.
        super(elements.clone());
    }

    public MessageArray(ViewFactory element) {
        super(new ViewFactory[] {element});
    }

    private int contentLength() throws IOException {
        int length = 0;
        for (ViewFactory element : elements) {
            // Each element counts with its own tag and length, because writeTo writes it with
            // explicitTag true.
            length += element.create().encodedSize(true);
        }
        return length;
    }

    @Override
    public void writeTo(DerWriter writer, boolean explicitTag) throws IOException {
        // The length is written before the elements, so the content size is summed in a separate
        // pass first.
        writer.writeOptionalTag(48, explicitTag);
        writer.writeLength(contentLength());
        for (ViewFactory element : elements) {
            element.create().writeTo(writer, true);
        }
    }

    @Override
    public int encodedSize(boolean withTag) throws IOException {
        return DerWriter.sizeWithFlag(contentLength(), withTag);
    }

    @Override
    public MsgValue unwrap() {
        return this;
    }

    @Override
    public MsgValue resolve() {
        return this;
    }

    /** The elements, each a BIT STRING, joined into one. */
    @Override
    public BitString toBitString() {
        BitString[] parts = new BitString[elements.length];
        for (int i = 0; i < parts.length; i++) {
            // Throws ClassCastException when an element is not a BIT STRING.
            parts[i] = (BitString) elements[i].create();
        }
        return new ByteArrayValue(ByteStringNested.concatContents(parts));
    }

    /** The elements, each an OCTET STRING, joined into one. */
    @Override
    public OctetElement toOctetString() {
        // With no elements the result is an empty OCTET STRING.
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (ViewFactory element : elements) {
            byte[] bytes = ((OctetElement) element.create()).bytes;
            joined.write(bytes, 0, bytes.length);
        }
        return new OctetElement(joined.toByteArray());
    }

    @Override
    public Asn1Set toSet() {
        // The set is built over this sequence's own elements array, not a copy.
        return new PlainSet(elements, null);
    }
}
