package unnamed;

import java.io.IOException;

/**
 * An ASN.1 SEQUENCE in BER indefinite-length form (0x30 0x80, the elements, 0x00 0x00), the form
 * LengthDelimitedField rebuilds a constructed value in; ContainerWriter is the SET of this form.
 */
public final class IndefiniteLengthBuilder extends Asn1Sequence {
    public IndefiniteLengthBuilder(ViewFactory element) {
        super(new ViewFactory[] {element});
    }

    @Override
    public final void writeTo(DerWriter writer, boolean explicitTag) throws IOException {
        writer.writeIndefinite(explicitTag, 48, this.elements);
    }

    @Override
    public final int encodedSize(boolean explicitTag) throws IOException {
        int size = explicitTag ? 4 : 3;
        for (ViewFactory element : this.elements) {
            size += element.create().encodedSize(true);
        }
        return size;
    }

    /** The elements, each a BIT STRING, joined into one (in its definite form). */
    @Override
    public final BitString toBitString() {
        return new MessageArray(this.elements).toBitString();
    }

    /** The elements, each an OCTET STRING, joined into one (in its definite form). */
    @Override
    public final OctetElement toOctetString() {
        return new MessageArray(this.elements).toOctetString();
    }

    @Override
    public final Asn1Set toSet() {
        return new ContainerWriter(false, this.elements);
    }
}
