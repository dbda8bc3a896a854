package unnamed;

/** A curve over the binary field of 2^m elements, reduced by x^m + x^k3 + x^k2 + x^k1 + 1 (a trinomial when k2 and k3 are 0). */
public abstract class BinaryCurveBase extends Curve2 {
    public final int m;
    public final int k1;
    public final int k2;
    public final int k3;

    protected BinaryCurveBase(int m, int k1, int k2, int k3) {
        this.m = m;
        this.k1 = k1;
        this.k2 = k2;
        this.k3 = k3;
    }
}
