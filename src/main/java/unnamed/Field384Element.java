/*
 * Holds one element of the SecP384R1 prime field as twelve 32-bit words and does each operation
 * through Bouncy Castle's SecP384R1Field, Nat and Mod routines. Every operation writes into a
 * fresh twelve-word array and wraps it in a new element, so the operands are left unchanged. The
 * BigInteger constructor is the only path that checks the range, and only sqrt leaves the word
 * form, going through BigInteger.modPow.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.custom.sec.SecP384R1Field;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;

/** An element of the SecP384R1 prime field on twelve 32-bit words in [0, ORDER); the arithmetic is Bouncy Castle's SecP384R1Field. */
public final class Field384Element extends FieldElement {
    /**
     * The modulus as a BigInteger, read from the twelve words of SecP384R1FieldMath.P; it bounds
     * the constructor check and gives the field size.
     */
    public static final BigInteger ORDER = Nat.toBigInteger(12, SecP384R1FieldMath.P);

    public final int[] words;

    public Field384Element() {
        this.words = Nat.create(12);
    }

    /**
     * Rejects null, negative values and any value at or above ORDER, so every element built here
     * is already reduced.
     */
    public Field384Element(BigInteger x) {
        if (x == null || x.signum() < 0 || x.compareTo(ORDER) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP384R1FieldElement");
        }
        this.words = SecP384R1Field.fromBigInteger(x);
    }

    /**
     * Keeps the given array itself with no copy or range check, so later writes to that array
     * change this element.
     */
    public Field384Element(int[] words) {
        this.words = words;
    }

    @Override
    public boolean isZero() {
        return Nat.isZero(12, words);
    }

    @Override
    public boolean isOne() {
        return Nat.isOne(12, words);
    }

    @Override
    public boolean testBitZero() {
        return Nat.getBit(words, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat.toBigInteger(12, words);
    }

    @Override
    public int getFieldSize() {
        return ORDER.bitLength();
    }

    @Override
    public FieldElement add(FieldElement b) {
        int[] z = Nat.create(12);
        SecP384R1Field.add(words, ((Field384Element) b).words, z);
        return new Field384Element(z);
    }

    @Override
    public FieldElement addOne() {
        int[] z = Nat.create(12);
        SecP384R1Field.addOne(words, z);
        return new Field384Element(z);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        int[] z = Nat.create(12);
        SecP384R1Field.subtract(words, ((Field384Element) b).words, z);
        return new Field384Element(z);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        int[] z = Nat.create(12);
        SecP384R1Field.multiply(words, ((Field384Element) b).words, z);
        return new Field384Element(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        int[] z = Nat.create(12);
        // Computes the inverse of b into z, then multiplies z by this into z itself, so z is both
        // input and output of the multiply; b must be invertible.
        Mod.checkedModOddInverse(SecP384R1FieldMath.P, ((Field384Element) b).words, z);
        SecP384R1Field.multiply(z, words, z);
        return new Field384Element(z);
    }

    @Override
    public FieldElement negate() {
        int[] z = Nat.create(12);
        SecP384R1Field.negate(words, z);
        return new Field384Element(z);
    }

    @Override
    public FieldElement square() {
        int[] z = Nat.create(12);
        SecP384R1Field.square(words, z);
        return new Field384Element(z);
    }

    @Override
    public FieldElement invert() {
        int[] z = Nat.create(12);
        SecP384R1Field.inv(words, z);
        return new Field384Element(z);
    }

    /** The root x^((ORDER + 1) / 4) (ORDER is 3 mod 4), or null when this is not a square. */
    @Override
    public FieldElement sqrt() {
        // Zero and one are their own square roots, so they skip the exponentiation.
        if (isZero() || isOne()) {
            return this;
        }
        BigInteger value = toBigInteger();
        BigInteger root = value.modPow(ORDER.add(BigInteger.ONE).shiftRight(2), ORDER);
        // Squaring the candidate and comparing catches non-squares, for which the exponent gives a
        // value that is not a root.
        return root.multiply(root).mod(ORDER).equals(value) ? new Field384Element(root) : null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Field384Element)) {
            return false;
        }
        return Nat.eq(12, words, ((Field384Element) other).words);
    }

    @Override
    public int hashCode() {
        // Mixing in only the words keeps the hash consistent with equals, which compares just the
        // twelve words.
        return ORDER.hashCode() ^ ByteUtils.hash(12, words);
    }
}
