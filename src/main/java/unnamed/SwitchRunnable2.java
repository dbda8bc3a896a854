/*
 * Runs one of five deferred actions on a single stored target, chosen by kind: dismiss a TaskHost,
 * cancel the scheduled refresh and call an optional callback, return the target as a String,
 * invoke a callback, or clear a VodScreen's search query.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.Unit;

public final class SwitchRunnable2 implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchRunnable2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj2 = this.target;
        switch (kind) {
            case 0: {
                TaskHost taskHost = (TaskHost) obj2;
                taskHost.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                Logger5 handler = Clock.mainHandler;
                // The refresh is cancelled before the callback runs, and a null callback means
                // only the cancel happens.
                Clock.cancel(ScheduledRefresh.INSTANCE);
                Function0 callback = (Function0) obj2;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2:
                return (String) obj2;
            case 3:
                ((kotlin.jvm.functions.Function0) obj2).invoke();
                return Unit.INSTANCE;
            default:
                ((VodScreen) obj2).setSearchQuery(null);
                return Unit.INSTANCE;
        }
    }
}
