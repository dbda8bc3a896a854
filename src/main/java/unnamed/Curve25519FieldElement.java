/*
 * Implements arithmetic on integers modulo Curve25519FieldMath.modulus, storing each element as
 * eight 32-bit limbs in the layout that BouncyCastle's Nat256 routines use. Each operation casts
 * the other operand to this class, runs the matching Curve25519FieldMath or Nat256 routine into a
 * fresh eight-limb array and wraps the result, so no method writes to an existing element's limbs.
 * The BigInteger constructor range-checks its input and toBigInteger converts back; equality and
 * hashing depend only on the limb values.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

public final class Curve25519FieldElement extends FieldElement {
    /**
     * Holds the modulus as a BigInteger, used for the range check, the field size and hash mixing.
     */
    public static final BigInteger order = Nat256.toBigInteger(Curve25519FieldMath.modulus);
    /**
     * sqrt multiplies its first candidate root by this value when that candidate's square does not
     * match the input.
     */
    public static final int[] curveConstants = new int[]{1242472624, -991028441, -1389370248, 792926214, 1039914919, 726466713, 1338105611, 730014848};
    public final int[] limbs;

    /** Creates the zero element. */
    public Curve25519FieldElement() {
        this.limbs = new int[8];
    }

    /** Creates an element from a value in [0, order). */
    public Curve25519FieldElement(BigInteger value) {
        // Rejects null, negative values and values at or above the modulus with
        // IllegalArgumentException.
        if (value != null && value.signum() >= 0 && value.compareTo(order) < 0) {
            int[] values = Nat256.fromBigInteger(value);
            while (true) {
                int[] modulus = Curve25519FieldMath.modulus;
                if (!Nat256.gte(values, modulus)) {
                    break;
                }
                Nat256.subFrom(modulus, values);
            }
            this.limbs = values;
            return;
        }
        throw new IllegalArgumentException("x value invalid for Curve25519FieldElement");
    }

    /** Wraps the given limbs without copying. */
    public Curve25519FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public final FieldElement add(FieldElement other) {
        int[] result = new int[8];
        int[] otherLimbs = ((Curve25519FieldElement) other).limbs;
        Nat256.add(this.limbs, otherLimbs, result);
        // Two reduced operands sum to less than twice the modulus, so one subtraction brings the
        // result back into range.
        if (Nat256.gte(result, Curve25519FieldMath.modulus)) {
            Curve25519FieldMath.subtractModulus(result);
        }
        return new Curve25519FieldElement(result);
    }

    @Override
    public final FieldElement addOne() {
        int[] result = new int[8];
        // Only the modulus minus one can reach the modulus after the increment, and it wraps to
        // zero.
        Nat.inc(8, this.limbs, result);
        if (Nat256.gte(result, Curve25519FieldMath.modulus)) {
            Curve25519FieldMath.subtractModulus(result);
        }
        return new Curve25519FieldElement(result);
    }

    @Override
    public final FieldElement divide(FieldElement other) {
        int[] result = new int[8];
        int[] otherLimbs = ((Curve25519FieldElement) other).limbs;
        // Division inverts the divisor and multiplies this element by the inverse, using the
        // result array as both input and output; the checked inverse throws ArithmeticException
        // when the divisor has no inverse, as with zero.
        Mod.checkedModOddInverse(Curve25519FieldMath.modulus, otherLimbs, result);
        Curve25519FieldMath.multiplyMod(result, this.limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Curve25519FieldElement)) {
            return false;
        }
        Curve25519FieldElement other = (Curve25519FieldElement) object;
        return Nat256.eq(this.limbs, other.limbs);
    }

    @Override
    public final int getFieldSize() {
        return order.bitLength();
    }

    @Override
    public final FieldElement invert() {
        int[] result = new int[8];
        int[] values = this.limbs;
        Mod.checkedModOddInverse(Curve25519FieldMath.modulus, values, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final boolean isOne() {
        return Nat256.isOne(this.limbs);
    }

    @Override
    public final int hashCode() {
        // XORs the modulus's hash with a hash of the eight limbs, so elements with the same limbs
        // hash alike, which matches equals.
        return order.hashCode() ^ ByteUtils.hash(8, this.limbs);
    }

    @Override
    public final boolean isZero() {
        return Nat256.isZero(this.limbs);
    }

    @Override
    public final FieldElement multiply(FieldElement other) {
        int[] result = new int[8];
        int[] otherLimbs = ((Curve25519FieldElement) other).limbs;
        Curve25519FieldMath.multiplyMod(this.limbs, otherLimbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final FieldElement negate() {
        int[] result = new int[8];
        int[] modulus = Curve25519FieldMath.modulus;
        int index = 0;
        int bits = 0;
        int[] values;
        while (true) {
            values = this.limbs;
            if (index >= 8) {
                break;
            }
            // ORs all limbs together, so a single value shows whether any bit is set.
            bits |= values[index];
            index++;
        }
        // non-zero when every limb is zero
        if ((bits >>> 1 | bits & 1) - 1 >> 31 != 0) {
            Nat256.sub(modulus, modulus, result);
        } else {
            Nat256.sub(modulus, values, result);
        }
        return new Curve25519FieldElement(result);
    }

    @Override
    public final FieldElement sqrt() {
        int[] values = this.limbs;
        // Zero and one are their own square roots and are returned unchanged.
        if (!Nat256.isZero(values) && !Nat256.isOne(values)) {
            // The chain of squarings and multiplications raises the value to a fixed power and
            // leaves a candidate root in root; temp and temp2 hold intermediate powers.
            int[] root = new int[8];
            Curve25519FieldMath.squareMod(values, root);
            Curve25519FieldMath.multiplyMod(root, values, root);
            Curve25519FieldMath.squareMod(root, root);
            Curve25519FieldMath.multiplyMod(root, values, root);
            int[] temp = new int[8];
            Curve25519FieldMath.squareMod(root, temp);
            Curve25519FieldMath.multiplyMod(temp, values, temp);
            int[] temp2 = new int[8];
            Curve25519FieldMath.squareModN(3, temp, temp2);
            Curve25519FieldMath.multiplyMod(temp2, root, temp2);
            Curve25519FieldMath.squareModN(4, temp2, root);
            Curve25519FieldMath.multiplyMod(root, temp, root);
            Curve25519FieldMath.squareModN(4, root, temp2);
            Curve25519FieldMath.multiplyMod(temp2, temp, temp2);
            Curve25519FieldMath.squareModN(15, temp2, temp);
            Curve25519FieldMath.multiplyMod(temp, temp2, temp);
            Curve25519FieldMath.squareModN(30, temp, temp2);
            Curve25519FieldMath.multiplyMod(temp2, temp, temp2);
            Curve25519FieldMath.squareModN(60, temp2, temp);
            Curve25519FieldMath.multiplyMod(temp, temp2, temp);
            Curve25519FieldMath.squareModN(11, temp, temp2);
            Curve25519FieldMath.multiplyMod(temp2, root, temp2);
            Curve25519FieldMath.squareModN(120, temp2, root);
            Curve25519FieldMath.multiplyMod(root, temp, root);
            Curve25519FieldMath.squareMod(root, root);
            Curve25519FieldMath.squareMod(root, temp);
            // A candidate is accepted only if its square equals the input; the candidate
            // multiplied by the constant gets the same check, and null means the value has no
            // square root.
            if (Nat256.eq(values, temp)) {
                return new Curve25519FieldElement(root);
            }
            Curve25519FieldMath.multiplyMod(root, curveConstants, root);
            Curve25519FieldMath.squareMod(root, temp);
            if (Nat256.eq(values, temp)) {
                return new Curve25519FieldElement(root);
            }
            return null;
        }
        return this;
    }

    @Override
    public final FieldElement square() {
        int[] result = new int[8];
        Curve25519FieldMath.squareMod(this.limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final FieldElement subtract(FieldElement other) {
        int[] result = new int[8];
        int[] otherLimbs = ((Curve25519FieldElement) other).limbs;
        Curve25519FieldMath.subtractMod(this.limbs, otherLimbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final boolean testBitZero() {
        // Reports whether the lowest bit is set, that is, whether the element is odd.
        return Nat256.getBit(this.limbs, 0) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return Nat256.toBigInteger(this.limbs);
    }
}
