/*
 * Models an ASN.1 algorithm identifier: a SEQUENCE holding an object identifier and optional
 * parameters. getInstance parses one from a sequence-like object, and toASN1Primitive writes it
 * back as a DER sequence. A one-element input therefore round-trips to a one-element output, and a
 * two-element input to two.
 */
package unnamed;

import org.bouncycastle.asn1.*;

public final class AlgorithmIdentifier extends ASN1Object {

    public ASN1ObjectIdentifier        algorithm;
    public ASN1Encodable parameters;

    public AlgorithmIdentifier(ASN1ObjectIdentifier algorithm) {
        this.algorithm = algorithm;
    }

    public AlgorithmIdentifier(ASN1ObjectIdentifier algorithm, ASN1Encodable parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    /**
     * Returns the argument itself if it already has this type, and null for null. Otherwise a
     * sequence of size 1 or 2 fills a fresh instance. Any other size goes to
     * Errors.throwIllegalArgumentMessage, and if that call returns, the method falls through to
     * null.
     */
    public static AlgorithmIdentifier getInstance(Object o) {
        if (o instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) o;
        } else if (o != null) {
            ASN1Sequence seq = ASN1Sequence.getInstance(o);
            AlgorithmIdentifier identifier = new AlgorithmIdentifier();
            if (seq.size() >= 1 && seq.size() <= 2) {
                identifier.algorithm = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0));
                if (seq.size() == 2) {
                    identifier.parameters = seq.getObjectAt(1);
                } else {
                    identifier.parameters = null;
                }
                return identifier;
            }
            Errors.throwIllegalArgumentMessage("Bad sequence size: " + seq.size());
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        final ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(algorithm);
        ASN1Encodable parameters = this.parameters;
        // Parameters are written only when present, so a null value yields a one-element sequence
        // rather than an encoded NULL.
        if (parameters != null) {
            v.add(parameters);
        }
        return new DERSequence(v);
    }

    public AlgorithmIdentifier() {
    }
}
