package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What happens when an unpaid user asks for a premium feature. With no hook the caller shows the
 * "requires premium" message itself.
 */
public final class PremiumHooks {
    public static volatile Function2<Activity, Object, Unit> onPremiumRequired;

    private PremiumHooks() {
    }
}
