package unnamed;

import android.icu.text.DateFormat;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** UTC calendars and skeleton date formats for the date picker texts (DateFormatter). */
public final class CalendarSource {
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /** Today at 00:00 in UTC, for the local date of now. */
    public static Calendar now() {
        Calendar local = Calendar.getInstance();
        Calendar today = calendarOf(null);
        today.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return today;
    }

    /** A UTC calendar at the time of source, or at the epoch when source is null. */
    public static Calendar calendarOf(Calendar source) {
        Calendar calendar = Calendar.getInstance(UTC);
        if (source == null) {
            calendar.clear();
        } else {
            calendar.setTimeInMillis(source.getTimeInMillis());
        }
        return calendar;
    }

    /** The locale's format for the skeleton (API 24 and later), in UTC. */
    public static DateFormat dateFormatFor(Locale locale, String skeleton) {
        DateFormat format = DateFormat.getInstanceForSkeleton(skeleton, locale);
        format.setTimeZone(android.icu.util.TimeZone.getTimeZone("UTC"));
        return format;
    }
}
