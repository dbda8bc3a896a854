package unnamed;

public final class CurvePoint3 extends AbstractFieldElement {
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

        if (this == b) return twice();

        Sect113FieldElement X1 = (Sect113FieldElement) x, Y1 = (Sect113FieldElement) y;
        Sect113FieldElement X2 = (Sect113FieldElement) b.x, Y2 = (Sect113FieldElement) b.getAffineY();

        Sect113FieldElement Z1 = (Sect113FieldElement) zs[0];
        Sect113FieldElement Z2 = (Sect113FieldElement) b.getAffineZ();

        int[] t1 = new int[12];
        int[] t2 = new int[6];
        int[] t3 = new int[6];
        int[] t4 = new int[6];

        boolean Z1IsOne = Sect113Field.isOne(Z1.limbs);
        int[] U2, S2;
        if (Z1IsOne) {
            U2 = X2.limbs;
            S2 = Y2.limbs;
        } else {
            S2 = t3;
            Nat113.square(Z1.limbs, S2);

            U2 = t2;
            Nat113.multiply(S2, X2.limbs, U2);

            Nat113.multiply(S2, Z1.limbs, S2);
            Nat113.multiply(S2, Y2.limbs, S2);
        }

        boolean Z2IsOne = Sect113Field.isOne(Z2.limbs);
        int[] U1, S1;
        if (Z2IsOne) {
            U1 = X1.limbs;
            S1 = Y1.limbs;
        } else {
            S1 = t4;
            Nat113.square(Z2.limbs, S1);

            U1 = t1;
            Nat113.multiply(S1, X1.limbs, U1);

            Nat113.multiply(S1, Z2.limbs, S1);
            Nat113.multiply(S1, Y1.limbs, S1);
        }

        int[] H = new int[6];
        Nat113.subtract(U1, U2, H);

        int[] R = t2;
        Nat113.subtract(S1, S2, R);

        if (Sect113Field.isZero(H)) {
            if (Sect113Field.isZero(R))
                return twice();

            return curve.getInfinity();
        }

        int[] HSquared = t3;
        Nat113.square(H, HSquared);

        int[] G = new int[6];
        Nat113.multiply(HSquared, H, G);

        // V = X1 * H^2
        int[] V = t3;
        Nat113.multiply(HSquared, U1, V);

        // G = -G modulo the field prime
        int[] modulus = Nat113.MODULUS;
        int bits = 0;
        for (int i = 0; i < 6; i++) {
            bits |= G[i];
        }
        if ((bits >>> 1 | bits & 1) - 1 >> 31 != 0) {
            Sect113Field.sub(modulus, modulus, G);
        } else {
            Sect113Field.sub(modulus, G, G);
        }
        Sect113Field.multiplyExt(S1, G, t1);
        Nat113.reduce32(Sect113Field.addBothTo(V, V, G), G);

        FieldElement x3 = new Sect113FieldElement(t4);
        Nat113.square(R, t4);
        Nat113.subtract(t4, G, t4);

        FieldElement y3 = new Sect113FieldElement(G);
        Nat113.subtract(V, t4, G);
        if ((Sect113Field.multiplyAddExt(G, R, t1) != 0 || t1[11] == -1 && Sect113Field.gte(12, t1, Nat113.MODULUS_EXT))
                && Sect113Field.addTo(8, Nat113.MODULUS_EXT_INV, t1) != 0) {
            Sect113Field.incAt(t1, 12, 8);
        }
        Nat113.reduce(t1, G);

        FieldElement Z3 = new Sect113FieldElement(H);
        if (!Z1IsOne) {
            Nat113.multiply(H, Z1.limbs, H);
        }
        if (!Z2IsOne) {
            Nat113.multiply(H, Z2.limbs, H);
        }

        FieldElement[] zs = new FieldElement[]{ Z3 };

        return new CurvePoint3(curve, x3, y3, zs);
    }

    @Override
    public final CurvePoint5 negate() {
        if (isInfinity()) {
            return this;
        }
        FieldElement newY = y.negate();
        return new CurvePoint3(curve, x, newY, zs);
    }

    @Override
    public final CurvePoint5 twice() {
        if (isInfinity()) {
            return this;
        }

        int[] Y1 = ((Sect113FieldElement) y).limbs;
        if (Sect113Field.isZero(Y1)) {
            return curve.getInfinity();
        }

        Sect113FieldElement X1 = (Sect113FieldElement) x;
        Sect113FieldElement Z1 = (Sect113FieldElement) zs[0];

        int[] t1 = new int[6];
        Nat113.square(Y1, t1);

        int[] t2 = new int[6];
        Nat113.square(t1, t2);

        int[] t3 = new int[6];
        Nat113.square(X1.limbs, t3);
        Nat113.reduce32(Sect113Field.addBothTo(t3, t3, t3), t3);

        Nat113.multiply(t1, X1.limbs, t1);
        Nat113.reduce32(Sect113Field.mulPowerOfTwo(6, t1), t1);

        int[] t4 = new int[6];
        Nat113.reduce32(Sect113Field.squareTimes(6, t2, t4), t4);

        FieldElement X3 = new Sect113FieldElement(t2);
        Nat113.square(t3, t2);

        Nat113.subtract(t2, t1, t2);
        Nat113.subtract(t2, t1, t2);

        FieldElement Y3 = new Sect113FieldElement(t1);
        Nat113.subtract(t1, t2, t1);
        Nat113.multiply(t1, t3, t1);
        Nat113.subtract(t1, t4, t1);

        FieldElement Z3 = new Sect113FieldElement(t3);
        if (Sect113Field.addMultiplied(6, 0, Y1, t3) != 0 ||
            t3[5] == -1 && Sect113Field.equalsModulus(t3, Nat113.MODULUS)) {
            Sect113Field.reduceConstant(t3, 6, 4553);
        }

        if (!Sect113Field.isOne(Z1.limbs))
            Nat113.multiply(t3, Z1.limbs, t3);

        FieldElement[] zs = new FieldElement[]{ Z3 };

        return new CurvePoint3(curve, X3, Y3, zs);
    }
}
