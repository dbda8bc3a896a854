/*
 * Point arithmetic for a prime-field curve whose field operations come from SecP192K1FieldMath.
 * Points are kept in Jacobian coordinates (x, y and one Z in zs[0]), each stored as six 32-bit
 * limbs. add and twice compute new coordinates in scratch limb arrays, pass the same-point and
 * opposite-point cases to each other or to infinity, and wrap the results in new CurvePoint3
 * instances. negate flips y only.
 */
package unnamed;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat192;

public final class CurvePoint3 extends CurvePoint5 {
    public CurvePoint3(Curve2 curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public CurvePoint3(Curve2 curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public final CurvePoint5 add(CurvePoint5 b) {
        if (isInfinity()) return b;
        if (b.isInfinity()) return this;

        // Same object means doubling. Equal points given as distinct objects are caught later,
        // when H and R are both zero.
        if (this == b) return twice();

        PrimeFieldElement X1 = (PrimeFieldElement) x, Y1 = (PrimeFieldElement) y;
        PrimeFieldElement X2 = (PrimeFieldElement) b.x, Y2 = (PrimeFieldElement) b.y;

        PrimeFieldElement Z1 = (PrimeFieldElement) zs[0];
        PrimeFieldElement Z2 = (PrimeFieldElement) b.getZCoord();

        int[] t1 = new int[12];
        int[] t2 = new int[6];
        int[] t3 = new int[6];
        int[] t4 = new int[6];

        boolean Z1IsOne = Nat192.isOne(Z1.limbs);
        int[] U2, S2;
        // When Z1 is 1, U2 = Z1^2 * X2 and S2 = Z1^3 * Y2 reduce to b's own x and y, which saves
        // four field operations.
        if (Z1IsOne) {
            U2 = X2.limbs;
            S2 = Y2.limbs;
        } else {
            S2 = t3;
            SecP192K1FieldMath.square(Z1.limbs, S2);

            U2 = t2;
            SecP192K1FieldMath.multiply(S2, X2.limbs, U2);

            SecP192K1FieldMath.multiply(S2, Z1.limbs, S2);
            SecP192K1FieldMath.multiply(S2, Y2.limbs, S2);
        }

        boolean Z2IsOne = Nat192.isOne(Z2.limbs);
        int[] U1, S1;
        // Symmetric step: U1 = Z2^2 * X1 and S1 = Z2^3 * Y1, skipped when Z2 is 1.
        if (Z2IsOne) {
            U1 = X1.limbs;
            S1 = Y1.limbs;
        } else {
            S1 = t4;
            SecP192K1FieldMath.square(Z2.limbs, S1);

            U1 = t1;
            SecP192K1FieldMath.multiply(S1, X1.limbs, U1);

            SecP192K1FieldMath.multiply(S1, Z2.limbs, S1);
            SecP192K1FieldMath.multiply(S1, Y1.limbs, S1);
        }

        int[] H = new int[6];
        SecP192K1FieldMath.subtract(U1, U2, H);

        int[] R = t2;
        SecP192K1FieldMath.subtract(S1, S2, R);

        // H = 0 means both points share x. If R = 0 too, they are the same point and are doubled;
        // otherwise they are negatives and sum to infinity.
        if (Nat192.isZero(H)) {
            if (Nat192.isZero(R))
                return twice();

            return curve.getInfinity();
        }

        int[] HSquared = t3;
        SecP192K1FieldMath.square(H, HSquared);

        int[] G = new int[6];
        SecP192K1FieldMath.multiply(HSquared, H, G);

        // V = X1 * H^2
        int[] V = t3;
        SecP192K1FieldMath.multiply(HSquared, U1, V);

        // G = -G modulo the field prime
        int[] modulus = SecP192K1FieldMath.P;
        int bits = 0;
        for (int i = 0; i < 6; i++) {
            bits |= G[i];
        }
        // Branch-free zero test. For an all-zero G, bits is 0 and (0 - 1) >> 31 is -1, so G
        // becomes P - P = 0. For any nonzero G the expression is 0 and G becomes P - G, so the
        // negation never yields P itself.
        if ((bits >>> 1 | bits & 1) - 1 >> 31 != 0) {
            Nat192.sub(modulus, modulus, G);
        } else {
            Nat192.sub(modulus, G, G);
        }
        // The 12-limb product S1 * (-H^3) is kept unreduced in t1, so the R term can be added
        // before a single reduction.
        Nat192.mul(S1, G, t1);
        // G started as -H^3, so adding V twice leaves 2V - H^3, reduced using the carry the
        // addition returns.
        SecP192K1FieldMath.reduce32(Nat192.addBothTo(V, V, G), G);

        FieldElement x3 = new PrimeFieldElement(t4);
        // x3 = R^2 - G.
        SecP192K1FieldMath.square(R, t4);
        SecP192K1FieldMath.subtract(t4, G, t4);

        FieldElement y3 = new PrimeFieldElement(G);
        // The y sum continues as (V - x3) * R added into t1. On a carry out, or a value at or
        // above PExt, the PExtInv addition brings t1 back into range before the final reduce.
        SecP192K1FieldMath.subtract(V, t4, G);
        if ((Nat192.mulAddTo(G, R, t1) != 0 || t1[11] == -1 && Nat.gte(12, t1, SecP192K1FieldMath.PExt))
                && Nat.addTo(8, SecP192K1FieldMath.PExtInv, t1) != 0) {
            Nat.incAt(12, t1, 8);
        }
        SecP192K1FieldMath.reduce(t1, G);

        // Z3 = H * Z1 * Z2, with each factor skipped when that Z is 1.
        FieldElement Z3 = new PrimeFieldElement(H);
        if (!Z1IsOne) {
            SecP192K1FieldMath.multiply(H, Z1.limbs, H);
        }
        if (!Z2IsOne) {
            SecP192K1FieldMath.multiply(H, Z2.limbs, H);
        }

        FieldElement[] zs = new FieldElement[]{ Z3 };

        return new CurvePoint3(curve, x3, y3, zs);
    }

    @Override
    public final CurvePoint5 negate() {
        if (isInfinity()) {
            return this;
        }
        // Only y changes; x and the Z array are reused, which gives the inverse point in these
        // coordinates.
        FieldElement newY = y.negate();
        return new CurvePoint3(curve, x, newY, zs);
    }

    @Override
    public final CurvePoint5 twice() {
        if (isInfinity()) {
            return this;
        }

        int[] Y1 = ((PrimeFieldElement) y).limbs;
        // A zero y means a vertical tangent, so the double is infinity.
        if (Nat192.isZero(Y1)) {
            return curve.getInfinity();
        }

        PrimeFieldElement X1 = (PrimeFieldElement) x;
        PrimeFieldElement Z1 = (PrimeFieldElement) zs[0];

        int[] t1 = new int[6];
        SecP192K1FieldMath.square(Y1, t1);

        int[] t2 = new int[6];
        SecP192K1FieldMath.square(t1, t2);

        int[] t3 = new int[6];
        SecP192K1FieldMath.square(X1.limbs, t3);
        // t3 = 3 * X1^2 by adding the square to itself twice; no Z term is added to this slope
        // value.
        SecP192K1FieldMath.reduce32(Nat192.addBothTo(t3, t3, t3), t3);

        SecP192K1FieldMath.multiply(t1, X1.limbs, t1);
        // t1 = 4 * X1 * Y1^2, shifted up two bits with the carried-out bits fed to reduce32. The
        // next step builds t4 = 8 * Y1^4 the same way with a three-bit shift.
        SecP192K1FieldMath.reduce32(Nat.shiftUpBits(6, t1, 2, 0), t1);

        int[] t4 = new int[6];
        SecP192K1FieldMath.reduce32(Nat.shiftUpBits(6, t2, 3, 0, t4), t4);

        FieldElement X3 = new PrimeFieldElement(t2);
        // X3 = t3^2 - 2 * t1.
        SecP192K1FieldMath.square(t3, t2);

        SecP192K1FieldMath.subtract(t2, t1, t2);
        SecP192K1FieldMath.subtract(t2, t1, t2);

        FieldElement Y3 = new PrimeFieldElement(t1);
        // Y3 = (t1 - X3) * t3 - t4.
        SecP192K1FieldMath.subtract(t1, t2, t1);
        SecP192K1FieldMath.multiply(t1, t3, t1);
        SecP192K1FieldMath.subtract(t1, t4, t1);

        FieldElement Z3 = new PrimeFieldElement(t3);
        // Z3 starts as 2 * Y1. The fixed 33-bit addend is applied only when the shift carried out
        // or the result is at least P; Z3 is then multiplied by Z1 unless Z1 is 1.
        if (Nat.shiftUpBit(6, Y1, 0, t3) != 0 ||
            t3[5] == -1 && Nat192.gte(t3, SecP192K1FieldMath.P)) {
            Nat.add33To(6, 4553, t3);
        }

        if (!Nat192.isOne(Z1.limbs))
            SecP192K1FieldMath.multiply(t3, Z1.limbs, t3);

        FieldElement[] zs = new FieldElement[]{ Z3 };

        return new CurvePoint3(curve, X3, Y3, zs);
    }
}
