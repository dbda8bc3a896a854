/*
 * Deferred action that, when invoked, asks AppAccess to open the held EPG program in the held
 * activity, passing false, and returns Unit so it can stand as a no-argument function.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;

public final class ActivityActionInvoker2 implements Function0 {
    public final Activity activity;
    public final EpgProgram dialogSpec;

    public ActivityActionInvoker2(Activity activity, EpgProgram dialogSpec) {
        this.activity = activity;
        this.dialogSpec = dialogSpec;
    }

    @Override
    public final Object invoke() {
        EpgProgram dialogData = this.dialogSpec;
        AppAccess.openProgram(this.activity, dialogData, false);
        return Unit.INSTANCE;
    }
}
