/*
 * Models an ASN.1 SEQUENCE of an AlgorithmIdentifier followed by a BIT STRING, built on Bouncy
 * Castle. It can be built from an identifier and either an encodable object or raw bytes, or
 * parsed back with getInstance. toASN1Primitive encodes it as DER, and getParsedValue reparses the
 * bit string contents as ASN.1.
 */
package unnamed;

import org.bouncycastle.asn1.*;

import java.io.IOException;
import java.util.Enumeration;

public final class SequencePair extends ASN1Object {
    public AlgorithmIdentifier first;
    public ASN1BitString second;

    public SequencePair(AlgorithmIdentifier algorithmIdentifier, ASN1Object encodableKey) throws IOException {
        // The object is DER-encoded first and those bytes become the bit string, so an encoding
        // failure surfaces as IOException.
        this.second = new DERBitString(encodableKey.toASN1Primitive().getEncoded(ASN1Encoding.DER));
        this.first = algorithmIdentifier;
    }

    public SequencePair(AlgorithmIdentifier algorithmIdentifier, byte[] bArr) {
        this.second = new DERBitString(bArr);
        this.first = algorithmIdentifier;
    }

    /**
     * Returns the argument itself if it is already a SequencePair, and null for null. Otherwise it
     * parses the argument as a sequence that must hold exactly two elements, identifier first.
     */
    public static SequencePair getInstance(Object obj) {
        if (obj instanceof SequencePair) {
            return (SequencePair) obj;
        }
        if (obj != null) {
            ASN1Sequence derSequence = ASN1Sequence.getInstance(obj);
            SequencePair sequencePair = new SequencePair();
            if (derSequence.size() == 2) {
                Enumeration enumerationElements = derSequence.getObjects();
                sequencePair.first = AlgorithmIdentifier.getInstance(enumerationElements.nextElement());
                sequencePair.second = ASN1BitString.getInstance(enumerationElements.nextElement());
                return sequencePair;
            }
            // Any other element count is reported with the actual size, so a three-element
            // sequence gives "Bad sequence size: 3".
            Errors.throwIllegalArgumentMessage("Bad sequence size: " + derSequence.size());
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector elementList = new ASN1EncodableVector(2);
        // The identifier goes before the bit string so the encoding matches the order getInstance
        // reads.
        elementList.add(this.first);
        elementList.add(this.second);
        return new DERSequence(elementList);
    }

    public final ASN1Primitive getParsedValue() throws IOException {
        // ASN1Primitive.fromByteArray throws IOException when the bit string's octets are not a
        // valid ASN.1 encoding.
        return ASN1Primitive.fromByteArray(this.second.getOctets());
    }

    public SequencePair() {
    }
}
