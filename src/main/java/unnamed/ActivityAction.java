/*
 * Zero-argument function that, when invoked, passes its callback and activity to
 * ActivityHelper.show with 12 for type 0, or to PinManager.requestPin with 1 for any other type,
 * and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;

public final class ActivityAction implements Function0 {
    public final Activity activity;
    public final Function0 callback;
    public final int type;

    /**
     * Arguments come in the order type, callback, activity, which differs from the field order.
     */
    public ActivityAction(int i, Function0 function0, Activity activity) {
        this.type = i;
        this.activity = activity;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ActivityHelper.show(12, this.callback, this.activity);
                return Unit.INSTANCE;
            default:
                PinManager.requestPin(1, this.callback, this.activity);
                return Unit.INSTANCE;
        }
    }
}
