/*
 * Binder interface whose descriptor b9 is the dotted name of the custom tabs engagement-signals
 * callback.
 */
package unnamed;

import android.os.IInterface;

public interface iz1 extends IInterface {
    String b9 = "android$support$customtabs$IEngagementSignalsCallback".replace('$', '.');
}
