/*
 * Holds a secp192k1 field element as six 32-bit limbs and does all arithmetic through Bouncy
 * Castle's SecP192K1Field and Nat192. Each operation allocates a fresh limb array with
 * Nat192.create, fills it from the library call and wraps it in a new element, so the receiver's
 * limbs are never written. Only sqrt goes through BigInteger.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.custom.sec.SecP192K1Field;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat192;

/** An element of the SecP192K1 prime field on six 32-bit limbs in [0, ORDER); the arithmetic is Bouncy Castle's SecP192K1Field. */
public final class PrimeFieldElement extends FieldElement {
    /**
     * The field prime as a BigInteger. Constructor range checks, getFieldSize, sqrt and hashCode
     * all read it.
     */
    public static final BigInteger ORDER = Nat192.toBigInteger(SecP192K1FieldMath.P);

    /**
     * The array is stored by reference, so a caller that keeps the array it passed in must not
     * change it afterwards.
     */
    public final int[] limbs;

    public PrimeFieldElement() {
        this.limbs = Nat192.create();
    }

    public PrimeFieldElement(BigInteger x) {
        // Accepts only 0 <= x < ORDER and rejects null, so every element built from a BigInteger
        // is already reduced.
        if (x == null || x.signum() < 0 || x.compareTo(ORDER) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP192K1FieldElement");
        }
        this.limbs = SecP192K1Field.fromBigInteger(x);
    }

    /**
     * No range check here: the limbs are trusted to be a reduced value, as every arithmetic
     * method's output is.
     */
    public PrimeFieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public boolean isZero() {
        return Nat192.isZero(limbs);
    }

    @Override
    public boolean isOne() {
        return Nat192.isOne(limbs);
    }

    @Override
    public boolean testBitZero() {
        return Nat192.getBit(limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat192.toBigInteger(limbs);
    }

    @Override
    public int getFieldSize() {
        // The bit length of the prime is 192.
        return ORDER.bitLength();
    }

    @Override
    public FieldElement add(FieldElement b) {
        int[] z = Nat192.create();
        SecP192K1Field.add(limbs, ((PrimeFieldElement) b).limbs, z);
        return new PrimeFieldElement(z);
    }

    @Override
    public FieldElement addOne() {
        int[] z = Nat192.create();
        SecP192K1Field.addOne(limbs, z);
        return new PrimeFieldElement(z);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        int[] z = Nat192.create();
        SecP192K1Field.subtract(limbs, ((PrimeFieldElement) b).limbs, z);
        return new PrimeFieldElement(z);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        int[] z = Nat192.create();
        SecP192K1Field.multiply(limbs, ((PrimeFieldElement) b).limbs, z);
        return new PrimeFieldElement(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        int[] z = Nat192.create();
        // Division is multiplication by the inverse. The checked inverse refuses a divisor with no
        // inverse (zero) instead of returning a value.
        Mod.checkedModOddInverse(SecP192K1FieldMath.P, ((PrimeFieldElement) b).limbs, z);
        // z is both an input and the output. The library allows this because the inverse is no
        // longer needed once the product is written.
        SecP192K1Field.multiply(z, limbs, z);
        return new PrimeFieldElement(z);
    }

    @Override
    public FieldElement negate() {
        int[] z = Nat192.create();
        SecP192K1Field.negate(limbs, z);
        return new PrimeFieldElement(z);
    }

    @Override
    public FieldElement square() {
        int[] z = Nat192.create();
        SecP192K1Field.square(limbs, z);
        return new PrimeFieldElement(z);
    }

    @Override
    public FieldElement invert() {
        int[] z = Nat192.create();
        SecP192K1Field.inv(limbs, z);
        return new PrimeFieldElement(z);
    }

    /** The root x^((ORDER + 1) / 4) (ORDER is 3 mod 4), or null when this is not a square. */
    @Override
    public FieldElement sqrt() {
        // Zero and one are their own square roots, so the modPow is skipped for them.
        if (isZero() || isOne()) {
            return this;
        }
        BigInteger value = toBigInteger();
        BigInteger root = value.modPow(ORDER.add(BigInteger.ONE).shiftRight(2), ORDER);
        // Squaring the candidate checks it. If the result differs from the value, the value is not
        // a square in the field, and null is returned.
        return root.multiply(root).mod(ORDER).equals(value) ? new PrimeFieldElement(root) : null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PrimeFieldElement)) {
            return false;
        }
        return Nat192.eq(limbs, ((PrimeFieldElement) other).limbs);
    }

    @Override
    public int hashCode() {
        // Hashes the six limbs, so elements that are equal under Nat192.eq always hash alike.
        return ORDER.hashCode() ^ ByteUtils.hash(6, limbs);
    }
}
