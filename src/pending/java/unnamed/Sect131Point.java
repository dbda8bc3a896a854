package unnamed;

public final class Sect131Point extends AbstractFieldElement {
    @Override
    public final CurvePoint5 add(CurvePoint5 other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        if (this == other) {
            return twice();
        }
        P192FieldElement x1 = (P192FieldElement) this.x;
        P192FieldElement y1 = (P192FieldElement) this.y;
        P192FieldElement x2 = (P192FieldElement) other.x;
        P192FieldElement y2 = (P192FieldElement) other.getRawYCoord();
        P192FieldElement z1 = (P192FieldElement) this.zs[0];
        P192FieldElement z2 = (P192FieldElement) other.getFirstZCoord();
        int[] tmpBig = new int[12];
        int[] r = new int[6];
        int[] temp2 = new int[6];
        int[] temp3 = new int[6];
        int[] z1Limbs = z1.limbs;
        boolean z1IsOne = WordMath.isOne(z1Limbs);
        int[] u2;
        int[] s2;
        if (z1IsOne) {
            u2 = x2.limbs;
            s2 = y2.limbs;
        } else {
            P192FieldMath.square(z1Limbs, temp2);
            P192FieldMath.multiply(temp2, x2.limbs, r);
            P192FieldMath.multiply(temp2, z1Limbs, temp2);
            P192FieldMath.multiply(temp2, y2.limbs, temp2);
            u2 = r;
            s2 = temp2;
        }
        int[] z2Limbs = z2.limbs;
        boolean z2IsOne = WordMath.isOne(z2Limbs);
        int[] u1;
        int[] s1;
        if (z2IsOne) {
            u1 = x1.limbs;
            s1 = y1.limbs;
        } else {
            P192FieldMath.square(z2Limbs, temp3);
            P192FieldMath.multiply(temp3, x1.limbs, tmpBig);
            P192FieldMath.multiply(temp3, z2Limbs, temp3);
            P192FieldMath.multiply(temp3, y1.limbs, temp3);
            u1 = tmpBig;
            s1 = temp3;
        }
        int[] h = new int[6];
        P192FieldMath.subtract(u1, u2, h);
        P192FieldMath.subtract(s1, s2, r);
        boolean hIsZero = WordMath.isZero(h);
        Curve2 curve = this.curve;
        if (hIsZero) {
            if (WordMath.isZero(r)) {
                return twice();
            }
            return curve.getInfinity();
        }
        P192FieldMath.square(h, temp2);
        int[] g = new int[6];
        P192FieldMath.multiply(temp2, h, g);
        P192FieldMath.multiply(temp2, u1, temp2);
        int[] p = P192FieldMath.P;
        int bits = 0;
        for (int i = 0; i < 6; i++) {
            bits |= g[i];
        }
        // g = -g mod P, zero stays zero
        if ((bits >>> 1 | bits & 1) - 1 >> 31 != 0) {
            WordMath.sub(p, p, g);
        } else {
            WordMath.sub(p, g, g);
        }
        WordMath.mul(s1, g, tmpBig);
        P192FieldMath.reduce32(WordMath.addBothTo(temp2, temp2, g), g);
        P192FieldElement x3 = new P192FieldElement(temp3);
        P192FieldMath.square(r, temp3);
        P192FieldMath.subtract(temp3, g, temp3);
        P192FieldElement y3 = new P192FieldElement(g);
        P192FieldMath.subtract(temp2, temp3, g);
        if ((WordMath.mulAddTo(g, r, tmpBig) != 0 || tmpBig[11] == -1 && WordMath.gte(12, tmpBig, P192FieldMath.PExt))
                && WordMath.addTo(9, P192FieldMath.PExtInv, tmpBig) != 0) {
            WordMath.incrementAt(tmpBig, 12, 9);
        }
        P192FieldMath.reduce(tmpBig, g);
        P192FieldElement z3 = new P192FieldElement(h);
        if (!z1IsOne) {
            P192FieldMath.multiply(h, z1Limbs, h);
        }
        if (!z2IsOne) {
            P192FieldMath.multiply(h, z2Limbs, h);
        }
        FieldElement[] zs = {z3};
        return new Sect131Point(curve, x3, y3, zs);
    }

    @Override
    public final CurvePoint5 negate() {
        return isInfinity() ? this : new Sect131Point(this.curve, this.x, this.y.negate(), this.zs);
    }

    @Override
    public final CurvePoint5 twice() {
        int[] p = P192FieldMath.P;
        if (isInfinity()) return this;
        int[] y1Raw = ((P192FieldElement) this.y).limbs;
        if (WordMath.isZero(y1Raw)) return this.curve.getInfinity();
        P192FieldElement x1 = (P192FieldElement) this.x;
        P192FieldElement z1 = (P192FieldElement) this.zs[0];
        int[] S = new int[6], M = new int[6], T = new int[6];
        P192FieldMath.square(y1Raw, T);
        int[] cSq = new int[6];
        P192FieldMath.square(T, cSq);
        int[] z1Limbs = z1.limbs;
        boolean z1IsOne = WordMath.isOne(z1Limbs);
        int[] zSq;
        if (!z1IsOne) {
            P192FieldMath.square(z1Limbs, M);
            zSq = M;
        } else {
            zSq = z1Limbs;
        }
        int[] x1Limbs = x1.limbs;
        P192FieldMath.subtract(x1Limbs, zSq, S);
        if (WordMath.add(x1Limbs, zSq, M) != 0 || M[5] == -1 && WordMath.gte192(M, p)) {
            P192FieldMath.addPInvTo(M);
        }
        P192FieldMath.multiply(M, S, M);
        P192FieldMath.reduce32(WordMath.addBothTo(M, M, M), M);
        P192FieldMath.multiply(T, x1Limbs, T);
        P192FieldMath.reduce32(WordMath.shiftUpTwoBits(6, T), T);
        P192FieldMath.reduce32(WordMath.shiftUpThreeBits(6, cSq, S), S);
        P192FieldElement x3 = new P192FieldElement(cSq);
        P192FieldMath.square(M, cSq);
        P192FieldMath.subtract(cSq, T, cSq);
        P192FieldMath.subtract(cSq, T, cSq);
        P192FieldElement y3 = new P192FieldElement(T);
        P192FieldMath.subtract(T, cSq, T);
        P192FieldMath.multiply(T, M, T);
        P192FieldMath.subtract(T, S, T);
        P192FieldElement z3 = new P192FieldElement(M);
        if (WordMath.shiftUpBit(6, 0, y1Raw, M) != 0 || M[5] == -1 && WordMath.gte192(M, p)) {
            P192FieldMath.addPInvTo(M);
        }
        if (!z1IsOne) {
            P192FieldMath.multiply(M, z1Limbs, M);
        }
        return new Sect131Point(this.curve, x3, y3, new FieldElement[]{z3});
    }

    public Sect131Point(Curve2 curve, FieldElement x, FieldElement y) { super(curve, x, y); }
    public Sect131Point(Curve2 curve, FieldElement x, FieldElement y, FieldElement[] zs) { super(curve, x, y, zs); }
}
