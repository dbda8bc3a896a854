/*
 * Adds, doubles and negates points held in Jacobian coordinates over the SecP192R1 prime field,
 * working directly on six-limb int arrays. add() scales each point's x and y by the other point's
 * z to get U and S, derives H and R, and falls back to twice() or infinity when H is zero. twice()
 * follows the doubling formulas for a = −3. Both skip multiplications whenever a z is 1, and
 * scratch arrays are reused across steps, so the order of writes matters.
 */
package unnamed;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat192;

public final class Sect131Point extends CurvePoint5 {
    @Override
    public final CurvePoint5 add(CurvePoint5 other) {
        // Infinity is the identity, so either side at infinity returns the other; the same object
        // is doubled instead.
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        if (this == other) {
            return twice();
        }
        SecP192R1FieldElement x1 = (SecP192R1FieldElement) this.x;
        SecP192R1FieldElement y1 = (SecP192R1FieldElement) this.y;
        SecP192R1FieldElement x2 = (SecP192R1FieldElement) other.x;
        SecP192R1FieldElement y2 = (SecP192R1FieldElement) other.y;
        SecP192R1FieldElement z1 = (SecP192R1FieldElement) this.zs[0];
        SecP192R1FieldElement z2 = (SecP192R1FieldElement) other.getZCoord();
        int[] tmpBig = new int[12];
        int[] r = new int[6];
        int[] temp2 = new int[6];
        int[] temp3 = new int[6];
        int[] z1Limbs = z1.limbs;
        // With z1 equal to 1, U2 and S2 are simply x2 and y2; otherwise U2 = x2·z1² and S2 =
        // y2·z1³.
        boolean z1IsOne = Nat192.isOne(z1Limbs);
        int[] u2;
        int[] s2;
        if (z1IsOne) {
            u2 = x2.limbs;
            s2 = y2.limbs;
        } else {
            SecP192R1FieldMath.square(z1Limbs, temp2);
            SecP192R1FieldMath.multiply(temp2, x2.limbs, r);
            SecP192R1FieldMath.multiply(temp2, z1Limbs, temp2);
            SecP192R1FieldMath.multiply(temp2, y2.limbs, temp2);
            u2 = r;
            s2 = temp2;
        }
        int[] z2Limbs = z2.limbs;
        // The same scaling for the first point: U1 = x1·z2² and S1 = y1·z2³.
        boolean z2IsOne = Nat192.isOne(z2Limbs);
        int[] u1;
        int[] s1;
        if (z2IsOne) {
            u1 = x1.limbs;
            s1 = y1.limbs;
        } else {
            SecP192R1FieldMath.square(z2Limbs, temp3);
            SecP192R1FieldMath.multiply(temp3, x1.limbs, tmpBig);
            SecP192R1FieldMath.multiply(temp3, z2Limbs, temp3);
            SecP192R1FieldMath.multiply(temp3, y1.limbs, temp3);
            u1 = tmpBig;
            s1 = temp3;
        }
        int[] h = new int[6];
        // H must be computed before R, because when z1 is not 1, U2 lives in r and would be
        // overwritten by R.
        SecP192R1FieldMath.subtract(u1, u2, h);
        SecP192R1FieldMath.subtract(s1, s2, r);
        boolean hIsZero = Nat192.isZero(h);
        Curve2 curve = this.curve;
        // A zero H means equal x: if R is also zero the points are equal and are doubled;
        // otherwise they are inverses and the sum is infinity.
        if (hIsZero) {
            if (Nat192.isZero(r)) {
                return twice();
            }
            return curve.getInfinity();
        }
        // temp2 = H², g = H³, then temp2 = V = U1·H².
        SecP192R1FieldMath.square(h, temp2);
        int[] g = new int[6];
        SecP192R1FieldMath.multiply(temp2, h, g);
        SecP192R1FieldMath.multiply(temp2, u1, temp2);
        int[] p = SecP192R1FieldMath.P;
        // The OR of all limbs is zero only for g = 0. For 0 the test computes −1, whose sign shift
        // is nonzero, selecting P − P = 0; any nonzero limb gives a non-negative value and selects
        // P − g.
        int bits = 0;
        for (int i = 0; i < 6; i++) {
            bits |= g[i];
        }
        // g = -g mod P, zero stays zero
        if ((bits >>> 1 | bits & 1) - 1 >> 31 != 0) {
            Nat192.sub(p, p, g);
        } else {
            Nat192.sub(p, g, g);
        }
        // tmpBig holds S1·(−H³) as an unreduced 12-limb product for the later Y3 sum.
        Nat192.mul(s1, g, tmpBig);
        // g becomes 2V − H³, reduced with its carry, and X3 = R² − g.
        SecP192R1FieldMath.reduce32(Nat192.addBothTo(temp2, temp2, g), g);
        SecP192R1FieldElement x3 = new SecP192R1FieldElement(temp3);
        SecP192R1FieldMath.square(r, temp3);
        SecP192R1FieldMath.subtract(temp3, g, temp3);
        SecP192R1FieldElement y3 = new SecP192R1FieldElement(g);
        // g = V − X3, and mulAddTo adds R·(V − X3) to tmpBig, giving Y3 before reduction.
        SecP192R1FieldMath.subtract(temp2, temp3, g);
        // When the 12-limb sum carries out or reaches PExt, PExtInv is added over the low 9 limbs,
        // with any carry pushed from limb 9 upward, before reduce.
        if ((Nat192.mulAddTo(g, r, tmpBig) != 0 || tmpBig[11] == -1 && Nat.gte(12, tmpBig, SecP192R1FieldMath.PExt))
                && Nat.addTo(9, SecP192R1FieldMath.PExtInv, tmpBig) != 0) {
            Nat.incAt(12, tmpBig, 9);
        }
        SecP192R1FieldMath.reduce(tmpBig, g);
        SecP192R1FieldElement z3 = new SecP192R1FieldElement(h);
        // Z3 = H·z1·z2, skipping each product whose z is 1.
        if (!z1IsOne) {
            SecP192R1FieldMath.multiply(h, z1Limbs, h);
        }
        if (!z2IsOne) {
            SecP192R1FieldMath.multiply(h, z2Limbs, h);
        }
        FieldElement[] zs = {z3};
        return new Sect131Point(curve, x3, y3, zs);
    }

