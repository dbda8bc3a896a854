/*
 * Formats a signed millisecond duration as text such as "1h 2m 5s", using localized short unit
 * suffixes, and omits any unit that is zero. It also exposes two shared SimpleDateFormat holders,
 * both built by SdfFactory: one with argument 4 and one with argument 8.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class DurationFormat {

    public static final Logger5<SimpleDateFormat> localFormat = new Logger5<>(new SdfFactory(4));

    public static final Logger5<SimpleDateFormat> isoFormat = new Logger5<>(new SdfFactory(8));

    public static String formatDuration(long j) {
        // Durations under one second in either direction would show no unit at all, so they return
        // "0". For example, 999 and -999 both give "0".
        if (-999 <= j && j < 1000) {
            return "0";
        }
        long abs = Math.abs(j);
        // Components come from the absolute value. For example, 3,725,000 ms gives 5 seconds, 2
        // minutes and 1 hour.
        long j2 = (abs / 1000) % 60;
        long j3 = (abs / 60000) % 60;
        long j4 = abs / 3600000;
        StringBuilder sb = new StringBuilder();
        if (j < 0) {
            // Code point 8211 is an en dash, used as the minus sign; the following part is then
            // separated from it by a space.
            sb.append((char) 8211);
        }
        if (j4 > 0) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(j4);
            Context context = App.appContext;
            if (context == null) {
                context = null;
            }
            sb.append(CodeValidator.normalize(context.getString(R.string.hours_short)));
        }
        if (j3 > 0) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(j3);
            Context context2 = App.appContext;
            if (context2 == null) {
                context2 = null;
            }
            sb.append(CodeValidator.normalize(context2.getString(R.string.minutes_short)));
        }
        if (j2 > 0) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(j2);
            Context context3 = App.appContext;
            sb.append(CodeValidator.normalize((context3 != null ? context3 : null).getString(R.string.seconds_short)));
        }
        return sb.toString();
    }
}
