/*
 * Holds a polynomial whose coefficients are elements of a GaloisField, where each int is a bit
 * pattern, reduced by field.polynomial when multiplied and printed with field.degree bits. The
 * constructor trims trailing zero coefficients and sets the degree. The other methods read or
 * build coefficient arrays and leave their inputs unchanged.
 */
package unnamed;

import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialRingGF2;

public final class GfPolynomial {
    public int degree;
    public GaloisField field;
    public int[] coefficients;

    /**
     * For example, [3,0,5,0,0] becomes [3,0,5] with degree 2; an empty or all-zero input becomes
     * [0] with degree -1.
     */
    public GfPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        int lastNonZeroIndex = lastNonZeroIndex(coefficients);
        int[] trimmed = new int[1];
        if (lastNonZeroIndex != -1) {
            if (coefficients.length == lastNonZeroIndex + 1) {
                trimmed = new int[coefficients.length];
                System.arraycopy(coefficients, 0, trimmed, 0, coefficients.length);
            } else {
                trimmed = new int[lastNonZeroIndex + 1];
                System.arraycopy(coefficients, 0, trimmed, 0, trimmed.length);
            }
        }
        this.coefficients = trimmed;
        updateDegree();
    }

    /**
     * Leaves field and coefficients null, so the other methods fail until they are set.
     */
    public GfPolynomial() {}

    /**
     * Returns -1 for an empty or all-zero array.
     */
    public static int lastNonZeroIndex(int[] coefficients) {
        int length = coefficients.length - 1;
        while (length >= 0 && coefficients[length] == 0) {
            length--;
        }
        return length;
    }

    // Adds two coefficient arrays; addition in the field is XOR
    public final int[] add(int[] first, int[] second) {
        int[] result;
        if (first.length < second.length) {
            result = new int[second.length];
            System.arraycopy(second, 0, result, 0, second.length);
        } else {
            result = new int[first.length];
            System.arraycopy(first, 0, result, 0, first.length);
            first = second;
        }
        for (int length = first.length - 1; length >= 0; length--) {
            result[length] = result[length] ^ first[length];
        }
        return result;
    }

    /**
     * Walks down from the top entry until it finds a nonzero one, leaving -1 for the zero
     * polynomial.
     */
    public final void updateDegree() {
        int length = this.coefficients.length;
        do {
            length--;
            this.degree = length;
            if (length < 0) {
                return;
            }
        } while (this.coefficients[length] == 0);
    }

    public final int getCoefficient(int i) {
        // Indices above the degree or below zero read as zero, so callers need no bounds check.
        if (i < 0 || i > this.degree) {
            return 0;
        }
        return this.coefficients[i];
    }

    /**
     * Multiplies each coefficient by the scalar modulo the field polynomial through
     * PolynomialRingGF2.modMultiply; a zero input returns [0].
     */
    public final int[] multiplyByScalar(int scalar, int[] coefficients) {
        int lastNonZeroIndex = lastNonZeroIndex(coefficients);
        if (lastNonZeroIndex == -1 || scalar == 0) {
            return new int[1];
        }
        if (scalar == 1) {
            // Multiplying by 1 returns an untrimmed copy; the general path returns a trimmed one.
            int[] copy = new int[coefficients.length];
            System.arraycopy(coefficients, 0, copy, 0, coefficients.length);
            return copy;
        }
        int[] result = new int[lastNonZeroIndex + 1];
        for (int index = lastNonZeroIndex; index >= 0; index--) {
            result[index] = PolynomialRingGF2.modMultiply(coefficients[index], scalar, this.field.polynomial);
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof GfPolynomial)) {
            GfPolynomial gfPolynomial = (GfPolynomial) obj;
            if (this.field.equals(gfPolynomial.field) && this.degree == gfPolynomial.degree) {
                int[] own = this.coefficients;
                int[] other = gfPolynomial.coefficients;
                // Only entries up to the last nonzero one are compared, so trailing zeros do not
                // affect equality.
                int lastNonZeroIndex = lastNonZeroIndex(own);
                if (lastNonZeroIndex != lastNonZeroIndex(other)) {
                    return false;
                }
                for (int i = 0; i <= lastNonZeroIndex; i++) {
                    if (own[i] != other[i]) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the field polynomial and folds every stored coefficient in with
        // factor 31.
        int hash = this.field.polynomial;
        int index = 0;
        while (true) {
            int[] coefficients = this.coefficients;
            if (index >= coefficients.length) {
                return hash;
            }
            hash = (hash * 31) + coefficients[index];
            index++;
        }
    }

    @Override
    public final String toString() {
        String concat = " Polynomial over ".concat(this.field.toString()).concat(": \n");
        for (int i = 0; i < this.coefficients.length; i++) {
            StringBuilder newBuilderWith = new StringBuilder(concat);
            int bits = this.coefficients[i];
            String str = "";
            // Prints each coefficient as field.degree bits, most significant first; coefficient 5
            // in a degree-4 field gives "0101Y^0+".
            for (int bit = 0; bit < this.field.degree; bit++) {
                str = (((byte) bits) & 1) == 0 ? "0".concat(str) : "1".concat(str);
                bits >>>= 1;
            }
            concat = newBuilderWith.append(str).append("Y^").append(i).append("+").toString();
        }
        return concat.concat(";");
    }
}
