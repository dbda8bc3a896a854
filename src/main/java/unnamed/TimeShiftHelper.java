/*
 * Formats a subtitle offset for display and opens a picker to change it. formatOffset turns the
 * offset in milliseconds into a signed minutes-and-seconds string. showShiftDialog opens a
 * NumberPickerDialog at the current offset with minute, second and 100 ms steps, limited to one
 * hour either way. Its result goes through an IndexedLambda bound to the subtitle source.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class TimeShiftHelper {
    public static String formatOffset(SubtitleSource offsetVM) {
        String millis;
        Long l = offsetVM.offset;
        // Comparing with 0 unboxes offset, so a null offset throws, and a zero offset makes the
        // method return null.
        Number offsetMs = l == 0 ? null : l;
        String sign = null;
        if (offsetMs != null) {
            long ms = offsetMs.longValue();
            if (ms > 0) {
                sign = "+";
            } else if (ms < 0) {
                sign = "−";
            } else {
                sign = "";
            }
            // For example, -90500 ms gives sign "−", 1 minute and a remainder of 30500 ms, which
            // becomes "30.5". A value of 45000 ms instead takes the seconds-only branch, passing
            // "+", "45" and the seconds label to Keys.concat.
            offsetMs = Long.valueOf(Math.abs(ms) / 60000);
            Long ms2 = Long.valueOf(Math.abs(ms) % 60000);
            Context context = null;
            if (ms2 % 1000 == 0) {
                millis = String.valueOf(ms2 / 1000);
            } else {
                // Fractional seconds get one decimal in the default locale, so the separator may
                // be a comma.
                millis = String.format(Locale.getDefault(), "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(((double) ms2) / 1000.0d)}, 1));
            }
            long longValue = offsetMs.longValue();
            if (longValue == 0) {
                Context context2 = App.appContext;
                return Keys.concat(sign, millis, (context2 != null ? context2 : context).getString(R.string.seconds_short));
            }
            Context context4 = App.appContext;
            String minutes_short = (context4 != null ? context4 : context).getString(R.string.minutes_short);
            Context context7 = App.appContext;
            return Helpers2.appendTwo(new StringBuilder().append(sign).append(longValue).append(minutes_short).append(" "), millis, (context7 != null ? context7 : context).getString(R.string.seconds_short));
        }

        return null;
    }

    public static void showShiftDialog(Activity activity, SubtitleSource mCurrent, Function0 callback) {
        // App.appContext is used here without the null guard formatOffset has, so it must be set.
        String title = App.appContext.getString(R.string.subs_shift);
        long offset = mCurrent.offset;
        String string = App.appContext.getString(R.string.minutes_short);

        // The three steps are 60000, 1000 and 100 ms, labelled with the minute, second and
        // millisecond strings.
        NumberPickerDialog$Step minuteStep = new NumberPickerDialog$Step(0, 12, 60000L, string, 0);
        String string2 = App.appContext.getString(R.string.seconds_short);
        NumberPickerDialog$Step secondStep = new NumberPickerDialog$Step(0, 4, 1000L, string2, 0);
        String string3 = App.appContext.getString(R.string.millis_short);

        List<NumberPickerDialog$Step> ranges = Arrays.asList(minuteStep, secondStep, new NumberPickerDialog$Step(100, 8, 100L, string3, 0));
        // The LongRange keeps the chosen offset between -3600000 and 3600000 ms, that is, one hour
        // either way.
        new NumberPickerDialog(title, offset, ranges, new kotlin.ranges.LongRange(-3600000L, 3600000L), callback, null, null, new IndexedLambda(17, mCurrent), 384).show2(activity);
    }
}
