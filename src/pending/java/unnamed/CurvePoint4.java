package unnamed;

public final class CurvePoint4 extends AbstractFieldElement {
    @Override
    public CurvePoint5 add(CurvePoint5 other) {
        if (this.isInfinity()) {
            return other;
        } else if (other.isInfinity()) {
            return this;
        } else if (this == other) {
            return this.negate();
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
            boolean z1IsOne = BigIntegers.isOne(z1Limbs);
            int[] u2;
            int[] s2;
            if (z1IsOne) {
                u2 = x2.limbs;
                s2 = y2.limbs;
            } else {
                CodeValidator.square(z1Limbs, t3);
                CodeValidator.multiply(t3, x2.limbs, t2);
                CodeValidator.multiply(t3, z1Limbs, t3);
                CodeValidator.multiply(t3, y2.limbs, t3);
                u2 = t2;
                s2 = t3;
            }

            int[] z2Limbs = z2.limbs;
            boolean z2IsOne = BigIntegers.isOne(z2Limbs);
            int[] u1;
            int[] s1;
            if (z2IsOne) {
                u1 = x1.limbs;
                s1 = y1.limbs;
            } else {
                CodeValidator.square(z2Limbs, t4);
                CodeValidator.multiply(t4, x1.limbs, tt1);
                CodeValidator.multiply(t4, z2Limbs, t4);
                CodeValidator.multiply(t4, y1.limbs, t4);
                u1 = tt1;
                s1 = t4;
            }

            int[] h = new int[8];
            CodeValidator.subtract(u1, u2, h);
            CodeValidator.subtract(s1, s2, t2);
            if (BigIntegers.isZero(h)) {
                if (BigIntegers.isZero(t2)) {
                    return this.negate();
                } else {
                    return this.curve.infinity();
                }
            } else {
                CodeValidator.square(h, t3);
                int[] g = new int[8];
                CodeValidator.multiply(t3, h, g);
                CodeValidator.multiply(t3, u1, t3);
                int[] modulus = CodeValidator.modulusLimbs;
                int bits = 0;

                for (int k = 0; k < 8; ++k) {
                    bits |= g[k];
                }

                // constant-time choice depending on whether g is zero
                bits = (bits & 1 | bits >>> 1) - 1;
                if ((bits >> 31) != 0) {
                    BigIntegers.selectInto(modulus, modulus, g);
                } else {
                    BigIntegers.selectInto(modulus, g, g);
                }

                BigIntegers.multiplyMod(s1, g, tt1);
                int[] product = BigIntegers.multiplyAndReduce(t3, t3, g);
                CodeValidator.reduce(product, g);
                Sm2P256FieldElement newX = new Sm2P256FieldElement(t4);
                CodeValidator.square(t2, t4);
                CodeValidator.subtract(t4, g, t4);
                Sm2P256FieldElement newY = new Sm2P256FieldElement(g);
                CodeValidator.subtract(t3, t4, g);

                int[] scratch = CodeValidator.scratch;
                if (BigIntegers.subtractLimbs(g, t2, tt1) != 0 || tt1[15] >>> 1 >= 2147483647 && BigIntegers.compareLimbs(16, tt1, scratch)) {
                    BigIntegers.copyLimbs(16, scratch, tt1);
                }

                CodeValidator.copy(tt1, g);
                Sm2P256FieldElement newZ = new Sm2P256FieldElement(h);
                if (!z1IsOne) {
                    CodeValidator.multiply(h, z1Limbs, h);
                }

                if (!z2IsOne) {
                    CodeValidator.multiply(h, z2Limbs, h);
                }

                FieldElement[] newZs = new FieldElement[]{newZ};
                return new CurvePoint4(this.curve, newX, newY, newZs);
            }
        }
    }

    @Override
    public CurvePoint5 twice() {
        if (this.isInfinity()) {
            return this;
        } else {
            FieldElement newY = this.y.invert();
            FieldElement[] coords = this.zs;
            return new CurvePoint4(this.curve, this.x, newY, coords);
        }
    }

    @Override
    public CurvePoint5 negate() {
        if (this.isInfinity()) {
            return this;
        } else {
            int[] y1 = ((Sm2P256FieldElement) this.y).limbs;
            if (BigIntegers.isZero(y1)) {
                return this.curve.infinity();
            } else {
                Sm2P256FieldElement x1 = (Sm2P256FieldElement) this.x;
                Sm2P256FieldElement z1 = (Sm2P256FieldElement) this.zs[0];
                int[] t1 = new int[8];
                int[] t2 = new int[8];
                int[] t3 = new int[8];
                CodeValidator.square(y1, t3);
                int[] t4 = new int[8];
                CodeValidator.square(t3, t4);
                int[] z1Limbs = z1.limbs;
                boolean z1IsOne = BigIntegers.isOne(z1Limbs);
                int[] z1Squared;
                if (!z1IsOne) {
                    CodeValidator.square(z1Limbs, t2);
                    z1Squared = t2;
                } else {
                    z1Squared = z1Limbs;
                }

                int[] x1Limbs = x1.limbs;
                CodeValidator.subtract(x1Limbs, z1Squared, t1);
                CodeValidator.add(x1Limbs, z1Squared, t2);
                CodeValidator.multiply(t2, t1, t2);
                int[] product = BigIntegers.multiplyAndReduce(t2, t2, t2);
                CodeValidator.reduce(product, t2);
                CodeValidator.multiply(t3, x1Limbs, t3);
                int[] shifted = BigIntegers.shiftLeftLimbs(8, t3);
                CodeValidator.reduce(shifted, t3);
                int[] sum = BigIntegers.shiftAndAdd(8, t4, t1);
                CodeValidator.reduce(sum, t1);
                Sm2P256FieldElement newX = new Sm2P256FieldElement(t4);
                CodeValidator.square(t2, t4);
                CodeValidator.subtract(t4, t3, t4);
                CodeValidator.subtract(t4, t3, t4);
                Sm2P256FieldElement newY = new Sm2P256FieldElement(t3);
                CodeValidator.subtract(t3, t4, t3);
                CodeValidator.multiply(t3, t2, t3);
                CodeValidator.subtract(t3, t1, t3);
                Sm2P256FieldElement newZ = new Sm2P256FieldElement(t2);
                if (BigIntegers.subtractWithBorrow(8, 0, y1, t2) != 0 || t2[7] >>> 1 >= Integer.MAX_VALUE && BigIntegers.isLessThanModulus(t2, CodeValidator.modulusLimbs)) {
                    CodeValidator.reduceInPlace(t2);
                }

                if (!z1IsOne) {
                    CodeValidator.multiply(t2, z1Limbs, t2);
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
