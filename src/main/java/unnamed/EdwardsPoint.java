/*
 * Implements point addition, doubling and negation for CurvePoint5 over the Curve25519 field,
 * working directly on 8-limb int arrays through BouncyCastle's Curve25519Field, Nat256 and Nat
 * routines. A point holds x, y and Z in zs[0]. Before two points are combined, each point's x is
 * scaled by the other's Z squared and its y by the other's Z cubed. zs[1] caches the curve's
 * coefficientA times Z to the fourth, built by deriveZ: add passes H squared when both inputs have
 * a Z of one, and twice fills a missing entry in place before using it in the 3x² + aZ⁴ term.
 * Every result is a new EdwardsPoint, and negate shares its zs array with the original.
 */
package unnamed;

import org.bouncycastle.math.ec.custom.djb.Curve25519Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

/**
 * Point whose zs array holds Z at index 0 and a deriveZ value at index 1, filled lazily by
 * twice().
 */
public final class EdwardsPoint extends CurvePoint5
{
    @Override
    public final CurvePoint5 add(CurvePoint5 vd){
        if(isInfinity()){
            return vd;
        } else if(vd.isInfinity()){
            return this;
        }
        else if(this == vd){
            return twice();
        }

        // The second point is read as x, y and Z; here the local names z2 and w2 hold its y and
        // its Z.
        Curve25519FieldElement x1 = (Curve25519FieldElement) x;
        Curve25519FieldElement y1 = (Curve25519FieldElement) y;
        Curve25519FieldElement z1 = (Curve25519FieldElement) zs[0];

        Curve25519FieldElement x2 = (Curve25519FieldElement) vd.x;
        Curve25519FieldElement  z2 = (Curve25519FieldElement) vd.y;
        Curve25519FieldElement w2 = (Curve25519FieldElement) vd.getZCoord();

        // t0 has 16 limbs so it can hold a full 512-bit product before reduction; the rest hold
        // 256-bit values.
        final int c = 8;
        int[] t0 = new int[c * 2];
        int[] t1 = new int[c];
        int[] t2 = new int[c];
        int[] t3 = new int[c];
        int[] t4 = new int[c];
        int[] t5 = new int[c];
        int[] t6 = new int[c];

        int[] z1Limbs = z1.limbs;
        boolean z1IsZero = Nat256.isOne(z1Limbs);
        int[] u2;
        int[] s2;
        // A z1 of one skips the scaling, and x2 and z2 are used as they stand.
        if(z1IsZero)
        {
            u2 = x2.limbs;
            s2 = z2.limbs;
        }
        else
        {
            // Builds u2 = z1²·x2 in t1 and s2 = z1³·y2 in t2, with t2 going from z1² to z1³ before
            // the final multiply.
            Curve25519Field.square(z1Limbs, t2);
            Curve25519Field.multiply(t2, x2.limbs, t1);
            Curve25519Field.multiply(t2, z1Limbs, t2);
            Curve25519Field.multiply(t2, z2.limbs, t2);
            u2 = t1;
            s2 = t2;
        }

        int[] w2Limbs = w2.limbs;
        boolean w2IsZero = Nat256.isOne(w2Limbs);
        int[] u1;
        int[] s1;
        // Same shortcut for a w2 of one: x1 and y1 are used without scaling.
        if(w2IsZero)
        {
            u1 = x1.limbs;
            s1 = y1.limbs;
        }
        else
        {
            // The same for this point: u1 = w2²·x1 in t0 and s1 = w2³·y1 in t3.
            Curve25519Field.square(w2Limbs, t3);
            Curve25519Field.multiply(t3, x1.limbs, t0);
            Curve25519Field.multiply(t3, w2Limbs, t3);
            Curve25519Field.multiply(t3, y1.limbs, t3);
            u1 = t0;
            s1 = t3;
        }

        // H = u1 − u2 goes in t4 and R = s1 − s2 in t1.
        Curve25519Field.subtract(u1, u2, t4);
        Curve25519Field.subtract(s1, s2, t1);
        
        // Equal scaled x with equal scaled y means the same point, so it is doubled; equal x with
        // differing y means the points sum to infinity.
        if(Nat256.isZero(t4)){
            if(Nat256.isZero(t1)){
                return twice();
            }
            return curve.getInfinity();
        }

        // t5 = H², t6 = H³ and t2 = u1·H².
        Curve25519Field.square(t4, t5);
        Curve25519Field.multiply(t5, t4, t6);
        Curve25519Field.multiply(t5, u1, t2);

        final int[] f1 = Curve25519FieldMath.modulus;

        // ORs every limb of t6 together so that zero can be tested with one value.
        int i = 0;
        for(int i2 = 0; i2 < 8; i2++){
            i |= t6[i2];
        }

        // true only when every limb of t6 is zero
        if((i >>> 1 | i & 1) - 1 >> 31 != 0)
        {
            // Either branch leaves the field negation of H³ in t6: modulus − modulus gives zero
            // for a zero t6, and modulus − t6 gives the negation otherwise.
            Nat256.sub(f1, f1, t6);
        }
        else
        {
            Nat256.sub(f1, t6, t6);
        }

        // t0 receives the unreduced 16-limb product s1·(−H³).
        Nat256.mul(s1, t6, t0);
        // addBothTo adds t2 twice into t6, leaving 2·u1·H² − H³; its carry-out is folded back in
        // by reduce27.
        i = Nat256.addBothTo(t2, t2, t6);
        Curve25519Field.reduce27(i, t6);
        Curve25519FieldElement nx = new Curve25519FieldElement(t3);
        // The array nx was built from, t3, now receives R² − t6, the new x.
        Curve25519Field.square(t1, t3);
        Curve25519Field.subtract(t3, t6, t3);
        Curve25519FieldElement ny = new Curve25519FieldElement(t6);
        // t6 = u1·H² − new x, and mulAddTo adds t6·R into t0, giving the wide new y before
        // reduction.
        Curve25519Field.subtract(t2, t3, t6);
        Nat256.mulAddTo(t6, t1, t0);
        final int[] gLimbs = Curve25519FieldMath.modulusExt;
        // adjust once when t0 is not below gLimbs
        if(Nat.gte(16, t0, gLimbs))
        {
            // Subtracts modulusExt from t0 once, limb by limb, with decAt and incAt carrying the
            // borrow and carry through the middle limbs.
            long tt = 0;

            tt += (t0[0] & 0xFFFFFFFFL) - (gLimbs[0] & 0xFFFFFFFFL);
            t0[0] = (int)tt;
            tt >>= 32;
            if(tt != 0)
            {
                tt = Nat.decAt(8, t0, 1);
            }
            tt += (t0[8] & 0xFFFFFFFFL) + 19L;
            t0[8] = (int)tt;
            tt >>= 32;
            if(tt != 0)
            {
                tt = Nat.incAt(15, t0, 9);
            }
            t0[15] = (int)((t0[15] & 0xFFFFFFFFL) - (gLimbs[15] + 1 & 0xFFFFFFFFL) + tt);
        }
        // reduce folds the 16 limbs of t0 into t6, the new y.
        Curve25519Field.reduce(t0, t6);
        // The new Z starts as H in t4 and is then scaled by each input Z that is not one.
        Curve25519FieldElement nz = new Curve25519FieldElement(t4);

        // Result Z is scaled by each input's factor only if that factor is not one, matching the
        // shortcuts above.
        if(!z1IsZero){
            Curve25519Field.multiply(t4, z1Limbs, t4);
        }
        if(!w2IsZero){
            Curve25519Field.multiply(t4, w2Limbs, t4);
        }

        // When both input Z are one, the new Z is just H, so t5 = H² already equals Z² and deriveZ
        // gives a·H⁴ without squaring again; otherwise deriveZ squares Z itself.
        FieldElement[] z = new FieldElement[]{nz, (deriveZ(nz, (z1IsZero && w2IsZero) ? t5 : null))};

        return new EdwardsPoint(curve, nx, ny, z);
    }

