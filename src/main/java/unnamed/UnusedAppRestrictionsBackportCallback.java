/*
 * Declares the Binder interface descriptor, formed at class load by replacing each '$' in the
 * literal with '.'.
 */
package unnamed;

import android.os.IInterface;

public interface UnusedAppRestrictionsBackportCallback extends IInterface {
   String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportCallback".replace('$', '.');
}
