/*
 * Builds localized date strings from the platform's date formatters and the picker description
 * resources. formatAccessibleDate produces a full weekday, month and day text, with the year only
 * when it differs from the current year, and then wraps it in the today, start or end templates.
 * formatYearMonth gives a month-and-year text.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;

import java.util.TimeZone;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import studio.daldefen.ottnavigator.R;

public final class DateFormatter
{
    public static String formatAccessibleDate(Context context, long dateTime, boolean isToday, boolean isStart, boolean isEnd)
    {
        Calendar calendar;
        Calendar dateCalendar;
        String monthTemplate;
        calendar = CalendarSource.now();
        dateCalendar = CalendarSource.calendarOf(null);
        dateCalendar.setTimeInMillis(dateTime);

        // Calendar field 1 is YEAR, so dates in the current year use a skeleton without the year.
        if (calendar.get(1) == dateCalendar.get(1))
        {
            Locale locale = Locale.getDefault();
            if (Build.VERSION.SDK_INT >= 24)
            {
                monthTemplate = CalendarSource.dateFormatFor(locale, "MMMMEEEEd").format(new Date(dateTime));
            }
            else {
                // Before API 24 both branches use the FULL date style formatted in UTC, so the
                // year is not dropped for current-year dates.
                DateFormat df = DateFormat.getDateInstance(DateFormat.FULL, locale);
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                monthTemplate = df.format(new Date(dateTime));
            }
        }
        else {
            Locale locale = Locale.getDefault();
            if (Build.VERSION.SDK_INT >= 24)
            {
                monthTemplate = CalendarSource.dateFormatFor(locale, "yMMMMEEEEd").format(new Date(dateTime));
            }
            else {
                DateFormat df = DateFormat.getDateInstance(DateFormat.FULL, locale);
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                monthTemplate = df.format(new Date(dateTime));
            }
        }

        
        // The today template is applied first, so a start date that is also today gets both
        // wrappers, with the today text on the inside.
        if (isToday) {
            monthTemplate = String.format(context.getString(R.string.mtrl_picker_today_description), monthTemplate);
        }

        // Start takes precedence: when both flags are set, only the start template is applied.
        if (isStart) {
            return String.format( context.getString(R.string.mtrl_picker_start_date_description), monthTemplate);
        } else if (isEnd) {
            return String.format(context.getString(R.string.mtrl_picker_end_date_description), monthTemplate);
        } else {
            return monthTemplate;
        }    
    }

    public static String formatYearMonth(long milliseconds) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return CalendarSource.dateFormatFor(Locale.getDefault(), "yMMMM").format(new Date(milliseconds));
        } else {
            // Older platforms format with DateUtils in UTC, showing the year and suppressing the
            // day of the month.
            return DateUtils.formatDateTime(null, milliseconds, DateUtils.FORMAT_UTC | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
        }
    }
}
