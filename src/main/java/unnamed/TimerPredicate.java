/*
 * Function that tests whether its argument equals expected. On a match it can first move a
 * PinManager deadline to the current time plus Clock.offset. It then posts action to the Handler
 * held by Clock.HANDLER and returns true; otherwise it returns false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.os.Handler;

public final class TimerPredicate implements Function1 {
    public final String expected;
    public final boolean updateDeadline;
    public final int type;
    public final Function0 action;

    public TimerPredicate(int type, Function0 action, String expected, boolean updateDeadline) {
        this.expected = expected;
        this.updateDeadline = updateDeadline;
        this.type = type;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to String, so an argument of any other type throws
        // ClassCastException.
        boolean equal = ObjectUtils.areEqual((String) obj, expected);
        if (!equal) {
            return false;
        } else {
            if (updateDeadline) {
                // type 1 moves deadline1; any other type moves deadline0.
                if (type == 1) {
                    Logger5 handler = Clock.HANDLER;
                    PinManager.deadline1 = System.currentTimeMillis() + Clock.offset;
                } else {
                    Logger5 handler = Clock.HANDLER;
                    PinManager.deadline0 = System.currentTimeMillis() + Clock.offset;
                }
            }
            Logger5 handler = Clock.HANDLER;
            // A delay of -1 gives delayLong of -1, which is not positive, so the action is posted
            // at once.
            Integer delay = -1;
            long delayLong = delay.longValue();
            InvokeTask actionr = new InvokeTask(action);
            if (delayLong <= 0) {
                ((Handler) Clock.HANDLER.getValue()).post(actionr);
            } else {
                ((Handler) Clock.HANDLER.getValue()).postDelayed(actionr, delayLong);
            }
            // Boxed to Boolean, since Function1 returns Object.
            return true;
        }
    }
}
