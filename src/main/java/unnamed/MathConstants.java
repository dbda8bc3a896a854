package unnamed;

import java.math.BigInteger;

public final class MathConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        new BigInteger("", 16);
        Math.log(10.0);
        Math.log(2.0);
    }
}
