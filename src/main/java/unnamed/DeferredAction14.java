/*
 * Deferred Function0 whose kind picks the action. Kind 0 treats target as an Activity and argument
 * as a Function0, and passes both to Navigation.launch. Any other kind sets argument as the search
 * query of the VodScreen target.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;

public final class DeferredAction14 implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Arguments arrive in the order target, argument, kind.
     */
    public DeferredAction14(Object t, Object a, int k) {
        kind = k;
        target = t;
        argument = a;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Activity activity = (Activity) target;
                Function0 onDenied = (Function0) argument;
                Navigation.launch(onDenied, activity);
                return Unit.INSTANCE;
            }
            default: {
                ((VodScreen) target).setSearchQuery((String) argument);
                return Unit.INSTANCE;
            }
        }
    }
}
