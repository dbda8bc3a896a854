package unnamed;

/**
 * Point whose precomp array holds Z at index 0 and a deriveZ value at index 1, filled lazily by
 * twice().
 */
public final class EdwardsPoint extends AbstractFieldElement
{
    @Override
    public final CurvePoint5 add(CurvePoint5 vd){
        // Infinity is the identity: if either operand is infinity, the other is returned as is.
        if(isInfinity()){
            return vd;
        } else if(vd.isInfinity()){
            return this;
        }
        else if(this == vd){
            return twice();
        }

        Curve25519FieldElement x1 = (Curve25519FieldElement) x;
        Curve25519FieldElement y1 = (Curve25519FieldElement) y;
        Curve25519FieldElement z1 = (Curve25519FieldElement) precomp[0];

        Curve25519FieldElement x2 = (Curve25519FieldElement) vd.x;
        Curve25519FieldElement  z2 = (Curve25519FieldElement) vd.getZ();
        Curve25519FieldElement w2 = (Curve25519FieldElement) vd.getT();

        // Elements are 8 int limbs; t0 is double width because it later holds the 16-limb value
        // compared with gLimbs.
        final int c = 8;
        int[] t0 = new int[c * 2];
        int[] t1 = new int[c];
        int[] t2 = new int[c];
        int[] t3 = new int[c];
        int[] t4 = new int[c];
        int[] t5 = new int[c];
        int[] t6 = new int[c];

        int[] z1Limbs = z1.limbs;
        boolean z1IsZero = BigIntegers.isZero(z1Limbs);
        int[] u2;
        int[] s2;
        // Zero z1 limbs skip the scaling, and x2 and z2 are used as they stand.
        if(z1IsZero)
        {
            u2 = x2.limbs;
            s2 = z2.limbs;
        }
        else
        {
            ChannelRequest.square(z1Limbs, t2);
            ChannelRequest.multiply(t2, x2.limbs, t1);
            ChannelRequest.multiply(t2, z1Limbs, t2);
            ChannelRequest.multiply(t2, z2.limbs, t2);
            u2 = t1;
            s2 = t2;
        }

        int[] w2Limbs = w2.limbs;
        boolean w2IsZero = BigIntegers.isZero(w2Limbs);
        int[] u1;
        int[] s1;
        // Same shortcut for a zero w2: x1 and y1 are used without scaling.
        if(w2IsZero)
        {
            u1 = x1.limbs;
            s1 = y1.limbs;
        }
        else
        {
            ChannelRequest.square(w2Limbs, t3);
            ChannelRequest.multiply(t3, x1.limbs, t0);
            ChannelRequest.multiply(t3, w2Limbs, t3);
            ChannelRequest.multiply(t3, y1.limbs, t3);
            u1 = t0;
            s1 = t3;
        }

        ChannelRequest.multiplyInto(u1, u2, t4);
        ChannelRequest.multiplyInto(s1, s2, t1);
        
        // Zero t4 with zero t1 falls back to twice(); zero t4 alone gives the point at infinity.
        if(BigIntegers.isZeroReduced(t4)){
            if(BigIntegers.isZeroReduced(t1)){
                return twice();
            }
            return curve.infinity();
        }

        ChannelRequest.square(t4, t5);
        ChannelRequest.multiply(t5, t4, t6);
        ChannelRequest.multiply(t5, u1, t2);

        final int[] f1 = ChannelRequest.fLimbs;

        int i = 0;
        // ORs all eight limbs so a single branch-free test can tell whether t6 is zero.
        for(int i2 = 0; i2 < 8; i2++){
            i |= t6[i2];
        }

        // true only when every limb of t6 is zero
        if((i >>> 1 | i & 1) - 1 >> 31 != 0)
        {
            BigIntegers.conditionalSubtract(f1, f1, t6);
        }
        else
        {
            BigIntegers.conditionalSubtract(f1, t6, t6);
        }

        BigIntegers.select(s1, t6, t0);
        // The carry out of this addition is passed to reduce so the top bit is not lost.
        i = BigIntegers.addWithCarry(t2, t2, t6);
        ChannelRequest.reduce(i, t6);
        // nx is built on t3 before t3 is reused on the next lines; keep this order.
        Curve25519FieldElement nx = new Curve25519FieldElement(t3);
        ChannelRequest.square(t1, t3);
        ChannelRequest.multiplyInto(t3, t6, t3);
        Curve25519FieldElement ny = new Curve25519FieldElement(t6);
        ChannelRequest.multiplyInto(t2, t3, t6);
        BigIntegers.subtract(t6, t1, t0);
        final int[] gLimbs = ChannelRequest.gLimbs;
        // adjust once when t0 is not below gLimbs
        if(BigIntegers.isGreaterOrEqual(16, t0, gLimbs))
        {
            // tt holds the running signed carry between limbs; the propagate helpers are called
            // only when it is nonzero.
            long tt = 0;

            tt += (t0[0] & 0xFFFFFFFFL) - (gLimbs[0] & 0xFFFFFFFFL);
            t0[0] = (int)tt;
            tt >>= 32;
            if(tt != 0)
            {
                tt = BigIntegers.propagateCarry(t0, 8, 1);
            }
            tt += (t0[8] & 0xFFFFFFFFL) + 19L;
            t0[8] = (int)tt;
            tt >>= 32;
            if(tt != 0)
            {
                tt = BigIntegers.propagateBorrow(t0, 15, 9);
            }
            t0[15] = (int)((t0[15] & 0xFFFFFFFFL) - (gLimbs[15] + 1 & 0xFFFFFFFFL) + tt);
        }
        ChannelRequest.normalize(t0, t6);
        Curve25519FieldElement nz = new Curve25519FieldElement(t4);

        // Result Z is scaled by each input's factor only if that factor is nonzero, matching the
        // shortcuts above.
        if(!z1IsZero){
            ChannelRequest.multiply(t4, z1Limbs, t4);
        }
        if(!w2IsZero){
            ChannelRequest.multiply(t4, w2Limbs, t4);
        }

        // t5 holds t4 squared, so passing it spares deriveZ one squaring; it is passed only when
        // both shortcuts were taken, and otherwise deriveZ squares nz itself.
        FieldElement[] z = new FieldElement[]{nz, (deriveZ(nz, (z1IsZero && w2IsZero) ? t5 : null))};

        return new EdwardsPoint(curve, nx, ny, z);
    }

