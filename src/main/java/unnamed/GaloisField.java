/*
 * Finite field GF(2^degree) whose elements are ints read as polynomials over GF(2) and reduced by
 * the field polynomial. pow inverts an element by square-and-multiply through
 * PolynomialRingGF2.modMultiply. Equality, hashing and the text form depend on degree and
 * polynomial alone.
 */
package unnamed;

import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialRingGF2;

public final class GaloisField {
    public int degree;
    public int polynomial;

    // Raises the element to 2^degree - 2, which gives its inverse in the field.
    public final int pow(int element) {
        // Nonzero elements form a group of order 2^degree - 1, so this power is the inverse: for
        // degree 3, i = 6, and a^6 * a = a^7 = 1.
        int i = (1 << degree) - 2;
        int i2 = polynomial;
        // Degree 1 gives exponent 0, so 1 comes back even for element 0.
        if (i == 0) {
            return 1;
        }
        if (element == 0) {
            return 0;
        }
        if (element == 1) {
            return 1;
        }
        if (i < 0) {
            element = pow(element);
            i = -i;
        }
        int i3 = 1;
        // Walks the exponent's bits from low to high and multiplies in the current square wherever
        // a bit is set.
        while (i != 0) {
            if ((i & 1) == 1) {
                i3 = PolynomialRingGF2.modMultiply(i3, element, i2);
            }
            element = PolynomialRingGF2.modMultiply(element, element, i2);
            i >>>= 1;
        }
        return i3;
    }

    public final boolean isElement(int i) {
        int i2 = degree;
        // Degree 31 is special-cased because 1 << 31 overflows to a negative int; for that degree
        // any non-negative int counts.
        return i2 == 31 ? i >= 0 : i >= 0 && i < (1 << i2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof GaloisField)) {
            GaloisField galoisField = (GaloisField) obj;
            if (degree == galoisField.degree && polynomial == galoisField.polynomial) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since equal fields share the same polynomial.
        return polynomial;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Finite Field GF(2^").append(degree).append("");
        int poly = polynomial;
        String terms;
        if (poly == 0) {
            terms = "0";
        } else {
            if ((byte) (poly & 1) == 1) {
                terms = "1";
            } else {
                terms = "";
            }
            // power is the exponent of the bit now at position 0; for 0b1011 the loop adds terms
            // for powers 1 and 3 after the constant 1.
            int rest = poly >>> 1;
            int power = 1;
            // Adds a term for every set bit of the polynomial
            while (rest != 0) {
                if ((byte) (rest & 1) == 1) {
                    terms = terms + "" + power;
                }
                rest >>>= 1;
                power++;
            }
        }
        return builder.append(terms).append("> ").toString();
    }
}
