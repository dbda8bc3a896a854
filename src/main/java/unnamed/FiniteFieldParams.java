/*
 * ASN.1 holder for a binary finite-field description. toASN1Primitive writes the version, the
 * field type, three octet strings and an algorithm identifier as one DER sequence, in that order.
 * parseFiniteField reads the first octet string as a 32-bit polynomial over GF(2) and tests it for
 * irreducibility. It returns the polynomial with its degree, or reports an error through Errors.
 */
package unnamed;

import org.bouncycastle.asn1.*;
import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialRingGF2;

public final class FiniteFieldParams extends ASN1Object {
    public int version;
    public int fieldType;
    public byte[] irreducibleBytes;
    public byte[] aBytes;
    public byte[] bBytes;
    public AlgorithmIdentifier extension;

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector elements = new ASN1EncodableVector();
        elements.add(new ASN1Integer(this.version));
        elements.add(new ASN1Integer(this.fieldType));
        elements.add(new DEROctetString(this.irreducibleBytes));
        elements.add(new DEROctetString(this.aBytes));
        elements.add(new DEROctetString(this.bBytes));
        elements.add(this.extension);
        return new DERSequence(elements);
    }

    public final GaloisField parseFiniteField() {
        byte[] ff = this.irreducibleBytes;
        GaloisField galoisField = new GaloisField();
        galoisField.degree = 0;
        if (ff.length == 4) {
            int x = 2;
            // Bytes are little-endian, with ff[0] lowest. For example {0x0b, 0, 0, 0} gives 0x0b,
            // which is x^3 + x + 1.
            int irreducible = (ff[3] & 0xff) << 24 | (ff[0] & 0xff | (ff[1] & 0xff) << 8 | (ff[2] & 0xff) << 16);
            galoisField.polynomial = irreducible;
            if (irreducible != 0) {
                // Only factors up to half the degree need checking. For 0x0b the degree is 3, so m
                // = 1 and one round runs.
                int m = PolynomialRingGF2.degree(irreducible) >>> 1;
                for (int i = 0; i < m; i++) {
                    // The int 2 is the polynomial x. Each squaring makes x hold x^(2^(i+1)) mod
                    // the polynomial; for 0x0b the first round gives 4 (x^2).
                    x = PolynomialRingGF2.modMultiply(x, x, irreducible);
                    // gcd(x^(2^k) + x, polynomial) has to be 1
                    int a = x ^ 2;
                    int remainder;
                    // Euclid's algorithm over GF(2), which leaves the gcd in a. For 0x0b, a = 6
                    // (x^2 + x): the remainders run 6, 1, 0, ending with a = 1, so the check
                    // passes and the degree is 3.
                    for (int b = irreducible; b != 0; b = remainder) {
                        remainder = PolynomialRingGF2.remainder(a, b);
                        a = b;
                    }
                    if (a != 1) {
                        Errors.throwIllegalArgumentMessage("byte array is not an encoded finite field");
                        return null;
                    }
                }
                galoisField.degree = PolynomialRingGF2.degree(galoisField.polynomial);
                return galoisField;
            }
            // A zero polynomial is rejected with the same message as an input whose length is not
            // 4 bytes.
            Errors.throwIllegalArgumentMessage("byte array is not an encoded finite field");
            return null;
        }
        Errors.throwIllegalArgumentMessage("byte array is not an encoded finite field");
        return null;
    }
}