    @Override
    public final CurvePoint5 negate() {
        // Negation flips only y and keeps the same z array; infinity returns itself.
        return isInfinity() ? this : new Sect131Point(this.curve, this.x, this.y.negate(), this.zs);
    }

    @Override
    public final CurvePoint5 twice() {
        int[] p = SecP192R1FieldMath.P;
        if (isInfinity()) return this;
        int[] y1Raw = ((SecP192R1FieldElement) this.y).limbs;
        // A y of zero means a point of order 2, whose double is infinity.
        if (Nat192.isZero(y1Raw)) return this.curve.getInfinity();
        SecP192R1FieldElement x1 = (SecP192R1FieldElement) this.x;
        SecP192R1FieldElement z1 = (SecP192R1FieldElement) this.zs[0];
        int[] S = new int[6], M = new int[6], T = new int[6];
        // T = Y² and cSq = Y⁴.
        SecP192R1FieldMath.square(y1Raw, T);
        int[] cSq = new int[6];
        SecP192R1FieldMath.square(T, cSq);
        int[] z1Limbs = z1.limbs;
        boolean z1IsOne = Nat192.isOne(z1Limbs);
        int[] zSq;
        if (!z1IsOne) {
            SecP192R1FieldMath.square(z1Limbs, M);
            zSq = M;
        } else {
            zSq = z1Limbs;
        }
        int[] x1Limbs = x1.limbs;
        // S = X − Z² and M = X + Z², reduced on carry or when M reaches P; then M = 3·M·S, the a =
        // −3 slope numerator.
        SecP192R1FieldMath.subtract(x1Limbs, zSq, S);
        if (Nat192.add(x1Limbs, zSq, M) != 0 || M[5] == -1 && Nat192.gte(M, p)) {
            SecP192R1FieldMath.reduceCarry(M);
        }
        SecP192R1FieldMath.multiply(M, S, M);
        SecP192R1FieldMath.reduce32(Nat192.addBothTo(M, M, M), M);
        // T = 4·X·Y² via a 2-bit shift, and S = 8·Y⁴ via a 3-bit shift; reduce32 folds the
        // shifted-out bits back in.
        SecP192R1FieldMath.multiply(T, x1Limbs, T);
        SecP192R1FieldMath.reduce32(Nat.shiftUpBits(6, T, 2, 0), T);
        SecP192R1FieldMath.reduce32(Nat.shiftUpBits(6, cSq, 3, 0, S), S);
        SecP192R1FieldElement x3 = new SecP192R1FieldElement(cSq);
        // X3 = M² − 2T.
        SecP192R1FieldMath.square(M, cSq);
        SecP192R1FieldMath.subtract(cSq, T, cSq);
        SecP192R1FieldMath.subtract(cSq, T, cSq);
        SecP192R1FieldElement y3 = new SecP192R1FieldElement(T);
        // Y3 = M·(T − X3) − 8Y⁴.
        SecP192R1FieldMath.subtract(T, cSq, T);
        SecP192R1FieldMath.multiply(T, M, T);
        SecP192R1FieldMath.subtract(T, S, T);
        SecP192R1FieldElement z3 = new SecP192R1FieldElement(M);
        // Z3 = 2Y·Z: the one-bit shift doubles y, reduced on carry or when it reaches P, then
        // multiplied by z1 unless z1 is 1.
        if (Nat.shiftUpBit(6, y1Raw, 0, M) != 0 || M[5] == -1 && Nat192.gte(M, p)) {
            SecP192R1FieldMath.reduceCarry(M);
        }
        if (!z1IsOne) {
            SecP192R1FieldMath.multiply(M, z1Limbs, M);
        }
        return new Sect131Point(this.curve, x3, y3, new FieldElement[]{z3});
    }

    public Sect131Point(Curve2 curve, FieldElement x, FieldElement y) { super(curve, x, y); }
    public Sect131Point(Curve2 curve, FieldElement x, FieldElement y, FieldElement[] zs) { super(curve, x, y, zs); }
}
