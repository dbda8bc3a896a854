/*
 * Encodes elliptic curve key data as a DER sequence. It holds coefficients A and B for the two X9
 * field types, followed by the public key as a bit string when one is set.
 */
package unnamed;

import org.bouncycastle.asn1.*;

public final class KeyInfoBuilder
        extends ASN1Object
        implements org.bouncycastle.asn1.x9.X9ObjectIdentifiers
{
    public Curve2 keyParams;
    public byte[] publicKeyBytes;
    /**
     * Field type identifier compared with the X9 prime_field and characteristic_two_field
     * constants. It must be non-null when toASN1Primitive runs, and keyParams must be set for
     * either field type.
     */
    public ASN1ObjectIdentifier attributes;

    @Override
    public final ASN1Primitive toASN1Primitive()
    {
        Curve2 keyParams = this.keyParams;
        ASN1EncodableVector v = new ASN1EncodableVector(3);

        // prime_field and characteristic_two_field both emit both parameters. Any other type yields only
        // the public key, if one is set.
        if (!attributes.equals(prime_field))
        {
            if (attributes.equals(characteristic_two_field))
            {
                 v.add(new FixedWidthIntegerEncoder(keyParams.coefficientA).toASN1Primitive());
                 v.add(new FixedWidthIntegerEncoder(keyParams.coefficientB).toASN1Primitive());
            }
        }
        else
        {
            v.add(new FixedWidthIntegerEncoder(keyParams.coefficientA).toASN1Primitive());
            v.add(new FixedWidthIntegerEncoder(keyParams.coefficientB).toASN1Primitive());
        }

        // The public key always comes last, so a sequence for another field type holds the bit
        // string alone or nothing.
        if (publicKeyBytes != null)
        {
            v.add(new DERBitString(publicKeyBytes));
        }

        return new DERSequence(v);
    }
}
