/*
 * ASN.1 wrapper for a byte array, encoded in DER as a SEQUENCE holding one OCTET STRING.
 */
package unnamed;

import org.bouncycastle.asn1.*;

public final class OctetStringHolder extends ASN1Object {
    public OctetStringHolder(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Returns an existing holder unchanged and null for null; anything else must parse as a
     * sequence whose first element is an octet string, or the library getInstance calls throw.
     */
    public static OctetStringHolder fromObject(ASN1Encodable value) {
        if (value instanceof OctetStringHolder) {
            return (OctetStringHolder) value;
        }

        if (value != null) {
            ASN1Sequence sequence = ASN1Sequence.getInstance(value);
            OctetStringHolder holder = new OctetStringHolder();
            holder.bytes = ByteUtils.cloneBytes(ASN1OctetString.getInstance(sequence.getObjectAt(0)).getOctets());
            return holder;
        }
        else {
            return null;
        }
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector elements = new ASN1EncodableVector();
        elements.add(new DEROctetString(bytes));
        return new DERSequence(elements);
    }

    public OctetStringHolder() { }

    public byte[] bytes;
}
