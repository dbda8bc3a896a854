/*
 * Works like the first provider: a Function1 whose integer selector, fixed at construction, picks
 * what invoke returns for an ActionContext. The result is a localized label, a fixed integer or
 * IntResult, an option map from string keys to labels, or Unit after a side effect. The option
 * maps are built from integer lists, and each key is the numeric value as a string, sometimes
 * scaled to another unit. Cases 25 and 28 and every selector above 28 delegate to
 * OptionTexts.defaultText.
 */
package unnamed;

import kotlin.Unit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

// Labels, option values and actions for settings entries, chosen by variant.
public final class SettingsOptionProvider implements Function1 {
    /**
     * Set once in the constructor; invoke switches on it on every call.
     */
    public final int variant;

    public SettingsOptionProvider(int i) {
        variant = i;
    }

    /**
     * Every case casts e to ActionContext, so another argument type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object e) {
        int variant = this.variant;
        // Lower bound for the initial LinkedHashMap capacity in cases 20 and 23, applied whenever
        // mapCapacity gives a smaller value.
        int minCapacity = 16;
        switch (variant) {
            case 0:
                {
                    ActionContext it = (ActionContext) e;
                    return 1405;
                }
            case 1:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.cfg_t_zoom);
                }
            case 2:
                {
                    ActionContext it = (ActionContext) e;
                    // The singleton map from Collections.singletonMap rejects put, so the second
                    // values are combined with it through MapUtils.plus instead.
                    Map map = Collections.singletonMap("-1", App.appContext.getString(R.string.never));
                    Iterable values = (Iterable) Arrays.asList(new Integer[]{2, 3, 4, 5, 6, 8, 10, 12, 15, 20, 25, 30,
                            40, 50, 60});
                    ArrayList entries = new ArrayList<>(IterableUtils.sizeOf(values, 10));
                    for (Number number : (Iterable<Number>) values) {
                        int intValue = number.intValue();
                        String key = String.valueOf(intValue);
                        // Key and label share the number, for example 15 gives key "15" and label
                        // "15 seconds".
                        PairLists.addPair(key, StringConcat.of(intValue, " ", App.appContext.getString(R.string.seconds)), entries);
                    }
                    return MapUtils.plus(map, entries);
                }
            case 3:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.cfg_player_back);
                }
            case 4:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.cfg_t_pip_pos);
                }
            case 5:
                {
                    ActionContext it = (ActionContext) e;
                    // Wraps a fixed number in IntResult instead of returning a bare Integer.
                    return new IntResult(72);
                }
            case 6:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.cfg_t_clock);
                }
            case 7:
                {
                    ActionContext it = (ActionContext) e;
                    // HUD style map with keys "1" to "10", inserted in the order 9, 10, then 1 to
                    // 8. The plate, bar and large styles each appear twice, with the bottom
                    // variant on the lower key and the top variant on the next key.
                    String unified = App.appContext.getString(R.string.cfg_player_hud_unified);
                    Pair unifiedEntry = new Pair("9", unified);
                    String line = App.appContext.getString(R.string.cfg_player_hud_line);
                    Pair lineEntry = new Pair("10", line);
                    String first = App.appContext.getString(R.string.cfg_player_hud_1);
                    // Capitalize the first character
                    if (first.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        char charAt = first.charAt(0);
                        first = StringJoin.appendWithTail(builder,
                                Character.isLowerCase(charAt) ? kotlin.text.CharsKt.titlecase(charAt, Locale.getDefault())
                                : String.valueOf(charAt), first, 1);
                    }
                    Pair firstEntry = new Pair("1", first);
                    String plate = App.appContext.getString(R.string.cfg_player_hud_plate);
                    // Produces a label of the form "Plate (bottom)": the style name, a space, and
                    // the position in parentheses.
                    String plateBottom = ActionDispatcher4.concat(plate, " (", App.appContext.getString(R.string.on_bottom), ")");
                    Pair plateBottomEntry = new Pair("2", plateBottom);
                    String plate2 = App.appContext.getString(R.string.cfg_player_hud_plate);
                    String plateTop = ActionDispatcher4.concat(plate2, " (", App.appContext.getString(R.string.on_top), ")");
                    Pair plateTopEntry = new Pair("3", plateTop);
                    String compact = App.appContext.getString(R.string.cfg_player_hud_compact);
                    Pair compactEntry = new Pair("4", compact);
                    String bar = App.appContext.getString(R.string.cfg_player_hud_bar);
                    String barBottom = ActionDispatcher4.concat(bar, " (", App.appContext.getString(R.string.on_bottom), ")");
                    Pair barBottomEntry = new Pair("5", barBottom);
                    String bar2 = App.appContext.getString(R.string.cfg_player_hud_bar);
                    String barTop = ActionDispatcher4.concat(bar2, " (", App.appContext.getString(R.string.on_top), ")");
                    Pair barTopEntry = new Pair("6", barTop);
                    String large = App.appContext.getString(R.string.cfg_player_hud_large);
                    String largeBottom = ActionDispatcher4.concat(large, " (", App.appContext.getString(R.string.on_bottom), ")");
                    Pair largeBottomEntry = new Pair("7", largeBottom);
                    String large2 = App.appContext.getString(R.string.cfg_player_hud_large);
                    String largeTop = ActionDispatcher4.concat(large2, " (", App.appContext.getString(R.string.on_top), ")");
                    return MapUtils.mapOf(unifiedEntry, lineEntry, firstEntry, plateBottomEntry, plateTopEntry, compactEntry,
                            barBottomEntry, barTopEntry, largeBottomEntry, new Pair("8", largeTop));
                }
            case 8:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.cfg_play_deny_status);
                }
            case 9:
                {
                    ActionContext it = (ActionContext) e;
                    return 1308;
                }
            case 10:
                {
                    ActionContext it = (ActionContext) e;
                    String description = App.appContext.getString(R.string.settings_premium_toggle_btn_buy_no_ads_desc);
                    App app = App.appContext;
                    if (AppData.billing().product.getValue() != null) {
                        throw null;
                    }
                    return description;
                }
            case 11:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.settings_premium_toggle_btn_title);
                }
            case 12:
                {
                    ActionContext it = (ActionContext) e;
                    // Returns the current value of the twoClickInPreview setting, with true passed
                    // to get.
                    return SettingsDefaults.twoClickInPreview.get(true);
                }
            case 13:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.use2click_mode_in_preview);
                }
            case 14:
                {
                    ActionContext it = (ActionContext) e;
                    ChannelGroups.INSTANCE.getClass();
                    // Resets ChannelGroups and returns Unit; nothing is computed from the context.
                    ChannelGroups.reset();
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.cfg_prov_remove_sd_hd);
                }
            case 16:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.cfg_t_prov_ch_rename);
                }
            case 17:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.cfg_upd_channels);
                }
            case 18:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.cfg_channel_manager);
                }
            case 19:
                {
                    ActionContext it = (ActionContext) e;
                    // The value returned by billing() is discarded and Unit is returned.
                    AppData.billing();
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    ActionContext it = (ActionContext) e;
                    // Hour options 1 to 22, keyed by the hour count. mapCapacity(22) gives 30,
                    // which is above the 16 floor, so 30 is used.
                    IntProgression hours = new IntRange(1, 22, 1);
                    int capacity = kotlin.collections.MapsKt.mapCapacity(IterableUtils.sizeOf(hours, 10));
                    int size = capacity >= 16 ? capacity : minCapacity;
                    Map map = new LinkedHashMap<>(size);
                    Iterator iterator = hours.iterator();
                    // Reads the iterator's hasNext field directly rather than calling a method.
                    while (((IntProgressionIterator) iterator).hasNext) {
                        int nextInt = ((IntIteratorNext) iterator).nextInt();
                        String key = String.valueOf(nextInt);
                        map.put(key, nextInt + " " + App.appContext.getString(R.string.hours));
                    }
                    IntProgression days = new IntRange(1, 7, 1);
                    ArrayList entries = new ArrayList<>(IterableUtils.sizeOf(days, 10));
                    Iterator dayIterator = days.iterator();
                    while (((IntProgressionIterator) dayIterator).hasNext) {
                        int nextInt = ((IntIteratorNext) dayIterator).nextInt();
                        // Day keys are stored in hours, so 1 day gives "24" and 7 days gives
                        // "168". They cannot collide with hour keys, which stop at "22".
                        String key = String.valueOf(nextInt * 24);
                        PairLists.addPair(key, StringConcat.of(nextInt, " ", App.appContext.getString(R.string.days)), entries);
                    }
                    // Adds the day entries after the hour entries.
                    return MapUtils.plus(map, entries);
                }
            case 21:
                {
                    ActionContext it = (ActionContext) e;
                    return 2407;
                }
            case 22:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.recordings);
                }
            case 23:
                {
                    ActionContext it = (ActionContext) e;
                    // Minute options keyed by the minute count. For 7 values mapCapacity gives 10,
                    // so the 16 floor is used.
                    Iterable values = (Iterable) Arrays.asList(new Integer[]{0, 1, 2, 3, 5, 10, 15});
                    int capacity = kotlin.collections.MapsKt.mapCapacity(IterableUtils.sizeOf(values, 10));
                    int size = capacity >= 16 ? capacity : minCapacity;
                    Map map = new LinkedHashMap<>(size);
                    for (Number number : (Iterable<Number>) values) {
                        int intValue = number.intValue();
                        String key = String.valueOf(intValue);
                        String label;
                        if (intValue == 0) {
                            label = App.appContext.getString(R.string.no);
                        } else {
                            // formatDuration receives seconds, so 5 minutes is passed as 300 and
                            // formatted with the calling activity's resources.
                            label = TimeFormatUtils.formatDuration(it.activity.getResources(), intValue * 60);
                        }
                        map.put(key, label);
                    }
                    return map;
                }
            case 24:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.recording_auto_delete_desc);
                }
            case 25:
                // Delegates to the shared default text for the context.
                return OptionTexts.defaultText((ActionContext) e);
            case 26:
                {
                    ActionContext it = (ActionContext) e;
                    return new IntResult(47);
                }
            case 27:
                {
                    ActionContext it = (ActionContext) e;
                    // Returns a fixed fast-forward label.
                    return "\u23e9 FF";
                }
            case 28:
                return OptionTexts.defaultText((ActionContext) e);
            default:
                // Any selector above 28 also yields the shared default text.
                return OptionTexts.defaultText((ActionContext) e);
        }
    }
}
