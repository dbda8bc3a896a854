/*
 * Keeps one SimpleDateFormat per thread for each pattern, since that class holds mutable state;
 * each ThreadLocal builds its formatter on the first get in that thread. Default-zone formatters
 * receive toLocalTime output, while formatGmtTime and formatDateTimeInZone format the value
 * unshifted. Relative-time and duration texts fill localized templates by replacing the literal
 * "10", and take short unit labels from cachedUnits, which are loaded from Resources on first use.
 * use12HourClock picks the AM/PM patterns for formatTime(long) and formatDateTime.
 */
package unnamed;

import kotlin.Unit;

import android.content.res.Resources;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Formatting helpers for clock times, dates, durations and relative times. Most take epoch
 * milliseconds on the offset clock (System.currentTimeMillis() plus Clock.offset) and pass
 * them through toLocalTime before formatting.
 */
public final class TimeFormatUtils {

    /**
     * Each formatter uses the default locale current when a thread first calls get, and the
     * default zone unless the static block sets another.
     */
    public static final ThreadLocal shortDateFormat;
    public static final ThreadLocal longDateFormat;
    public static final ThreadLocal monthDayFormat;
    public static final ThreadLocal yearMonthDayFormat;
    public static final ThreadLocal isoDateFormat;
    public static final ThreadLocal gmtTimeFormat;
    public static final ThreadLocal hourMinuteSecondFormat;
    /**
     * A WeekdayFormat, which yields a per-thread "EEE" weekday formatter.
     */
    public static final WeekdayFormat weekdayFormat;
    public static final ThreadLocal hourMinuteFormat;
    public static final ThreadLocal hourMinuteAmPmFormat;
    public static final ThreadLocal hourMinuteSecondAmPmFormat;
    /**
     * Normalized short unit labels: slot 0 holds days, 1 hours and 2 minutes. A null slot is
     * loaded on demand and, once set, keeps that text for the life of the process.
     */
    public static final String[] cachedUnits;
    /**
     * Volatile so a change written by one thread is seen by threads that format afterwards.
     */
    public static volatile boolean use12HourClock;

    public static String formatMonthDay(long j) {
        return ((SimpleDateFormat) monthDayFormat.get()).format(Long.valueOf(toLocalTime(j)));
    }

    public static String formatIsoDate(long j) {
        return ((SimpleDateFormat) isoDateFormat.get()).format(Long.valueOf(toLocalTime(j)));
    }


    public static String formatYearMonthDay(long j) {
        return ((SimpleDateFormat) yearMonthDayFormat.get()).format(Long.valueOf(toLocalTime(j)));
    }

