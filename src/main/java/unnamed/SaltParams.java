/*
 * ASN.1 structure made of a salt octet string and an optional integer count, where 12 is used when
 * the count is absent. getInstance parses it from a sequence, and toASN1Primitive writes it back,
 * leaving the count out when it equals 12.
 */
package unnamed;

import org.bouncycastle.asn1.*;

public final class SaltParams extends ASN1Object {

    public byte[] salt;

    public int count;

    public SaltParams(byte[] salt, int count) {
        this.salt = ByteUtils.copy(salt);
        this.count = count;
    }

    public static SaltParams getInstance(Object o) {
        SaltParams saltParams;
        if (o instanceof SaltParams) {
            // An object that is already a SaltParams is returned as is, and null gives null.
            return (SaltParams) o;
        }
        if (o != null) {
            ASN1Sequence builder = ASN1Sequence.getInstance(o);
            saltParams = new SaltParams();
            saltParams.salt = ASN1OctetString.getInstance(builder.getObjectAt(0)).getOctets();
            // Any sequence size other than 2 gives count 12. intValue keeps only the low 32 bits
            // of a larger integer.
            saltParams.count = builder.size() == 2 ? ASN1Integer.getInstance(builder.getObjectAt(1)).getValue().intValue() : 12;
            return saltParams;
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector elements = new ASN1EncodableVector(2);
        elements.add(new DEROctetString(this.salt));
        // a count of 12 is the default and is left out of the encoding
        if (this.count != 12) {
            elements.add(new ASN1Integer(this.count));
        }
        return new DERSequence(elements);
    }

    public SaltParams() {
    }
}
