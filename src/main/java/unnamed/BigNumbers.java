/*
 * Sets ZERO to 0 and, on class load, creates the BigInteger values 0, 1, 2 and 4 without keeping
 * them.
 */
package unnamed;

import java.math.BigInteger;

public final class BigNumbers {
    public static final int ZERO;

    static {
        ZERO = 0;
        BigInteger.valueOf(0);
        BigInteger.valueOf(1);
        BigInteger.valueOf(2);
        BigInteger.valueOf(4);
    }
}
