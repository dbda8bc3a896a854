/*
 * Shares BigInteger constants for zero through four; initializing the interface also runs
 * initialize, which creates a BigInteger for eight and drops it.
 */
package unnamed;

import java.math.BigInteger;

public interface BigIntegerConstants {
    BigInteger ZERO = BigInteger.valueOf(0L);
    BigInteger ONE = BigInteger.valueOf(1L);
    BigInteger TWO = BigInteger.valueOf(2L);
    BigInteger THREE = BigInteger.valueOf(3L);
    BigInteger FOUR = BigInteger.valueOf(4L);
    // Evaluated once when the interface is initialized.
    boolean initialized = initialize();

    static boolean initialize() {
        BigInteger.valueOf(8L);
        return true;
    }
}
