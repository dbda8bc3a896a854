/*
 * Adds, doubles and negates points on a binary curve over the 571-bit field. Each point is kept as
 * X, a lambda value L in place of Y, and one Z coordinate, and most field work runs on raw
 * nine-long arrays through SecT571Field. add brings both points to a common Z by
 * cross-multiplying, then uses the two sums A and B to tell equal points (sent to twice) from
 * opposite points (infinity). Points whose X is zero take separate paths in add, twice and negate,
 * and getYCoord turns L back into an affine Y.
 */
package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecT571Field;
import org.bouncycastle.math.raw.Nat576;

/**
 * The inherited y field holds L rather than Y except on points with X zero, and only zs[0] is read
 * as Z.
 */
public final class BinaryCurvePoint extends CurvePoint5
{
    /**
     * If either input is infinity, the other input object itself is returned; every other result
     * is a newly built point.
     */
    @Override
    public CurvePoint5 add(CurvePoint5 b)
    {
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }

        Sect571FieldElement X1 = (Sect571FieldElement)this.x;
        Sect571FieldElement X2 = (Sect571FieldElement)b.x;

        // Both X zero means both are the single x = 0 point, whose double is infinity; if only
        // this one has X zero the operands are swapped so the X2 == 0 branch below handles it.
        if (Nat576.isZero64(X1.values))
        {
            if (Nat576.isZero64(X2.values))
            {
                return curve.getInfinity();
            }

            return b.add(this);
        }

        Sect571FieldElement L1 = (Sect571FieldElement)this.y, Z1 = (Sect571FieldElement)this.zs[0];
        Sect571FieldElement L2 = (Sect571FieldElement)b.y, Z2 = (Sect571FieldElement)b.getZCoord();

        long[] t1 = new long[9];
        long[] t2 = new long[9];
        long[] t3 = new long[9];
        long[] t4 = new long[9];

        // Z1 == 1 skips the multiplies; otherwise U2 = X2*Z1 and S2 = L2*Z1 go into t2 and t4,
        // bringing b onto this point's Z.
        long[] Z1Precomp = Z1.isOne() ? null : SecT571Field.precompMultiplicand(Z1.values);
        long[] U2, S2;
        if (Z1Precomp == null)
        {
            U2 = X2.values;
            S2 = L2.values;
        }
        else
        {
            U2 = t2;
            S2 = t4;
            SecT571Field.multiplyPrecomp(X2.values, Z1Precomp, U2);
            SecT571Field.multiplyPrecomp(L2.values, Z1Precomp, S2);
        }

        // Likewise U1 = X1*Z2 and S1 = L1*Z2 go into t1 and t3 unless Z2 is one.
        long[] Z2Precomp = Z2.isOne() ? null : SecT571Field.precompMultiplicand(Z2.values);
        long[] U1, S1;
        if (Z2Precomp == null)
        {
            U1 = X1.values;
            S1 = L1.values;
        }
        else
        {
            U1 = t1;
            S1 = t3;
            SecT571Field.multiplyPrecomp(X1.values, Z2Precomp, U1);
            SecT571Field.multiplyPrecomp(L1.values, Z2Precomp, S1);
        }

        // A reuses t3 and overwrites S1, which is not read again.
        long[] A = t3;
        SecT571Field.add(S1, S2, A);

        long[] B = t4;
        SecT571Field.add(U1, U2, B);

        // Zero B means equal X: a zero A as well means the same point, handled by twice, otherwise
        // b is this point's negation and the sum is infinity.
        if (Nat576.isZero64(B))
        {
            if (Nat576.isZero64(A))
            {
                return twice();
            }

            return curve.getInfinity();
        }

