/*
 * ASN.1 record encoded as a DER sequence of a version integer, five byte fields and an optional
 * extensions element.
 */
package unnamed;

import org.bouncycastle.asn1.*;

public final class TlvRecord extends ASN1Object {
    public int version;
    public byte[] serialNumber;
    public byte[] signature;
    public byte[] issuer;
    public byte[] subject;
    public byte[] publicKey;
    public OctetStringHolder extensions;

    @Override
    public final ASN1Primitive toASN1Primitive() {
        var elems = new ASN1EncodableVector();
        elems.add(new ASN1Integer(version));
        elems.add(new DEROctetString(serialNumber));
        elems.add(new DEROctetString(signature));
        elems.add(new DEROctetString(issuer));
        elems.add(new DEROctetString(subject));
        elems.add(new DEROctetString(publicKey));
        // Extensions go last and only when set, wrapping a copy of their bytes; the other fields
        // are always written in this fixed order.
        var ext = extensions;
        if (ext != null) {
            elems.add(new OctetStringHolder(ByteUtils.copyOf(ext.bytes)));
        }
        return new DERSequence(elems);
    }
}
