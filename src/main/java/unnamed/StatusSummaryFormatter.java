/*
 * Turns an EpgSourceSummary into a one-line summary. The first part is a localized channel count
 * when there are any channels, and the second is the start and end dates once the load is done.
 * The parts are joined by " · ", and with neither part the result is null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;

import java.util.Arrays;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class StatusSummaryFormatter implements Function1 {
    public static final StatusSummaryFormatter INSTANCE = new StatusSummaryFormatter();

    @Override
    public final Object invoke(Object obj) {
        String string2;
        EpgSourceSummary epgProgress = (EpgSourceSummary) obj;
        int size = epgProgress.channels.size();
        // An empty channel list gives no count part rather than a count of zero.
        Integer num = size > 0 ? Integer.valueOf(size) : null;
        if (num != null) {
            int intValue = num.intValue();
            Context context = App.appContext;
            string2 = String.format((context == null ? null : context).getString(R.string.load_channels_count), Arrays.copyOf(new Object[]{Integer.valueOf(intValue)}, 1));
        } else {
            string2 = null;
        }
        long startTime = epgProgress.startTime;
        // the time range is shown only for a finished load
        Long lValueOf = startTime > 0L && epgProgress.status == ProgressState.DONE ? Long.valueOf(startTime) : null;
        String strFormatMonthDay;
        if (lValueOf != null) {
            // Both ends go through TimeFormatUtils.formatMonthDay with an en dash between them;
            // only startTime is tested, not endTime.
            strFormatMonthDay = StringConcat.concat(TimeFormatUtils.formatMonthDay(lValueOf.longValue()), " – ", TimeFormatUtils.formatMonthDay(epgProgress.endTime));
        } else {
            strFormatMonthDay = null;
        }
        String strJoin = CollectionUtils.join(ArrayUtils.nonNullList(new String[]{string2, strFormatMonthDay}), " · ", null, null, null, 62);
        // Null stands for no summary, so callers need not test for an empty string.
        if (strJoin.length() == 0) {
            strJoin = null;
        }
        return strJoin;
    }
}
