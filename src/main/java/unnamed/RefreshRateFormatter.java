/*
 * Formats a display mode's refresh rate with at most two decimals, rounded half-even and without
 * trailing zeros. For example, 59.94f widens to 59.939998… and prints as 59.94.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.view.Display;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public final class RefreshRateFormatter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Display.Mode mode = (Display.Mode) obj;
        BigDecimal scale = BigDecimal.valueOf(mode.getRefreshRate()).setScale(2, RoundingMode.HALF_EVEN);
        // Zero is handled apart so that it prints as a plain "0"
        if (scale.signum() == 0) {
            scale = new BigDecimal(BigInteger.ZERO, 0);
        } else {
            scale = scale.stripTrailingZeros();
        }
        // toPlainString matters here: 60.00 strips to 6E+1, which still prints as 60.
        return scale.toPlainString();
    }
}
