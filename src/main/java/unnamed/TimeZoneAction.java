/*
 * Builds and shows a dialog listing the UTC offsets from -12 to +12 hours and marks the row that
 * matches the channel's current shift. Choosing a row writes the hour count into the channel's
 * guide data under "tz", storing null for 0. It then flushes the channel cache and opens the guide
 * menu again with the same activity and callbacks. The current shift is read once, when the dialog
 * is built.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The guide menu's time-zone row for a channel: the offsets from UTC -12 to +12 hours (0: none,
 * the guide's own times), the current one checked; the chosen one is stored as the channel's "tz"
 * in hours and the guide menu opens again.
 */
public final class TimeZoneAction implements Function0 {
    public final Activity activity;
    public final TimeShiftInfo current;
    public final Channel2 channel;
    public final Function0 callback;
    public final Function1 function1;
    public final Function1 function2;

    public TimeZoneAction(Activity activity, TimeShiftInfo current, Channel2 channel, Function0 callback, Function1 function1, Function1 function2) {
        this.activity = activity;
        this.current = current;
        this.channel = channel;
        this.callback = callback;
        this.function1 = function1;
        this.function2 = function2;
    }

    @Override
    public final Object invoke() {
        // These fields are copied into final locals so the anonymous row callbacks can capture
        // them.
        final Channel2 channel = this.channel;
        final Activity activity = this.activity;
        final Function0 callback = this.callback;
        final Function1 function1 = this.function1;
        final Function1 function2 = this.function2;
        // When there is no current shift, the comparison value is 0.
        long currentMillis = this.current != null ? this.current.millis : 0L;
        DialogBuilder dialog = new DialogBuilder(12, null, App.appContext.getString(R.string.cfg_time_shift_from_utc), false);
        // The loop produces 25 rows, running from -12 up to +12 in steps of one hour.
        for (int hours = -12; hours <= 12; hours++) {
            // The loop variable changes on every pass, so each row captures its own final copy of
            // it.
            final int value = hours;
            // The labels read "0", a bare number such as "-3" below zero, and a number with "+"
            // such as "+5" above zero.
            String label = hours == 0 ? "0" : (hours > 0 ? "+" + hours : String.valueOf(hours));
            // A row is checked when its hours, converted by StringUtils2.hoursToMillis, equal the
            // current shift in milliseconds.
            DialogBuilder.addItem(dialog, label, null, null, false, false, null, null, null, null, null, StringUtils2.hoursToMillis(Integer.valueOf(hours)) == currentMillis, false, null, null, false, null, null, null,
                    new Function0() {
                        @Override
                        public Object invoke() {
                            // Zero stores null rather than 0 under "tz". The put call takes the
                            // value first and the key second.
                            channel.getEpgProgram().put(value == 0 ? null : Integer.valueOf(value), "tz");
                            // The cache is flushed before the guide menu is rebuilt.
                            AppState2.channelCache.flushFast();
                            ChannelMenus.showEpgMenu(channel, callback, function1, function2, activity);
                            return Unit.INSTANCE;
                        }
                    }, 523262);
        }
        // The dialog is shown only once all the rows have been added.
        dialog.show(activity);
        return Unit.INSTANCE;
    }
}