    @Override
    public final CurvePoint5 negate(){
        // Infinity negates to itself; otherwise only y is negated, and the same precomp array goes
        // to the new point.
        if(this.isInfinity()){
            return this;
        }
        FieldElement pd = this.y.negate();
        return new EdwardsPoint(this.curve, this.x, pd, this.precomp);
    }

    @Override
    public final CurvePoint5 twice(){
        if(isInfinity()){
            return this;
        }

        FieldElement yCoord = y;
        boolean yIsZero = yCoord.isZero();
        // A point with zero y doubles to infinity.
        if(yIsZero){
            return curve.infinity();
        }

        Curve25519FieldElement x1 = (Curve25519FieldElement) x;
        Curve25519FieldElement y1 = (Curve25519FieldElement) yCoord;

        FieldElement[] zList = precomp;
        Curve25519FieldElement t4 = (Curve25519FieldElement) zList[0];
        Curve25519FieldElement t5 = (Curve25519FieldElement) zList[1];

        // First doubling computes index 1 and stores it back into this point's precomp, so later
        // calls reuse it.
        if(t5 == null){
            zList[1] = t5 = deriveZ(t4, null);
        }

        int[] t0 = new int[8];
        ChannelRequest.square(x1.limbs, t0);

        // C is the carry from this addition; it is added to the carry of the limb loop below
        // before reduce.
        int C = BigIntegers.addWithCarry(t0, t0, t0);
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

        int carry = C + (int)(sum >>> 32);
        ChannelRequest.reduce(carry, t0);

        int[] t1 = new int[8];
        ChannelRequest.negate(y1.limbs, t1);

        int[] t2 = new int[8];
        ChannelRequest.multiply(t1, y1.limbs, t2);

        int[] t3 = new int[8];
        ChannelRequest.multiply(t2, x1.limbs, t3);
        ChannelRequest.negate(t3, t3);

        int[] tmp4 = new int[8];
        ChannelRequest.square(t2, tmp4);

        ChannelRequest.negate(tmp4, tmp4);

        Curve25519FieldElement nx = new Curve25519FieldElement(t2);
        ChannelRequest.square(t0, t2);
        ChannelRequest.multiplyInto(t2, t3, t2);
        ChannelRequest.multiplyInto(t2, t3, t2);

        Curve25519FieldElement ny = new Curve25519FieldElement(t3);
        ChannelRequest.multiplyInto(t3, t2, t3);
        ChannelRequest.multiply(t3, t0, t3);
        ChannelRequest.multiplyInto(t3, tmp4, t3);

        Curve25519FieldElement addR = new Curve25519FieldElement(t1);
        // The multiply by Z is skipped when Z is zero.
        if(!BigIntegers.isZero(t4.limbs)){
            ChannelRequest.multiply(t1, t4.limbs, t1);
        }
        Curve25519FieldElement addQ = new Curve25519FieldElement(tmp4);

        ChannelRequest.multiply(tmp4, t5.limbs, tmp4);
        ChannelRequest.negate(tmp4, tmp4);

        FieldElement[] zs = new FieldElement[]{addR, addQ};
        return new EdwardsPoint(curve, nx, ny, zs);
    }

    // b * (passE)^2, where passE defaults to the square of passR
    public final Curve25519FieldElement deriveZ(Curve25519FieldElement passR, int[] passE){

        Curve25519FieldElement b = (Curve25519FieldElement) curve.b;
        int[] rLimbs =  passR.limbs;
        // Zero passR returns curve.b itself, not a new element.
        if(BigIntegers.isZero(rLimbs))
        {
            return b;
        }
        Curve25519FieldElement curve25519FieldElement =  new Curve25519FieldElement();
        int[] ebuf = curve25519FieldElement.limbs;
        if(passE == null){
            ChannelRequest.square(passR.limbs, ebuf);
            passE = ebuf;
        }
        ChannelRequest.square(passE, ebuf);
        ChannelRequest.multiply(ebuf, b.limbs, ebuf);
        return curve25519FieldElement;
    }

    public EdwardsPoint(Curve2 curve, FieldElement x, FieldElement y){
        super(curve, x, y);
    }

    public EdwardsPoint(Curve2 curve, FieldElement x, FieldElement y, FieldElement[] zs){
        super(curve, x, y, zs);
    }

}
