/*
 * Implements addition, doubling and negation for points over the Sm2P256 prime field, held in
 * Jacobian coordinates (X, Y, Z). add and twice work on 8-limb int arrays through
 * Sm2P256FieldMath, reuse a few scratch arrays across steps and skip multiplications whenever a Z
 * coordinate is one. Each returns a new CurvePoint4 on the same curve. Both methods handle
 * infinity first, and add falls back to twice when both inputs describe the same point.
 */
package unnamed;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

public final class CurvePoint4 extends CurvePoint5 {
    @Override
    public CurvePoint5 add(CurvePoint5 other) {
        if (this.isInfinity()) {
            return other;
        } else if (other.isInfinity()) {
            return this;
        } else if (this == other) {
            return this.twice();
        } else {
            Sm2P256FieldElement x1 = (Sm2P256FieldElement) this.x;
            Sm2P256FieldElement y1 = (Sm2P256FieldElement) this.y;
            Sm2P256FieldElement x2 = (Sm2P256FieldElement) other.x;
            Sm2P256FieldElement y2 = (Sm2P256FieldElement) other.getYCoord();
            Sm2P256FieldElement z1 = (Sm2P256FieldElement) this.zs[0];
            Sm2P256FieldElement z2 = (Sm2P256FieldElement) other.getZCoord();
            int[] tt1 = new int[16];
            int[] t2 = new int[8];
            int[] t3 = new int[8];
            int[] t4 = new int[8];
            int[] z1Limbs = z1.limbs;
            boolean z1IsOne = Nat256.isOne(z1Limbs);
            int[] u2;
            int[] s2;
            // U2 = X2·Z1² and S2 = Y2·Z1³ bring the other point onto this point's Z; when Z1 is
            // one, X2 and Y2 are used directly.
            if (z1IsOne) {
                u2 = x2.limbs;
                s2 = y2.limbs;
            } else {
                Sm2P256FieldMath.square(z1Limbs, t3);
                Sm2P256FieldMath.multiply(t3, x2.limbs, t2);
                Sm2P256FieldMath.multiply(t3, z1Limbs, t3);
                Sm2P256FieldMath.multiply(t3, y2.limbs, t3);
                u2 = t2;
                s2 = t3;
            }

            int[] z2Limbs = z2.limbs;
            boolean z2IsOne = Nat256.isOne(z2Limbs);
            int[] u1;
            int[] s1;
            // U1 = X1·Z2² and S1 = Y1·Z2³, symmetrically; tt1 has 16 limbs because it later holds
            // a double-width product.
            if (z2IsOne) {
                u1 = x1.limbs;
                s1 = y1.limbs;
            } else {
                Sm2P256FieldMath.square(z2Limbs, t4);
                Sm2P256FieldMath.multiply(t4, x1.limbs, tt1);
                Sm2P256FieldMath.multiply(t4, z2Limbs, t4);
                Sm2P256FieldMath.multiply(t4, y1.limbs, t4);
                u1 = tt1;
                s1 = t4;
            }

            int[] h = new int[8];
            // H = U1 − U2, and R = S1 − S2 goes into t2. A zero H means equal x, so R chooses
            // between doubling (same point) and infinity (one point is the other's negative).
            Sm2P256FieldMath.subtract(u1, u2, h);
            Sm2P256FieldMath.subtract(s1, s2, t2);
            if (Nat256.isZero(h)) {
                if (Nat256.isZero(t2)) {
                    return this.twice();
                } else {
                    return this.curve.getInfinity();
                }
            } else {
                // t3 = H², g = H³, then t3 becomes V = U1·H².
                Sm2P256FieldMath.square(h, t3);
                int[] g = new int[8];
                Sm2P256FieldMath.multiply(t3, h, g);
                Sm2P256FieldMath.multiply(t3, u1, t3);
                int[] modulus = Sm2P256FieldMath.PRIME;
                int bits = 0;

                for (int k = 0; k < 8; ++k) {
                    bits |= g[k];
                }

                // constant-time choice depending on whether g is zero
                bits = (bits & 1 | bits >>> 1) - 1;
                // A zero g leaves modulus − modulus = 0; any other g becomes p − g, which is −H³
                // mod p. Both cases use the same subtraction shape.
                if ((bits >> 31) != 0) {
                    Nat256.sub(modulus, modulus, g);
                } else {
                    Nat256.sub(modulus, g, g);
                }

                // tt1 = S1·(−H³) as an unreduced 16-limb product, the first term of Y3.
                Nat256.mul(s1, g, tt1);
                // g = 2V − H³: V is added twice onto −H³, and reduce32 folds the carry.
                Sm2P256FieldMath.reduce32(Nat256.addBothTo(t3, t3, g), g);
                Sm2P256FieldElement newX = new Sm2P256FieldElement(t4);
                // t4 = R² − (2V − H³), which is X3.
                Sm2P256FieldMath.square(t2, t4);
                Sm2P256FieldMath.subtract(t4, g, t4);
                Sm2P256FieldElement newY = new Sm2P256FieldElement(g);
                // g = V − X3, and the next line adds (V − X3)·R into tt1, giving Y3 = R(V − X3) −
                // S1·H³ before reduction.
                Sm2P256FieldMath.subtract(t3, t4, g);

                int[] scratch = Sm2P256FieldMath.PExt;
                // A carry out of the 512-bit sum, or a top limb of 0xFFFFFFFE or more confirmed by
                // a full compare against PExt, causes PExt to be subtracted once before reduce.
                if (Nat256.mulAddTo(g, t2, tt1) != 0 || tt1[15] >>> 1 >= 2147483647 && Nat.gte(16, tt1, scratch)) {
                    Nat.subFrom(16, scratch, tt1);
                }

                Sm2P256FieldMath.reduce(tt1, g);
                // Z3 = H·Z1·Z2; each factor is skipped when that Z is one.
                Sm2P256FieldElement newZ = new Sm2P256FieldElement(h);
                if (!z1IsOne) {
                    Sm2P256FieldMath.multiply(h, z1Limbs, h);
                }

                if (!z2IsOne) {
                    Sm2P256FieldMath.multiply(h, z2Limbs, h);
                }

                FieldElement[] newZs = new FieldElement[]{newZ};
                return new CurvePoint4(this.curve, newX, newY, newZs);
            }
        }
    }

