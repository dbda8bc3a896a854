package unnamed;

/**
 * A point on a curve over a 384-bit prime field. Each coordinate is 12 32-bit words, with a single
 * Z in zs; x and y are Jacobian, standing for x/z² and y/z³.
 */
public final class CurvePoint extends AbstractFieldElement {
    public CurvePoint(Curve2 curve2, FieldElement fieldElement, FieldElement fieldElement2) {
        super(curve2, fieldElement, fieldElement2);
    }

    public CurvePoint(Curve2 curve2, FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] fieldElementArr) {
        super(curve2, fieldElement, fieldElement2, fieldElementArr);
    }

    @Override // unnamed.CurvePoint5
    public final CurvePoint5 add(CurvePoint5 other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        // This checks reference equality only. Equal points held in separate objects are caught by
        // the h and r test below.
        if (this == other) {
            return twice();
        }
        Field384Element x1 = (Field384Element) x;
        Field384Element y1 = (Field384Element) this.y;
        Field384Element x2 = (Field384Element) other.x;
        Field384Element y2 = (Field384Element) other.getRawY();
        Field384Element z1 = (Field384Element) zs[0];
        Field384Element z2 = (Field384Element) other.getFirstZ();
        int[] ext1 = new int[24];
        int[] ext2 = new int[24];
        int[] ext3 = new int[24];
        int[] t1 = new int[12];
        int[] t2 = new int[12];
        boolean z1IsOne = z1.isOne();
        int[] z1Words = z1.words;
        int[] u2;
        int[] s2;
        if (z1IsOne) {
            u2 = x2.words;
            s2 = y2.words;
        } else {
            WordArithmetic.square(z1Words, ext1);
            StaticUtils.reduce(ext1, t1);
            StaticUtils.multiply(t1, x2.words, ext3, ext1);
            WordArithmetic.multiply(t1, z1Words, ext1);
            StaticUtils.reduce(ext1, t1);
            StaticUtils.multiply(t1, y2.words, t1, ext1);
            u2 = ext3;
            s2 = t1;
        }
        boolean z2IsOne = z2.isOne();
        int[] z2Words = z2.words;
        int[] u1;
        int[] s1;
        if (z2IsOne) {
            u1 = x1.words;
            s1 = y1.words;
        } else {
            WordArithmetic.square(z2Words, ext1);
            StaticUtils.reduce(ext1, t2);
            StaticUtils.multiply(t2, x1.words, ext2, ext1);
            WordArithmetic.multiply(t2, z2Words, ext1);
            StaticUtils.reduce(ext1, t2);
            StaticUtils.multiply(t2, y1.words, t2, ext1);
            u1 = ext2;
            s1 = t2;
        }
        // h = u1 − u2 and r = s1 − s2. A zero h means equal x, so the points are either equal (r
        // is zero, so double) or opposite (the result is infinity).
        int[] h = new int[12];
        StaticUtils.subtract(u1, u2, h);
        int[] r = new int[12];
        StaticUtils.subtract(s1, s2, r);
        boolean hIsZero = WordArithmetic.isZero(12, h);
        Curve2 curve = this.curve;
        if (hIsZero) {
            if (WordArithmetic.isZero(12, r)) {
                return twice();
            }
            return curve.getInfinity();
        }
        WordArithmetic.square(h, ext1);
        StaticUtils.reduce(ext1, t1);
        int[] g = new int[12];
        WordArithmetic.multiply(t1, h, ext1);
        StaticUtils.reduce(ext1, g);
        StaticUtils.multiply(t1, u1, t1, ext1);
        int[] prime = StaticUtils.PRIME;
        int bits = 0;
        for (int index = 0; index < 12; index++) {
            bits |= g[index];
        }
        // g = -g modulo the prime; a zero value stays zero
        if ((bits >>> 1 | bits & 1) - 1 >> 31 != 0) {
            WordArithmetic.subtract(12, prime, prime, g);
        } else {
            WordArithmetic.subtract(12, prime, g, g);
        }
        // ext2 holds s1·(−h³) unreduced. Adding r·(u1·h² − x3) to it below gives y3 with a single
        // reduction.
        WordArithmetic.multiply(s1, g, ext2);
        StaticUtils.reduce32(WordArithmetic.addBothTo(12, t1, t1, g), g);
        Field384Element x3 = new Field384Element(t2);
        WordArithmetic.square(r, ext1);
        StaticUtils.reduce(ext1, t2);
        StaticUtils.subtract(t2, g, t2);
        Field384Element y3 = new Field384Element(g);
        StaticUtils.subtract(t1, t2, g);
        WordArithmetic.multiply(g, r, ext3);
        // The 768-bit sum is brought back below PRIME_EXT when it carried or reached it, before
        // the final reduce.
        if ((WordArithmetic.add(24, ext2, ext3, ext2) != 0 || ext2[23] == -1 && WordArithmetic.greaterOrEqual(24, ext2, StaticUtils.PRIME_EXT)) && WordArithmetic.addTo(17, StaticUtils.PRIME_EXT_INV, ext2) != 0) {
            WordArithmetic.incrementAt(ext2, 24, 17);
        }
        StaticUtils.reduce(ext2, g);
        Field384Element z3 = new Field384Element(h);
        if (!z1IsOne) {
            // z3 = h·z1·z2, skipping any factor that is one.
            StaticUtils.multiply(h, z1Words, h, ext1);
        }
        if (!z2IsOne) {
            StaticUtils.multiply(h, z2Words, h, ext1);
        }
        FieldElement[] zs3 = {z3};
        return new CurvePoint(curve, x3, y3, zs3);
    }

    @Override // unnamed.CurvePoint5
    public final CurvePoint5 negate() {
        if (isInfinity()) {
            return this;
        }
        return new CurvePoint(this.curve, this.x, this.y.negate(), this.zs);
    }

    @Override // unnamed.CurvePoint5
    public final CurvePoint5 twice() {
        int[] prime = StaticUtils.PRIME;
        if (isInfinity()) {
            return this;
        }
        Field384Element y1 = (Field384Element) this.y;
        boolean yIsZero = y1.isZero();
        int[] y1Words = y1.words;
        Curve2 curve = this.curve;
        // A zero y means the point has order two, so its double is infinity.
        if (yIsZero) {
            return curve.getInfinity();
        }
        Field384Element x1 = (Field384Element) this.x;
        Field384Element z1 = (Field384Element) this.zs[0];
        int[] ext = new int[24];
        int[] t1 = new int[12];
        int[] m = new int[12];
        int[] s = new int[12];
        WordArithmetic.square(y1Words, ext);
        StaticUtils.reduce(ext, s);
        int[] t = new int[12];
        WordArithmetic.square(s, ext);
        StaticUtils.reduce(ext, t);
        boolean z1IsOne = z1.isOne();
        int[] z1Words = z1.words;
        int[] z1Squared;
        if (!z1IsOne) {
            WordArithmetic.square(z1Words, ext);
            StaticUtils.reduce(ext, m);
            z1Squared = m;
        } else {
            z1Squared = z1Words;
        }
        int[] x1Words = x1.words;
        StaticUtils.subtract(x1Words, z1Squared, t1);
        // The sum may carry past 384 bits or reach the prime. The full comparison runs only when
        // the top word is all ones.
        if (WordArithmetic.add(12, x1Words, z1Squared, m) != 0 || (m[11] == -1 && WordArithmetic.greaterOrEqual(12, m, prime))) {
            StaticUtils.addPrimeInverse(m);
        }
        WordArithmetic.multiply(m, t1, ext);
        StaticUtils.reduce(ext, m);
        StaticUtils.reduce32(WordArithmetic.addBothTo(12, m, m, m), m);
        StaticUtils.multiply(s, x1Words, s, ext);
        StaticUtils.reduce32(WordArithmetic.shiftUpBits(12, s), s);
        StaticUtils.reduce32(WordArithmetic.shiftUpBitsInto(12, t, t1), t1);
        Field384Element x3 = new Field384Element(t);
        WordArithmetic.square(m, ext);
        StaticUtils.reduce(ext, t);
        StaticUtils.subtract(t, s, t);
        StaticUtils.subtract(t, s, t);
        Field384Element y3 = new Field384Element(s);
        StaticUtils.subtract(s, t, s);
        WordArithmetic.multiply(s, m, ext);
        StaticUtils.reduce(ext, s);
        StaticUtils.subtract(s, t1, s);
        Field384Element z3 = new Field384Element(m);
        // z3 = 2·y1·z1. Shifting y1 up by one bit doubles it and may need the same correction.
        if (WordArithmetic.shiftUpBit(12, 0, y1Words, m) != 0 || (m[11] == -1 && WordArithmetic.greaterOrEqual(12, m, prime))) {
            StaticUtils.addPrimeInverse(m);
        }
        if (!z1IsOne) {
            StaticUtils.multiply(m, z1Words, m, ext);
        }
        return new CurvePoint(curve, x3, y3, new FieldElement[]{z3});
    }
}
