/*
 * Supplies the values and actions of settings rows as a Function1 over an ActionContext, with a
 * selector fixed at construction choosing among cases 0–28 and a default. Many cases return a
 * label resolved through App.appContext at call time. Others return fixed numbers or IntResult
 * objects, build ordered key-to-label option maps, or report whether a row is shown or usable.
 * Cases 9 and 27 act instead: one resets the picture scale settings and the other opens the system
 * exact-alarm screen.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import unnamed.AppState;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecordingFiles;

public final class OptionsProvider implements Function1 {
    public final int selector;

    public OptionsProvider(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object actionContext) {
        // Every branch casts its argument to ActionContext, so an argument of any other type
        // throws ClassCastException.
        int i = this.selector;
        // Only case 27 reads this variable, for its error message; it stays null unless
        // App.appContext is set.
        Context context = null;
        switch (i) {
            case 0:
                {
                    // Label cases like this one resolve the string on every call rather than
                    // caching it.
                    ActionContext action = (ActionContext) actionContext;
                    Context appContext = App.appContext;
                    if (appContext == null) {
                        appContext = null;
                    }
                    return appContext.getString(R.string.vod_separate_entries);
                }
            case 1:
                {
                    ActionContext action = (ActionContext) actionContext;
                    Context appContext = App.appContext;
                    if (appContext == null) {
                        appContext = null;
                    }
                    return appContext.getString(R.string.streams_just_started);
                }
            case 2:
                {
                    ActionContext action = (ActionContext) actionContext;
                    Context appContext = App.appContext;
                    if (appContext == null) {
                        appContext = null;
                    }
                    return appContext.getString(R.string.cfg_section_picture);
                }
            case 3:
                {
                    ActionContext action = (ActionContext) actionContext;
                    // This case returns a new IntResult built from a fixed value, not a string.
                    return new IntResult(95);
                }
            case 4:
                {
                    ActionContext action = (ActionContext) actionContext;
                    Context appContext = App.appContext;
                    if (appContext == null) {
                        appContext = null;
                    }
                    return appContext.getString(R.string.cfg_t_sub_size);
                }
            case 5:
                {
                    ActionContext action = (ActionContext) actionContext;
                    Context appContext = App.appContext;
                    if (appContext == null) {
                        appContext = null;
                    }
                    return appContext.getString(R.string.switch_audio_sw);
                }
            case 6:
                {
                    ActionContext action = (ActionContext) actionContext;
                    Context chooserContext = App.appContext;
                    if (chooserContext == null) {
                        chooserContext = null;
                    }
                    // The option map is built in this order: "-1" for the external player chooser,
                    // "0" for switch instantly with the channel selection title, and "-2" for
                    // switch instantly with the next-item title. After those come "1" to "10",
                    // then "999" for always.
                    Map chooserOption = Collections.singletonMap("-1", chooserContext.getString(R.string.cfg_ext_player_chooser));
                    Context instantContext = App.appContext;
                    if (instantContext == null) {
                        instantContext = null;
                    }
                    String instantLabel = instantContext.getString(R.string.switch_instantly);
                    Context channelContext = App.appContext;
                    if (channelContext == null) {
                        channelContext = null;
                    }
                    // The "0" entry's label is the switch_instantly text followed by the channel
                    // selection title in parentheses, for example "<instant> (<channel>)".
                    LinkedHashMap withChannel = ListUtils.plus(chooserOption, Collections.singletonMap("0", instantLabel + " (" + channelContext.getString(R.string.player_menu_select_channel_title) + ")"));
                    Context instantNextContext = App.appContext;
                    if (instantNextContext == null) {
                        instantNextContext = null;
                    }
                    String instantNextLabel = instantNextContext.getString(R.string.switch_instantly);
                    Context nextContext = App.appContext;
                    if (nextContext == null) {
                        nextContext = null;
                    }
                    LinkedHashMap withNext = ListUtils.plus(withChannel, Collections.singletonMap("-2", instantNextLabel + " (" + nextContext.getString(R.string.cfg_play_action_next) + ")"));
                    IntProgression range = new IntRange(1, 10, 1);
                    ArrayList entries = new ArrayList(IterableUtils.sizeOf(range, 10));
                    Iterator iterator = range.iterator();
                    while (((IntProgressionIterator) iterator).hasNext) {
                        int nextInt = ((IntIteratorNext) iterator).nextInt();
                        // Each number n from 1 to 10 is added as the pair "n" → "n", so key and
                        // label are the same digits.
                        PairLists.addPair(String.valueOf(nextInt), String.valueOf(nextInt), entries);
                    }
                    Map withNumbers = ListUtils.plusPairs(withNext, entries);
                    Context alwaysContext = App.appContext;
                    if (alwaysContext == null) {
                        alwaysContext = null;
                    }
                    return ListUtils.plus(withNumbers, Collections.singletonMap("999", alwaysContext.getString(R.string.always)));
                }
            case 7:
                {
                    ActionContext action = (ActionContext) actionContext;
                    Context appContext = App.appContext;
                    if (appContext == null) {
                        appContext = null;
                    }
                    return appContext.getString(R.string.assume_long_buffering_as_error);
                }
            case 8:
                {
                    ActionContext action = (ActionContext) actionContext;
                    Context appContext = App.appContext;
                    if (appContext == null) {
                        appContext = null;
                    }
                    return appContext.getString(R.string.cfg_section_playback);
                }
            case 9:
                {
                    ActionContext action = (ActionContext) actionContext;
                    Settings2.AnalyticsLogger analyticsLogger = Settings2.companion;
                    Settings2 scaleMode = Settings2.SCALE_MODE;
                    // Case 9 writes scale mode "Fit" and scale percent 110 together through one
                    // update call.
                    Pair3 scaleModeEntry = new Pair3(scaleMode, "Fit");
                    Settings2 scalePercent = Settings2.SCALE_PERCENT;
                    Integer percent = 110;
                    Map values = ListUtils.mapOf(scaleModeEntry, new Pair3(scalePercent, percent));
                    analyticsLogger.getClass();
                    Settings2.AnalyticsLogger.update(values, false);
                    // The row callback is optional; when it is set it runs only after the settings
                    // were written.
                    Function0<Unit> callback = action.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ActionContext action = (ActionContext) actionContext;
                    Context appContext = App.appContext;
                    if (appContext == null) {
                        appContext = null;
                    }
                    return appContext.getString(R.string.settings_player_pip_codec);
                }
            case 11:
                {
                    ActionContext action = (ActionContext) actionContext;
                    // Returns a fixed integer, boxed as the Object result.
                    return 1733;
                }
            case 12:
                {
                    ActionContext action = (ActionContext) actionContext;
                    // True only while this build is not restricted (BuildConfigFlags, as the other settings rows read it).
                    return !BuildConfigFlags.restricted;
                }
            case 13:
                {
                    ActionContext action = (ActionContext) actionContext;
                    Context appContext = App.appContext;
                    if (appContext == null) {
                        appContext = null;
                    }
                    return appContext.getString(R.string.cfg_play_deny_hud_on_update);
                }
            case 14:
                {
                    ActionContext action = (ActionContext) actionContext;
                    // Returns a different fixed integer, also boxed as the Object result.
                    return 1479;
                }
            case 15:
                {
                    ActionContext action = (ActionContext) actionContext;
                    Context defaultContext = App.appContext;
                    if (defaultContext == null) {
                        defaultContext = null;
                    }
                    String defaultLabel = defaultContext.getString(R.string.by_default);
                    // capitalize the first character
                    if (defaultLabel.length() > 0) {
                        StringBuilder sb = new StringBuilder();
                        char charAt = defaultLabel.charAt(0);
                        // A lowercase first character is titlecased for the default locale and the
                        // rest is appended from index 1; an empty label passes through unchanged.
                        defaultLabel = StringHelpers.appendFrom(sb, Character.isLowerCase(charAt) ? Preconditions2.titlecase(charAt, Locale.getDefault()) : String.valueOf(charAt), defaultLabel, 1);
                    }
                    Pair3 defaultEntry = new Pair3("-2", defaultLabel);
                    Context neverContext = App.appContext;
                    if (neverContext == null) {
                        neverContext = null;
                    }
                    String neverLabel = neverContext.getString(R.string.never);
                    // The map starts with "-2" for the default and "-1" for never, ahead of the
                    // timed entries.
                    Map options = ListUtils.mapOf(defaultEntry, new Pair3("-1", neverLabel));
                    Iterable seconds = (Iterable) Arrays.asList(new Integer[]{2, 3, 5, 7, 10, 15, 20, 30, 60, 90, 120, 150});
                    ArrayList entries = new ArrayList(IterableUtils.sizeOf(seconds, 10));
                    for (Number number : (Iterable<Number>) seconds) {
                        int intValue = number.intValue();
                        // Keys are milliseconds and labels are seconds; for example, 5 becomes key
                        // "5000" with label "5 " plus the seconds string.
                        String millis = String.valueOf(intValue * 1000);
                        Context secondsContext = App.appContext;
                        if (secondsContext == null) {
                            secondsContext = null;
                        }
                        PairLists.addPair(millis, StringConcat.of(intValue, " ", secondsContext.getString(R.string.seconds)), entries);
                    }
                    return ListUtils.plusPairs(options, entries);
                }
            case 16:
                {
                    ActionContext action = (ActionContext) actionContext;
                    // Each call returns a new empty ArrayList.
                    ArrayList list = new ArrayList();
                    HashMap<String, String> entries = AppFlags.stringMap;
                    return list;
                }
            case 17:
                {
                    ActionContext action = (ActionContext) actionContext;
                    // Returns the current value of SWITCH_SETTING as read by get(true).
                    return Settings2.SWITCH_SETTING.get(true);
                }
            case 18:
                {
                    ActionContext action = (ActionContext) actionContext;
                    Context appContext = App.appContext;
                    if (appContext == null) {
                        appContext = null;
                    }
                    return appContext.getString(R.string.cfg_t_video_preview);
                }
            case 19:
                {
                    ActionContext action = (ActionContext) actionContext;
                    // Returns another fixed integer as the row value.
                    return 43;
                }
            case 20:
                {
                    ActionContext action = (ActionContext) actionContext;
                    // The row counts as available only when the action is neither hidden nor
                    // disabled.
                    return !action.hidden && !action.disabled;
                }
            case 21:
                {
                    ActionContext action = (ActionContext) actionContext;
                    Context appContext = App.appContext;
                    if (appContext == null) {
                        appContext = null;
                    }
                    return appContext.getString(R.string.cfg_t_prov_ch_delete);
                }
            case 22:
                {
                    ActionContext action = (ActionContext) actionContext;
                    // Builds keys "1" to "24", each mapped to "n " plus the hours string, in a
                    // LinkedHashMap so the order is kept.
                    IntProgression range = new IntRange(1, 24, 1);
                    int capacity = MapCapacity.forSize(IterableUtils.sizeOf(range, 10));
                    // The map's initial capacity never drops below 16, whatever forSize returns.
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    LinkedHashMap hoursMap = new LinkedHashMap(capacity);
                    Iterator iterator = range.iterator();
                    while (((IntProgressionIterator) iterator).hasNext()) {
                        int nextInt = ((IntIteratorNext) iterator).nextInt();
                        String key = String.valueOf(nextInt);
                        Context hoursContext = App.appContext;
                        if (hoursContext == null) {
                            hoursContext = null;
                        }
                        hoursMap.put(key, nextInt + " " + hoursContext.getString(R.string.hours));
                    }
                    return hoursMap;
                }
            case 23:
                {
                    ActionContext action = (ActionContext) actionContext;
                    // Returns a new IntResult built from a fixed value.
                    return new IntResult(68);
                }
            case 24:
                {
                    ActionContext action = (ActionContext) actionContext;
                    // Same rule as case 20: true only when the action is neither hidden nor
                    // disabled.
                    return !action.hidden && !action.disabled;
                }
            case 25:
                {
                    ActionContext action = (ActionContext) actionContext;
                    Context appContext = App.appContext;
                    if (appContext == null) {
                        appContext = null;
                    }
                    return appContext.getString(R.string.cfg_freq_epg);
                }
            case 26:
                {
                    ActionContext action = (ActionContext) actionContext;
                    Context appContext = App.appContext;
                    if (appContext == null) {
                        appContext = null;
                    }
                    return appContext.getString(R.string.recording_import);
                }
            case 27:
                {
                    Activity activity = ((ActionContext) actionContext).activity;
                    // The exact-alarm settings screen exists only from API 31, so on older systems
                    // this case does nothing and just returns Unit.
                    if (Build.VERSION.SDK_INT >= 31) {
                        try {
                            // The package: URI points the settings screen at this app's own entry.
                            activity.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + activity.getPackageName())));
                        } catch (Exception e) {
                            UiHelper uiHelper = UiHelper.instance;
                            Context appContext = App.appContext;
                            if (appContext != null) {
                                context = appContext;
                            }
                            // Any failure to start the activity is reported to the user as a
                            // generic error message instead of being thrown.
                            UiHelper.showMessageNoDuration(uiHelper, activity, context.getString(R.string.error_occurred));
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    ActionContext action = (ActionContext) actionContext;
                    Context appContext = App.appContext;
                    if (appContext == null) {
                        appContext = null;
                    }
                    return appContext.getString(R.string.recording_pad_before);
                }
            default:
                {
                    ActionContext action = (ActionContext) actionContext;
                    // Every selector outside 0–28 lands here and reports whether recording storage
                    // is available.
                    return RecordingFiles.isStorageAvailable();
                }
        }
    }
}
