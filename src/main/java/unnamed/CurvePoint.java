/*
 * Point arithmetic on the secp384r1 curve in Jacobian form, with x, y and a single z in zs[0],
 * working on 12-word field values through BouncyCastle's SecP384R1Field and Nat routines. add and
 * twice read this point's coordinate arrays only as inputs, compute into fresh buffers and return
 * new points. add hands off to twice when both operands are the same point, and twice returns the
 * curve's infinity when y is zero. The 24-word buffers hold double-width products that are reduced
 * into 12-word results, and several buffers are reused for later values once their earlier
 * contents have been consumed.
 */
package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecP384R1Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat384;

public final class CurvePoint extends CurvePoint5 {
    public CurvePoint(Curve2 curve2, FieldElement fieldElement, FieldElement fieldElement2) {
        super(curve2, fieldElement, fieldElement2);
    }

    public CurvePoint(Curve2 curve2, FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] fieldElementArr) {
        super(curve2, fieldElement, fieldElement2, fieldElementArr);
    }

    @Override // unnamed.CurvePoint5
    public final CurvePoint5 add(CurvePoint5 other) {
        // Infinity is the identity, so if either operand is infinity the other is returned as is.
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        // Only the identical object is sent to twice here; equal points held in different objects
        // are caught later, when H and R are both zero.
        if (this == other) {
            return twice();
        }
        Field384Element x1 = (Field384Element) x;
        Field384Element y1 = (Field384Element) this.y;
        Field384Element x2 = (Field384Element) other.x;
        Field384Element y2 = (Field384Element) other.y;
        Field384Element z1 = (Field384Element) zs[0];
        Field384Element z2 = (Field384Element) other.getZCoord();
        int[] ext1 = new int[24];
        int[] ext2 = new int[24];
        int[] ext3 = new int[24];
        int[] t1 = new int[12];
        int[] t2 = new int[12];
        boolean z1IsOne = z1.isOne();
        int[] z1Words = z1.words;
        int[] u2;
        int[] s2;
        // U2 = X2·Z1² and S2 = Y2·Z1³ bring the other point onto this point's z: t1 holds Z1²,
        // then Z1³, and finally S2, while ext3 holds U2. With Z1 = 1 the raw words are used and no
        // arithmetic is done.
        if (z1IsOne) {
            u2 = x2.words;
            s2 = y2.words;
        } else {
            Nat384.square(z1Words, ext1);
            SecP384R1Field.reduce(ext1, t1);
            SecP384R1Field.multiply(t1, x2.words, ext3, ext1);
            Nat384.mul(t1, z1Words, ext1);
            SecP384R1Field.reduce(ext1, t1);
            SecP384R1Field.multiply(t1, y2.words, t1, ext1);
            u2 = ext3;
            s2 = t1;
        }
        boolean z2IsOne = z2.isOne();
        int[] z2Words = z2.words;
        int[] u1;
        int[] s1;
        // Likewise U1 = X1·Z2² goes into ext2 and S1 = Y1·Z2³ into t2.
        if (z2IsOne) {
            u1 = x1.words;
            s1 = y1.words;
        } else {
            Nat384.square(z2Words, ext1);
            SecP384R1Field.reduce(ext1, t2);
            SecP384R1Field.multiply(t2, x1.words, ext2, ext1);
            Nat384.mul(t2, z2Words, ext1);
            SecP384R1Field.reduce(ext1, t2);
            SecP384R1Field.multiply(t2, y1.words, t2, ext1);
            u1 = ext2;
            s1 = t2;
        }
        // H = U1 − U2 and R = S1 − S2. Both zero means the same point, so it is doubled; H zero
        // alone means opposite points, whose sum is infinity.
        int[] h = new int[12];
        SecP384R1Field.subtract(u1, u2, h);
        int[] r = new int[12];
        SecP384R1Field.subtract(s1, s2, r);
        boolean hIsZero = Nat.isZero(12, h);
        Curve2 curve = this.curve;
        if (hIsZero) {
            if (Nat.isZero(12, r)) {
                return twice();
            }
            return curve.getInfinity();
        }
        // t1 becomes H², g becomes H³, then t1 becomes V = H²·U1. u1 may be ext2, so it must be
        // read here, before ext2 receives the S1 product.
        Nat384.square(h, ext1);
        SecP384R1Field.reduce(ext1, t1);
        int[] g = new int[12];
        Nat384.mul(t1, h, ext1);
        SecP384R1Field.reduce(ext1, g);
        SecP384R1Field.multiply(t1, u1, t1, ext1);
        int[] prime = SecP384R1FieldMath.P;
        int bits = 0;
        // bits is the OR of all words, so it is zero only when g is zero. bits >>> 1 | bits & 1 is
        // non-negative and is zero only for zero, so subtracting 1 and shifting right by 31 gives
        // −1 exactly for zero. For bits 0 the result is −1, taking the P − P branch. For bits
        // 0x80000000 the value is 0x40000000 − 1, which shifts to 0, taking the P − g branch.
        for (int index = 0; index < 12; index++) {
            bits |= g[index];
        }
        // g = -g modulo the prime; a zero value stays zero
        if ((bits >>> 1 | bits & 1) - 1 >> 31 != 0) {
            Nat.sub(12, prime, prime, g);
        } else {
            Nat.sub(12, prime, g, g);
        }
        // ext2 = S1·(−H³) at double width. s1 may share t2, so it is read here, before t2 is
        // overwritten with X3.
        Nat384.mul(s1, g, ext2);
        // addBothTo adds V twice onto g, giving g = 2V − H³; its carry word is handed to reduce32.
        SecP384R1Field.reduce32(Nat.addBothTo(12, t1, t1, g), g);
        // x3, y3 and z3 are created around t2, g and h before those arrays receive their final X3,
        // Y3 and Z3 values below.
        Field384Element x3 = new Field384Element(t2);
        // X3 = R² − (2V − H³), built in t2.
        Nat384.square(r, ext1);
        SecP384R1Field.reduce(ext1, t2);
        SecP384R1Field.subtract(t2, g, t2);
        Field384Element y3 = new Field384Element(g);
        // Y3 = S1·(−H³) + R·(V − X3). ext3 can be reused because u2, which may live there, was
        // consumed when H was formed.
        SecP384R1Field.subtract(t1, t2, g);
        Nat384.mul(g, r, ext3);
        // The 24-word sum may carry out or reach PExt. In either case PExtInv is added to the low
        // 17 words, and a carry from that is moved into word 17, before the full reduction.
        if ((Nat.add(24, ext2, ext3, ext2) != 0 || ext2[23] == -1 && Nat.gte(24, ext2, SecP384R1FieldMath.PExt)) && Nat.addTo(17, SecP384R1FieldMath.PExtInv, ext2) != 0) {
            Nat.incAt(24, ext2, 17);
        }
        SecP384R1Field.reduce(ext2, g);
        Field384Element z3 = new Field384Element(h);
        // Z3 = H·Z1·Z2, skipping each factor that equals 1.
        if (!z1IsOne) {
            SecP384R1Field.multiply(h, z1Words, h, ext1);
        }
        if (!z2IsOne) {
            SecP384R1Field.multiply(h, z2Words, h, ext1);
        }
        FieldElement[] zs3 = {z3};
        return new CurvePoint(curve, x3, y3, zs3);
    }

    @Override // unnamed.CurvePoint5
    public final CurvePoint5 negate() {
        if (isInfinity()) {
            return this;
        }
        // Only y changes sign; x and the z array are handed to the new point unchanged.
        return new CurvePoint(this.curve, this.x, this.y.negate(), this.zs);
    }

    @Override // unnamed.CurvePoint5
    public final CurvePoint5 twice() {
        int[] prime = SecP384R1FieldMath.P;
        // Infinity doubles to itself, and a point with y = 0 doubles to infinity.
        if (isInfinity()) {
            return this;
        }
        Field384Element y1 = (Field384Element) this.y;
        boolean yIsZero = y1.isZero();
        int[] y1Words = y1.words;
        Curve2 curve = this.curve;
        if (yIsZero) {
            return curve.getInfinity();
        }
        Field384Element x1 = (Field384Element) this.x;
        Field384Element z1 = (Field384Element) this.zs[0];
        int[] ext = new int[24];
        int[] t1 = new int[12];
        int[] m = new int[12];
        int[] s = new int[12];
        // s = Y1² and t = Y1⁴.
        Nat384.square(y1Words, ext);
        SecP384R1Field.reduce(ext, s);
        int[] t = new int[12];
        Nat384.square(s, ext);
        SecP384R1Field.reduce(ext, t);
        boolean z1IsOne = z1.isOne();
        int[] z1Words = z1.words;
        // When Z1 = 1, Z1 itself serves as Z1², so its words stand in for the square.
        int[] z1Squared;
        if (!z1IsOne) {
            Nat384.square(z1Words, ext);
            SecP384R1Field.reduce(ext, m);
            z1Squared = m;
        } else {
            z1Squared = z1Words;
        }
        int[] x1Words = x1.words;
        // M = 3·(X1 − Z1²)·(X1 + Z1²). t1 holds the difference and m the sum; addPInvTo brings the
        // sum back below P when the 12-word add carries or the sum is at least P.
        SecP384R1Field.subtract(x1Words, z1Squared, t1);
        if (Nat.add(12, x1Words, z1Squared, m) != 0 || (m[11] == -1 && Nat.gte(12, m, prime))) {
            SecP384R1FieldMath.addPInvTo(m);
        }
        Nat384.mul(m, t1, ext);
        SecP384R1Field.reduce(ext, m);
        // With all three arguments m, addBothTo gives m + m + m = 3·m, and reduce32 folds in the
        // carry word.
        SecP384R1Field.reduce32(Nat.addBothTo(12, m, m, m), m);
        // s becomes 4·X1·Y1² (shift by 2 bits) and t1 becomes 8·Y1⁴ (shift by 3 bits). Each
        // shift's overflow word goes to reduce32.
        SecP384R1Field.multiply(s, x1Words, s, ext);
        SecP384R1Field.reduce32(Nat.shiftUpBits(12, s, 2, 0), s);
        SecP384R1Field.reduce32(Nat.shiftUpBits(12, t, 3, 0, t1), t1);
        // x3 wraps t, which then receives X3 = M² − 2·s through two subtractions.
        Field384Element x3 = new Field384Element(t);
        Nat384.square(m, ext);
        SecP384R1Field.reduce(ext, t);
        SecP384R1Field.subtract(t, s, t);
        SecP384R1Field.subtract(t, s, t);
        // Y3 = M·(s − X3) − 8·Y1⁴, built in s once X3 is final.
        Field384Element y3 = new Field384Element(s);
        SecP384R1Field.subtract(s, t, s);
        Nat384.mul(s, m, ext);
        SecP384R1Field.reduce(ext, s);
        SecP384R1Field.subtract(s, t1, s);
        // Z3 = 2·Y1·Z1 is built in m, which is free because M was last used in the product above.
        // The shifted-out bit, or a result at least P, triggers addPInvTo.
        Field384Element z3 = new Field384Element(m);
        if (Nat.shiftUpBit(12, y1Words, 0, m) != 0 || (m[11] == -1 && Nat.gte(12, m, prime))) {
            SecP384R1FieldMath.addPInvTo(m);
        }
        if (!z1IsOne) {
            SecP384R1Field.multiply(m, z1Words, m, ext);
        }
        return new CurvePoint(curve, x3, y3, new FieldElement[]{z3});
    }
}
