/*
 * Runs one of two activity callbacks, chosen by the kind given at construction. Kind 0 checks a
 * string against the child-lock setting and closes a screen when they match. Any other kind
 * performs a channel action on the stored activity.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.app.Activity;

public final class ActivityActionHandler implements Function1 {
    public final int kind;
    public final Activity activity;

    public ActivityActionHandler(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object json_array) {
        int i = this.kind;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                String callback_registry = (String) json_array;
                Settings2 value = Settings2.childLockSetting;
                boolean z = true;
                // Kind 0 returns true only when the input equals the setting value, and only then
                // is onScreenClosed called with the stored activity.
                if (ObjectUtils.equal(callback_registry, value.getValue(true))) {
                    DialogRenderer.onScreenClosed(activity, true);
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                Channel2 viewer_state = (Channel2) json_array;
                // Every kind other than 0 lands here, passes null as the third argument and yields
                // Unit rather than a value.
                ActionHelper.perform(activity, viewer_state, null);
                return Unit.INSTANCE;
        }
    }
}