    @Override
    public final CurvePoint5 negate(){
        // Infinity negates to itself; otherwise only y is negated, and the same zs array goes
        // to the new point.
        if(this.isInfinity()){
            return this;
        }
        FieldElement pd = this.y.negate();
        return new EdwardsPoint(this.curve, this.x, pd, this.zs);
    }

    @Override
    public final CurvePoint5 twice(){
        if(isInfinity()){
            return this;
        }

        FieldElement yCoord = y;
        boolean yIsZero = yCoord.isZero();
        // A y of zero doubles to infinity.
        if(yIsZero){
            return curve.getInfinity();
        }

        Curve25519FieldElement x1 = (Curve25519FieldElement) x;
        Curve25519FieldElement y1 = (Curve25519FieldElement) yCoord;

        FieldElement[] zList = zs;
        Curve25519FieldElement t4 = (Curve25519FieldElement) zList[0];
        Curve25519FieldElement t5 = (Curve25519FieldElement) zList[1];

        // First doubling computes index 1 and stores it back into this point's zs, so later
        // calls reuse it.
        if(t5 == null){
            zList[1] = t5 = deriveZ(t4, null);
        }

        int[] t0 = new int[8];
        // t0 = x².
        Curve25519Field.square(x1.limbs, t0);

        // Passing t0 as all three arguments adds 2x² to x², leaving 3x² with its carry in C.
        int C = Nat256.addBothTo(t0, t0, t0);
        int[] ebuf = t5.limbs;

        // t0 += ebuf, limb by limb with carry
        long sum = (ebuf[0] & 0xFFFFFFFFL) + (t0[0] & 0xFFFFFFFFL);
        t0[0] = (int)sum;
        sum = (ebuf[1] & 0xFFFFFFFFL) + (t0[1] & 0xFFFFFFFFL) + (sum >>> 32);
        t0[1] = (int)sum;
        sum = (ebuf[2] & 0xFFFFFFFFL) + (t0[2] & 0xFFFFFFFFL) + (sum >>> 32);
        t0[2] = (int)sum;
        sum = (ebuf[3] & 0xFFFFFFFFL) + (t0[3] & 0xFFFFFFFFL) + (sum >>> 32);
        t0[3] = (int)sum;
        sum = (ebuf[4] & 0xFFFFFFFFL) + (t0[4] & 0xFFFFFFFFL) + (sum >>> 32);
        t0[4] = (int)sum;
        sum = (ebuf[5] & 0xFFFFFFFFL) + (t0[5] & 0xFFFFFFFFL) + (sum >>> 32);
        t0[5] = (int)sum;
        sum = (ebuf[6] & 0xFFFFFFFFL) + (t0[6] & 0xFFFFFFFFL) + (sum >>> 32);
        t0[6] = (int)sum;
        sum = (ebuf[7] & 0xFFFFFFFFL) + (t0[7] & 0xFFFFFFFFL) + (sum >>> 32);
        t0[7] = (int)sum;

        // Both carries, from the 3x² step and from adding zs[1], are folded by reduce27, so t0
        // holds M = 3x² + a·Z⁴.
        int carry = C + (int)(sum >>> 32);
        Curve25519Field.reduce27(carry, t0);

        int[] t1 = new int[8];
        // t1 = 2y, t2 = 2y², t3 = 2·x·2y² = 4xy² (S) and tmp4 = 2·(2y²)² = 8y⁴.
        Curve25519Field.twice(y1.limbs, t1);

        int[] t2 = new int[8];
        Curve25519Field.multiply(t1, y1.limbs, t2);

        int[] t3 = new int[8];
        Curve25519Field.multiply(t2, x1.limbs, t3);
        Curve25519Field.twice(t3, t3);

        int[] tmp4 = new int[8];
        Curve25519Field.square(t2, tmp4);

        Curve25519Field.twice(tmp4, tmp4);

        // The next steps write M² − 2S into t2, the array nx was built from.
        Curve25519FieldElement nx = new Curve25519FieldElement(t2);
        Curve25519Field.square(t0, t2);
        Curve25519Field.subtract(t2, t3, t2);
        Curve25519Field.subtract(t2, t3, t2);

        // t3 then receives (S − new x)·M − 8y⁴, the new y.
        Curve25519FieldElement ny = new Curve25519FieldElement(t3);
        Curve25519Field.subtract(t3, t2, t3);
        Curve25519Field.multiply(t3, t0, t3);
        Curve25519Field.subtract(t3, tmp4, t3);

        // The new Z is 2y·Z, in t1.
        Curve25519FieldElement addR = new Curve25519FieldElement(t1);
        // The multiply by Z is skipped when Z is one.
        if(!Nat256.isOne(t4.limbs)){
            Curve25519Field.multiply(t1, t4.limbs, t1);
        }
        // The new zs[1] is 2·8y⁴·aZ⁴ = 16y⁴·aZ⁴ = a·(2yZ)⁴, so the doubled point carries its
        // cached value and needs no deriveZ call.
        Curve25519FieldElement addQ = new Curve25519FieldElement(tmp4);

        Curve25519Field.multiply(tmp4, t5.limbs, tmp4);
        Curve25519Field.twice(tmp4, tmp4);

        FieldElement[] zs = new FieldElement[]{addR, addQ};
        return new EdwardsPoint(curve, nx, ny, zs);
    }