    @Override
    public CurvePoint5 negate() {
        if (this.isInfinity()) {
            return this;
        } else {
            // Negation flips only Y; X and the Z array are shared with this point.
            FieldElement newY = this.y.negate();
            FieldElement[] coords = this.zs;
            return new CurvePoint4(this.curve, this.x, newY, coords);
        }
    }

    @Override
    public CurvePoint5 twice() {
        if (this.isInfinity()) {
            return this;
        } else {
            int[] y1 = ((Sm2P256FieldElement) this.y).limbs;
            // A point with Y zero doubles to infinity.
            if (Nat256.isZero(y1)) {
                return this.curve.getInfinity();
            } else {
                Sm2P256FieldElement x1 = (Sm2P256FieldElement) this.x;
                Sm2P256FieldElement z1 = (Sm2P256FieldElement) this.zs[0];
                int[] t1 = new int[8];
                int[] t2 = new int[8];
                int[] t3 = new int[8];
                // t3 = Y² and t4 = Y⁴; when Z is one, Z² is taken from Z directly.
                Sm2P256FieldMath.square(y1, t3);
                int[] t4 = new int[8];
                Sm2P256FieldMath.square(t3, t4);
                int[] z1Limbs = z1.limbs;
                boolean z1IsOne = Nat256.isOne(z1Limbs);
                int[] z1Squared;
                if (!z1IsOne) {
                    Sm2P256FieldMath.square(z1Limbs, t2);
                    z1Squared = t2;
                } else {
                    z1Squared = z1Limbs;
                }

                int[] x1Limbs = x1.limbs;
                // M = 3(X − Z²)(X + Z²) lands in t2; addBothTo adds t2 to itself twice over to
                // triple it.
                Sm2P256FieldMath.subtract(x1Limbs, z1Squared, t1);
                Sm2P256FieldMath.add(x1Limbs, z1Squared, t2);
                Sm2P256FieldMath.multiply(t2, t1, t2);
                Sm2P256FieldMath.reduce32(Nat256.addBothTo(t2, t2, t2), t2);
                // S = 4·X·Y² comes from a 2-bit shift of t3, and 8·Y⁴ from a 3-bit shift of t4
                // into t1; reduce32 folds each shift's carry-out.
                Sm2P256FieldMath.multiply(t3, x1Limbs, t3);
                Sm2P256FieldMath.reduce32(Nat.shiftUpBits(8, t3, 2, 0), t3);
                Sm2P256FieldMath.reduce32(Nat.shiftUpBits(8, t4, 3, 0, t1), t1);
                Sm2P256FieldElement newX = new Sm2P256FieldElement(t4);
                // X3 = M² − 2S in t4; then Y3 = M(S − X3) − 8Y⁴ in t3.
                Sm2P256FieldMath.square(t2, t4);
                Sm2P256FieldMath.subtract(t4, t3, t4);
                Sm2P256FieldMath.subtract(t4, t3, t4);
                Sm2P256FieldElement newY = new Sm2P256FieldElement(t3);
                Sm2P256FieldMath.subtract(t3, t4, t3);
                Sm2P256FieldMath.multiply(t3, t2, t3);
                Sm2P256FieldMath.subtract(t3, t1, t3);
                Sm2P256FieldElement newZ = new Sm2P256FieldElement(t2);
                // t2 = 2Y by a one-bit shift. reduce runs when the shift carries or the value
                // reaches PRIME, and the top-limb test screens before the full compare; then Z3 =
                // 2Y·Z1.
                if (Nat.shiftUpBit(8, y1, 0, t2) != 0 || t2[7] >>> 1 >= Integer.MAX_VALUE && Nat256.gte(t2, Sm2P256FieldMath.PRIME)) {
                    Sm2P256FieldMath.reduce(t2);
                }

                if (!z1IsOne) {
                    Sm2P256FieldMath.multiply(t2, z1Limbs, t2);
                }

                FieldElement[] newZs = new FieldElement[]{newZ};
                return new CurvePoint4(this.curve, newX, newY, newZs);
            }
        }
    }
    public CurvePoint4(Curve2 curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public CurvePoint4(Curve2 curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }
}
