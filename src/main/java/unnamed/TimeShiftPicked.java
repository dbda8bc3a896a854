package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies the minutes chosen in the time-shift picker (TimeShiftUtils.showTimeShiftPicker): the
 * change callback gets them as a Timeout2, or null for no shift, as TimeShiftUtils.toOffset gives.
 */
public final class TimeShiftPicked implements Function1 {
    public final Function1 change;

    public TimeShiftPicked(Function1 change) {
        this.change = change;
    }

    @Override
    public final Object invoke(Object obj) {
        long minutes = ((Number) obj).longValue();
        this.change.invoke(minutes != 0L ? new Timeout2(minutes * 60000L) : null);
        return Unit.INSTANCE;
    }
}
