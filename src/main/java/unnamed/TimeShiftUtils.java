/*
 * Works out a channel's time-shift offset, then uses it to show a picker or to build a shifted
 * timeline. resolveOffset tries three sources in turn and keeps the first one toOffset accepts.
 * createTimeline feeds that offset into a filter, map, filter chain over the given items.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;

import java.util.Arrays;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class TimeShiftUtils {

    /**
     * Sources are tried in order: the EPG program attribute, then the channel extra, then the
     * provider account's extras. Because toOffset rejects 0, a zero value falls through to the
     * next source, and null comes back only when all three fail.
     */
    public static Timeout2 resolveOffset(Channel2 channel) {
        Timeout2 it = toOffset((Integer) channel.getEpgProgram().attributes.get(""));
        if (it != null) {
            return it;
        }
        String v = channel.getExtra("");
        it = toOffset(v != null ? NumberParser.parseIntOrNull(10, v) : null);
        if (it != null) {
            return it;
        }
        Integer parsed = null;
        AccountManager accountManager = AccountManager.INSTANCE;
        StreamProvider provider = AccountManager.providerOf(channel);
        // Any missing link among provider, account, extras or the stored value leaves parsed null.
        if (provider != null) {
            Account2 account = provider.account;
            if (account != null) {
                MapCache<String, String> extras = account.extras;
                if (extras != null) {
                    String str = extras.get("");
                    if (str != null) {
                        parsed = NumberParser.parseIntOrNull(10, str);
                    }
                }
            }
        }
        return toOffset(parsed);
    }

    public static void showTimeShiftPicker(Activity activity, Timeout2 offset, String key, Function0 reset, Function1 change) {
        // Offset in steps of five minutes
        double steps = (offset != null ? offset.millis : 0L) / 60000.0 / 5.0;
        if (!Double.isNaN(steps)) {
            long currentOffset = Math.round(steps) * 5L;
            Context context = App.appContext;
            String title = context.getString(R.string.cfg_time_shift_from_utc).concat("");
            Context hoursContext = App.appContext;
            String hours = hoursContext.getString(R.string.hours_short);
            NumberPickerDialog$Step hourUnit = new NumberPickerDialog$Step(0, 12, 60L, hours, 0);
            Context minutesContext = App.appContext;
            String minutes = minutesContext.getString(R.string.minutes_short);
            List units = Arrays.asList(new NumberPickerDialog$Step[]{hourUnit, new NumberPickerDialog$Step(5, 2, 5L, minutes)});
            // The picker is bounded to minus and plus 720 minutes, twelve hours either way.
            kotlin.ranges.LongRange range = new kotlin.ranges.LongRange(-720L, 720L);
            TimeShiftPicked listener = new TimeShiftPicked(change);
            new NumberPickerDialog(title, currentOffset, units, range, reset, key, listener, null, 560).show(activity);
            return;
        }
        Checks.fail("Cannot round NaN value.");
    }

    public static FilteredIterable createTimeline(List items, Channel2 channel, long day) {
        Timeout2 offset = resolveOffset(channel);
        // Clock.offset shifts the system time before LimitReachedPredicate compares items with
        // day.
        long now = System.currentTimeMillis() + Clock.offset;
        // Items first pass ItemPredicate, then go through a DispatchingLambda built with the
        // resolved offset, and the mapped results are finally filtered by LimitReachedPredicate.
        FilteredIterable filtered = SequenceOps.filter(new IterableSequence(0, items), new ItemPredicate(8));
        DispatchingLambda mapper = new DispatchingLambda(3, offset);
        return SequenceOps.filter(new MappedSequence(filtered, mapper), new LimitReachedPredicate(day, now));
    }

    public static Timeout2 toOffset(Integer value) {
        if (value != null && value.intValue() != 0) {
            int intValue = value;
            // Small values are hours, larger ones seconds
            if (-12 <= intValue && intValue < 13) {
                long millis = StringUtils2.hoursToMillis(value);
                return new Timeout2(millis);
            }
            long millis = (long) (value.doubleValue() * 1000.0);
            return new Timeout2(millis);
        }
        return null;
    }
}