    /**
     * Builds a fresh formatter on each call, so no ThreadLocal is needed. A null zone id keeps the
     * default zone, an id TimeZone.getTimeZone does not recognize yields GMT, and the value skips
     * toLocalTime.
     */
    public static String formatDateTimeInZone(long j, String str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
        if (str != null) {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(str));
        }
        return simpleDateFormat.format(Long.valueOf(j));
    }

    /**
     * Reads "[[h:]m:]s[.fraction]" into milliseconds. The text after the first '.' (char 46) is
     * taken as a plain millisecond count, then the last two ':' (char 58) split off seconds,
     * minutes and hours, each read through CodeValidator.toIntOrDefault with default 0. For
     * "1:02:03.5" that is 3,600,000 + 120,000 + 3,000 + 5 = 3,723,005. An empty string gives 0,
     * and a null one throws NullPointerException.
     */
    public static long parseDuration(String string) {
        if (string.isEmpty()) {
            return 0L;
        }
        int indexOf = string.indexOf(46);
        int hours = 0;
        int millis;
        if (indexOf != -1) {
            millis = CodeValidator.toIntOrDefault(0, string.substring(indexOf + 1));
            string = string.substring(0, indexOf);
        } else {
            millis = 0;
        }
        int lastIndexOf = string.lastIndexOf(58);
        int seconds;
        int minutes;
        if (lastIndexOf == -1) {
            seconds = CodeValidator.toIntOrDefault(0, string);
            minutes = 0;
        } else {
            seconds = CodeValidator.toIntOrDefault(0, string.substring(lastIndexOf + 1));
            String rest = string.substring(0, lastIndexOf);
            int lastIndexOf2 = rest.lastIndexOf(58);
            if (lastIndexOf2 == -1) {
                minutes = CodeValidator.toIntOrDefault(0, rest);
            } else {
                minutes = CodeValidator.toIntOrDefault(0, rest.substring(lastIndexOf2 + 1));
                // Hours are present only when a second colon was found.
                String hoursText = rest.substring(0, lastIndexOf2);
                // A leading colon, as in ":05:30", leaves this text empty, so hours stays 0.
                if (!hoursText.isEmpty()) {
                    hours = CodeValidator.toIntOrDefault(0, hoursText);
                }
            }
        }
        // hours * 3600 is computed in int before the long multiply, so hour counts above 596,523
        // overflow.
        return hours * 3600 * 1000L + minutes * 60 * 1000L + seconds * 1000L + millis;
    }

    /**
     * Removes Clock.offset and adds Clock.displayOffset, so the default-zone formatters show
     * display time.
     */
    public static long toLocalTime(long j) {
        // With offset 5,000 and displayOffset -3,600,000, an input of 1,000,005,000 becomes
        // 996,400,000.
        return j - Clock.offset + Clock.displayOffset;
    }

    public static String formatLongDate(long j) {
        return ((SimpleDateFormat) longDateFormat.get()).format(Long.valueOf(toLocalTime(j)));
    }

    public static String formatShortDate(long j) {
        return ((SimpleDateFormat) shortDateFormat.get()).format(Long.valueOf(toLocalTime(j)));
    }

    /**
     * Measures the absolute gap to the offset-clock now in whole minutes, truncating seconds, and
     * splits it into days, hours and minutes; 1,565 minutes gives 26 total hours, so 1 day, 2
     * hours and 5 minutes. Past times fill minutes_ago_10 and future ones in_n_minutes.
     */
    public static String formatRelativeTime(long j, Resources resources) {
        long now = System.currentTimeMillis() + Clock.offset;
        int totalMinutes = (int) (Math.abs(now - j) / 60000L);
        String[] strArr = cachedUnits;
        String daysUnit = strArr[0];
        if (daysUnit == null) {
            daysUnit = CodeValidator.normalize(resources.getString(R.string.days_short));
            strArr[0] = daysUnit;
        }
        String hoursUnit = strArr[1];
        if (hoursUnit == null) {
            hoursUnit = CodeValidator.normalize(resources.getString(R.string.hours_short));
            strArr[1] = hoursUnit;
        }
        int totalHours = totalMinutes / 60;
        int days = totalHours / 24;
        int minutes = totalMinutes % 60;
        int hours = totalHours % 24;
        // Equal times take the future path and, with 0 minutes, return in_1_minute.
        if (now > j) {
            String str = days > 0
                    ? days + daysUnit + " " + hours + hoursUnit + " " + minutes
                    : hours > 0 ? hours + hoursUnit + " " + minutes : Joiner.join(minutes, "", "");
            return resources.getString(R.string.minutes_ago_10).replace("10", str);
        }
        if (days > 0) {
            return resources.getString(R.string.in_n_minutes).replace("10", days + daysUnit + " " + hours + hoursUnit + " " + minutes);
        }
        if (hours > 0) {
            return resources.getString(R.string.in_n_minutes).replace("10", hours + hoursUnit + " " + minutes);
        }
        // Future gaps of 0 or 1 minutes use the fixed one-minute string.
        if (minutes <= 1) {
            return resources.getString(R.string.in_1_minute);
        }
        return resources.getString(R.string.in_n_minutes).replace("10", "" + minutes);
    }

    /**
     * Compares whole short-date strings, so any time on the matching displayed day counts. Today
     * is tried first, then a day earlier, then a day later; otherwise the short date itself is
     * returned.
     */
    public static String formatRelativeDay(long j) {
        String str = formatShortDate(j);
        if (str.equals(formatShortDate(System.currentTimeMillis() + Clock.offset))) {
            return App.appContext.getString(R.string.today);
        }
        if (str.equals(formatShortDate(System.currentTimeMillis() + Clock.offset - (long) (((double) 86400000) * 1.0d)))) {
            return App.appContext.getString(R.string.yesterday);
        }
        return str.equals(formatShortDate(System.currentTimeMillis() + Clock.offset + (long) (((double) 86400000) * 1.0d))) ? App.appContext.getString(R.string.tomorrow) : str;
    }

    /**
     * Takes seconds, truncated to whole minutes, and returns null when the magnitude is under 60.
     * For -3,900 that is 65 minutes, so 1 hour and 5 minutes, with the minutes padded to "05"
     * because an hour part exists, plus a leading "-".
     */
    public static String formatDuration(Resources resources, int i2) {
        boolean z;
        if (i2 < 0) {
            z = true;
        } else {
            z = false;
        }
        int abs = (Math.abs(i2) / 60) / 60;
        int minutes = (Math.abs(i2) / 60) % 60;
        if (abs == 0 && minutes == 0) {
            return null;
        }
        String str = "";
        if (abs > 0) {
            String e = Joiner.join(abs, "", "");
            String[] strArr = cachedUnits;
            String str2 = strArr[1];
            if (str2 == null) {
                String string = resources.getString(R.string.hours_short);
                str2 = CodeValidator.normalize(string);
                strArr[1] = str2;
            }
            str = Keys.concat3(e, str2, " ");
        }
        // Pads minutes to two digits only when an hour part precedes them.
        if (minutes < 10 && abs > 0) {
            str = str.concat("0");
        }
        String str3 = str + minutes;
        String[] strArr2 = cachedUnits;
        String str4 = strArr2[2];
        if (str4 == null) {
            String string2 = resources.getString(R.string.minutes_short);
            str4 = CodeValidator.normalize(string2);
            strArr2[2] = str4;
        }
        String h = Joiner.join(str3, str4);
        if (z) {
            return "-".concat(h);
        }
        return h;
    }

    /**
     * Includes seconds, unlike the two-argument overload.
     */
    public static String formatTime(long j) {
        long localTime = toLocalTime(j);
        if (use12HourClock) {
            return ((SimpleDateFormat) hourMinuteSecondAmPmFormat.get()).format(Long.valueOf(localTime));
        }
        return ((SimpleDateFormat) hourMinuteSecondFormat.get()).format(Long.valueOf(localTime));
    }

    /** Hours and minutes, in 12-hour form when twelveHour. */
    public static String formatTime(long j, boolean twelveHour) {
        return formatHourMinute(j, twelveHour);
    }

    public static String formatDate(long j) {
        return formatShortDate(j);
    }

    /** The short date and the time in the user's clock form. */
    public static String formatDateTime(long j) {
        return formatShortDate(j) + " " + formatHourMinute(j, use12HourClock);
    }

    /**
     * The 12-hour choice comes from the caller, not from use12HourClock.
     */
    public static String formatHourMinute(long j, boolean z) {
        long localTime = toLocalTime(j);
        if (z) {
            return ((SimpleDateFormat) hourMinuteAmPmFormat.get()).format(Long.valueOf(localTime));
        }
        return ((SimpleDateFormat) hourMinuteFormat.get()).format(Long.valueOf(localTime));
    }

    /**
     * Takes a minute count. Exactly 1 uses the fixed string; 60 or more splits into hours and
     * remaining minutes (135 gives 2, the hours label, then " 15"); anything else, including 0 or
     * negatives, is shown as the plain count.
     */
    public static String formatMinutesUntil(long j, Resources resources) {
        if (j == 1) {
            return resources.getString(R.string.in_1_minute);
        }
        if (j >= 60) {
            String[] strArr = cachedUnits;
            String e = strArr[1];
            if (e == null) {
                e = CodeValidator.normalize(resources.getString(R.string.hours_short));
                strArr[1] = e;
            }
            return resources.getString(R.string.in_n_minutes).replace("10", j / 60 + e + " " + j % 60);
        }
        return resources.getString(R.string.in_n_minutes).replace("10", "" + j);
    }


    /**
     * Formats the raw value in GMT without toLocalTime, so 3,723,000 ms gives "1:02:03"; hours are
     * not zero-padded and wrap after 24.
     */
    public static String formatGmtTime(long j) {
        return ((SimpleDateFormat) gmtTimeFormat.get()).format(Long.valueOf(j));
    }

    static {
        // initialValue runs once per thread, on that thread's first get, so no formatter is shared
        // across threads.
        gmtTimeFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                DateFormat dateFormat = new SimpleDateFormat("H:mm:ss", Locale.getDefault());
                // GMT keeps a millisecond count from being shifted by the device's zone.
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                return dateFormat;
            }
        };
        // Created but never kept.
        new ThreadLocal() {
            @Override
            public final Object initialValue() {
                DateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                return dateFormat;
            }
        };
        hourMinuteFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("HH:mm", Locale.getDefault());
            }
        };
        hourMinuteAmPmFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("h:mm a", Locale.getDefault());
            }
        };
        hourMinuteSecondFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            }
        };
        hourMinuteSecondAmPmFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("h:mm:ss a", Locale.getDefault());
            }
        };
        longDateFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault());
            }
        };
        shortDateFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("EEE, d MMM", Locale.getDefault());
            }
        };
        weekdayFormat = new WeekdayFormat();
        isoDateFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            }
        };
        yearMonthDayFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("yyyy MMM dd", Locale.getDefault());
            }
        };
        monthDayFormat = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("MMM dd", Locale.getDefault());
            }
        };
        // Created but never kept.
        new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("yyyyMMddHHmmss ZZZ", Locale.US);
            }
        };
        // Three slots, each null until its unit label is first needed.
        cachedUnits = new String[3];
    }
}