        Sect571FieldElement X3, L3, Z3;
        // When b has X zero the sum is done in affine form from this point normalized: lambda =
        // (Y1 + L2)/X1, X3 = lambda^2 + lambda + X1, and L3 is rebuilt from the affine Y3 with Z3
        // = 1.
        if (Nat576.isZero64(X2.values))
        {
            CurvePoint5 bigB = normalize();
            Sect571FieldElement bigBx = (Sect571FieldElement)bigB.x;
            FieldElement bigBy = bigB.getYCoord();

            FieldElement lambda = bigBy.add(L2).divide(bigBx);
            X3 = (Sect571FieldElement)lambda.square().add(lambda).add(bigBx);
            if (Nat576.isZero64(X3.values))
            {
                return new BinaryCurvePoint(curve, X3, curve.coefficientB);
            }

            L3 = (Sect571FieldElement)lambda.multiply(bigBx.add(X3)).add(X3).add(bigBy).divide(X3).add(X3);
            Z3 = (Sect571FieldElement)curve.fromBigInteger(BigIntegerConstants.ONE);
        }
        else
        {
            // From here B holds B^2; X3 = (A*U1)*(A*U2), and Z3 = A*B^2 gets its Z2 factor now but
            // its Z1 factor only after L3 is formed.
            SecT571Field.square(B, B);

            long[] APrecomp = SecT571Field.precompMultiplicand(A);

            long[] AU1 = t1;
            SecT571Field.multiplyPrecomp(U1, APrecomp, AU1);

            long[] AU2 = t2;
            SecT571Field.multiplyPrecomp(U2, APrecomp, AU2);

            X3 = new Sect571FieldElement(t1);
            SecT571Field.multiply(AU1, AU2, X3.values);

            // A zero X3 gives a point with y set to curve.coefficientB instead of a lambda value.
            if (Nat576.isZero64(X3.values))
            {
                return new BinaryCurvePoint(curve, X3, curve.coefficientB);
            }

            Z3 = new Sect571FieldElement(t3);
            SecT571Field.multiplyPrecomp(B, APrecomp, Z3.values);

            if (Z2Precomp != null)
            {
                SecT571Field.multiplyPrecomp(Z3.values, Z2Precomp, Z3.values);
            }

            // tt is an 18-word unreduced product; squareAddToExt writes (A*U2 + B^2)^2 into t5,
            // which is XORed into the zeroed tt.
            long[] tt = new long[18];

            SecT571Field.add(AU2, B, B);
            long[] t5 = new long[18];
            SecT571Field.squareAddToExt(B, t5);
            for (int i = 0; i < 18; i++)
            {
                tt[i] ^= t5[i];
            }

            // B now holds L1 + Z1 and tt gains (L1 + Z1)*Z3 before one reduction yields L3; this
            // uses Z3 without its Z1 factor, so the Z1 multiply must come last.
            SecT571Field.add(L1.values, Z1.values, B);
            SecT571Field.multiplyAddToExt(B, Z3.values, tt);

            L3 = new Sect571FieldElement(t4);
            SecT571Field.reduce(tt, L3.values);

            if (Z1Precomp != null)
            {
                SecT571Field.multiplyPrecomp(Z3.values, Z1Precomp, Z3.values);
            }
        }

        return new BinaryCurvePoint(curve, X3, L3, new FieldElement[]{ Z3 });
    }

    @Override
    public FieldElement getYCoord()
    {
        // Infinity and X == 0 points keep the affine Y in y, so it is returned unchanged.
        if (this.isInfinity() || x.isZero())
        {
            return y;
        }

        /*
         * Y is actually Lambda (X + Y/X) here; convert to affine value on the fly
         */
        FieldElement X = x, L = y;
        // With Z = 1, L = X + Y/X gives (L + X)*X = Y; otherwise dividing by Z removes the
        // projective factor.
        FieldElement Y = L.add(X).multiply(X);

        FieldElement Z = zs[0];
        if (!Z.isOne())
        {
            Y = Y.divide(Z);
        }

        return Y;
    }

    @Override
    public CurvePoint5 negate()
    {
        if (this.isInfinity())
        {
            return this;
        }

        FieldElement X = x;
        if (X.isZero())
        {
            return this;
        }

        /*
         * L is actually Lambda (X + Y/X) here
         */
        FieldElement Z = zs[0], L = y;
        // Negating (x, y) gives (x, x + y), which raises lambda by exactly 1; scaled by Z that
        // means adding Z to L while X and Z stay the same.
        FieldElement Y2 = L.add(Z);
        return new BinaryCurvePoint(curve, X, Y2, new FieldElement[]{ Z });
    }

    @Override
    public CurvePoint5 twice()
    {
        if (isInfinity())
        {
            return this;
        }

        FieldElement X1 = x;
        if (X1.isZero())
        {
            // A point with X == 0 is its own additive inverse
            return curve.getInfinity();
        }

        /*
         * L is actually Lambda (X + Y/X) here
         */
        FieldElement Z1 = zs[0];

        // Z1 == 1 lets Z1Squared, Z3 and t2 reuse Z1 or T instead of multiplying.
        boolean Z1IsOne = Z1.isOne();
        FieldElement Z1Squared = Z1IsOne ? Z1 : Z1.square();

        FieldElement L1 = y;
        FieldElement T;
        // Both branches compute T = L1^2 + L1*Z1; with Z1 = 1 the product is just L1.
        if (Z1IsOne)
        {
            T = L1.square().add(L1);
        }
        else
        {
            T = L1.add(Z1).multiply(L1);
        }

        // A zero T yields a point with X zero and y taken from curve.coefficientB.
        if (T.isZero())
        {
            return new BinaryCurvePoint(curve, T, curve.coefficientB);
        }

        FieldElement X3 = T.square();
        FieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Squared);

        // L3 = ((L1 + X1)^2 + T + Z1^2)*(L1 + X1)^2 + Z1^4 + X3 + Z3, with X3 = T^2 and Z3 =
        // T*Z1^2.
        FieldElement t1 = L1.add(X1).square();
        FieldElement t2 = !Z1IsOne ? Z1Squared.square() : Z1;
        FieldElement L3 = t1.add(T).add(Z1Squared).multiply(t1).add(t2).add(X3).add(Z3);

        return new BinaryCurvePoint(curve, X3, L3, new FieldElement[]{ Z3 });
    }

    /**
     * Used above for results with X zero, where y holds a plain Y value.
     */
    public BinaryCurvePoint(Curve2 curve, FieldElement x, FieldElement y)
    {
        super(curve, x, y);
    }

    /**
     * The methods here read only zs[0], and the arrays they build have one entry.
     */
    public BinaryCurvePoint(Curve2 curve, FieldElement x, FieldElement y, FieldElement[] zs)
    {
        super(curve, x, y, zs);
    }
}