    // a * (passE)^2, where passE defaults to the square of passR
    public final Curve25519FieldElement deriveZ(Curve25519FieldElement passR, int[] passE){

        // b is the curve's coefficientA.
        Curve25519FieldElement b = (Curve25519FieldElement) curve.coefficientA;
        int[] rLimbs =  passR.limbs;
        // A passR of one returns the curve's a itself, not a new element.
        if(Nat256.isOne(rLimbs))
        {
            return b;
        }
        Curve25519FieldElement curve25519FieldElement =  new Curve25519FieldElement();
        int[] ebuf = curve25519FieldElement.limbs;
        // With no passE, passR is squared into the result buffer first, so the result is a·passR⁴;
        // for passR = Z that is a·Z⁴. The next square then reads and writes that same buffer.
        if(passE == null){
            Curve25519Field.square(passR.limbs, ebuf);
            passE = ebuf;
        }
        Curve25519Field.square(passE, ebuf);
        Curve25519Field.multiply(ebuf, b.limbs, ebuf);
        return curve25519FieldElement;
    }

    public EdwardsPoint(Curve2 curve, FieldElement x, FieldElement y){
        super(curve, x, y);
    }

    public EdwardsPoint(Curve2 curve, FieldElement x, FieldElement y, FieldElement[] zs){
        super(curve, x, y, zs);
    }

}
