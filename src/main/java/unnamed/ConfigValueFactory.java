/*
 * Holds one Function1 whose behaviour is chosen by the id passed to its constructor. invoke casts
 * its argument to ActionContext and switches on that id. Depending on the id, it returns a
 * localized label string, an IntResult, a Boolean condition, an ordered options map, the result of
 * DialogRenderer.describe, or Unit after showing a preset dialog. Ids 0 to 28 have their own
 * cases, and any other id reaches the default branch, which builds a preset map from
 * AppSettingsRegistry. Labels are read from App.appContext resources at call time, and the
 * instance keeps no state apart from the id.
 */
package unnamed;

import kotlin.collections.MapsKt;

import kotlin.Unit;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.AppSettingsRegistry;
import studio.daldefen.ottnavigator.R;

public final class ConfigValueFactory implements Function1 {
    /**
     * Selects the branch taken in invoke; it is set once in the constructor and never changes.
     */
    public final int $id;

    public ConfigValueFactory(int i2) {
        this.$id = i2;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.$id;
        // Used only as the true result of the boolean cases 13, 16 and 27.
        boolean z = true;
        switch (i) {
            case 0: {
                ActionContext receiver = (ActionContext) p0;
                Context context = App.appContext;
                if (context == null) {
                    context = null;
                }
                // Puts an up arrow and a space in front of the localized label.
                return "↑ ".concat(context.getString(R.string.remote_key_up));
            }
            case 1:
                return DialogRenderer.describe((ActionContext) p0);
            case 2: {
                ActionContext receiver = (ActionContext) p0;
                // Cases 2, 7 and 8 all return IntResult(47), while case 24 returns IntResult(51).
                return new IntResult(47);
            }
            case 3: {
                ActionContext receiver = (ActionContext) p0;
                return "F2";
            }
            case 4:
                return DialogRenderer.describe((ActionContext) p0);
            case 5:
                return DialogRenderer.describe((ActionContext) p0);
            case 6: {
                ActionContext receiver = (ActionContext) p0;
                Context context4 = App.appContext;
                if (context4 == null) {
                    context4 = null;
                }
                String string = context4.getString(R.string.select_preset);
                ItemAction itemAction = new ItemAction(receiver, 2);
                // The dialog gets the localized select_preset title and the ItemAction bound to
                // this receiver, and its items appear in the order they are added below.
                DialogBuilder optionsDlg = new DialogBuilder(12, itemAction, string, false);
                Context context5 = App.appContext;
                if (context5 == null) {
                    context5 = null;
                }
                // The first item is the localized default label and runs OptionAction(4). Its
                // optional arguments are left null or false, and both addItem calls pass the same
                // trailing 524286.
                DialogBuilder.addItem(optionsDlg, context5.getString(R.string.by_default), null, null, false, false, null,
                        null, null, null, null, null, false, null, null, false, null, null, null, new OptionAction(4), 524286);
                // The second item has the fixed label "STB 1" and runs LazyTask(6) instead.
                DialogBuilder.addItem(optionsDlg, "STB 1", null, null, false, false, null, null, null, null, null, null,
                        false, null, null, false, null, null, null, new LazyTask(6), 524286);
                // Shown only after both options are added, on the receiver's activity. The
                // callback itself returns Unit.
                optionsDlg.show(receiver.activity);
                return Unit.INSTANCE;
            }
            case 7: {
                ActionContext receiver = (ActionContext) p0;
                return new IntResult(47);
            }
            case 8: {
                ActionContext receiver = (ActionContext) p0;
                return new IntResult(47);
            }
            case 9: {
                ActionContext receiver = (ActionContext) p0;
                return "🔉 VOL+";
            }
            case 10:
                return DialogRenderer.describe((ActionContext) p0);
            case 11: {
                ActionContext receiver = (ActionContext) p0;
                Context context6 = App.appContext;
                if (context6 == null) {
                    context6 = null;
                }
                return context6.getString(R.string.hide_password);
            }
            case 12: {
                ActionContext receiver = (ActionContext) p0;
                // Minute choices are 14 values from 1 to 150, and each one is keyed by its own
                // number as text.
                Iterable minuteValues = (Iterable) Arrays.asList(new Integer[]{1, 2, 5, 10, 15, 20, 30, 40, 50, 60, 80, 100, 120, 150});
                // mapCapacity sizes the map for the 14 values with room for the load factor, and
                // the next line raises that to at least 16, so filling the map never forces a
                // resize.
                int minuteCapacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(minuteValues, 10));
                // LinkedHashMap keeps insertion order, so the options appear in the listed order.
                Map minuteOptions = new LinkedHashMap<>(minuteCapacity < 16 ? 16 : minuteCapacity);
                for (Number number : (Iterable<Number>) minuteValues) {
                    int it = number.intValue();
                    String key = String.valueOf(it);
                    Context context7 = App.appContext;
                    if (context7 == null) {
                        context7 = null;
                    }
                    // For example, 15 is stored as key "15" with the label "15 " plus the
                    // localized minutes word.
                    minuteOptions.put(key, it + " " + context7.getString(R.string.minutes));
                }
                // Hour choices run from 3 to 12.
                Iterable hourValues = (Iterable) Arrays.asList(new Integer[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12});
                int hourCapacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(hourValues, 10));
                Map hourOptions = new LinkedHashMap<>(hourCapacity < 16 ? 16 : hourCapacity);
                for (Number number : (Iterable<Number>) hourValues) {
                    int it = number.intValue();
                    // keys are stored in minutes
                    String key = String.valueOf(it * 60);
                    Context context8 = App.appContext;
                    if (context8 == null) {
                        context8 = null;
                    }
                    // For example, 3 hours gives key "180" and the label "3 " plus the localized
                    // hours word.
                    hourOptions.put(key, it + " " + context8.getString(R.string.hours));
                }
                // plus returns a new map with the minute entries first and the hour entries after
                // them. The key sets cannot clash, because minute keys stop at 150 and hour keys
                // start at 180.
                return MapsKt.plus(minuteOptions, hourOptions);
            }
            case 13: {
                ActionContext receiver = (ActionContext) p0;
                Logger5 pinState = PinManager.state;
                // True only when PinManager reports locked and pinSetting reads true. If the
                // manager is not locked, the setting is never read.
                return (!PinManager.isLocked() || !Settings.pinSetting.get(true)) ? false : z;
            }
            case 14: {
                ActionContext receiver = (ActionContext) p0;
                Context context9 = App.appContext;
                if (context9 == null) {
                    context9 = null;
                }
                return context9.getString(R.string.use_future_in_search);
            }
            case 15: {
                ActionContext receiver = (ActionContext) p0;
                Context context10 = App.appContext;
                if (context10 == null) {
                    context10 = null;
                }
                return context10.getString(R.string.device_type);
            }
            case 16: {
                ActionContext receiver = (ActionContext) p0;
                HashMap<String, String> stringMap = AppSettingsRegistry.stringMap;
                // True only when both hdEnabled and hdSupported are set.
                return (!AppSettingsRegistry.hdEnabled || !AppSettingsRegistry.hdSupported) ? false : z;
            }
            case 17: {
                ActionContext receiver = (ActionContext) p0;
                Context context11 = App.appContext;
                if (context11 == null) {
                    context11 = null;
                }
                return context11.getString(R.string.with_stats);
            }
            case 18: {
                ActionContext receiver = (ActionContext) p0;
                Context context12 = App.appContext;
                if (context12 == null) {
                    context12 = null;
                }
                return context12.getString(R.string.settings_player_pip_position_br);
            }
            case 19:
                // Returns the receiver's uri field as it is.
                return ((ActionContext) p0).uri;
            case 20:
                // Cases 1, 4, 5, 10, 20, 23 and 25 all hand the receiver to
                // DialogRenderer.describe.
                return DialogRenderer.describe((ActionContext) p0);
            case 21: {
                ActionContext receiver = (ActionContext) p0;
                Context context13 = App.appContext;
                if (context13 == null) {
                    context13 = null;
                }
                return context13.getString(R.string.pos_center_top);
            }
            case 22: {
                ActionContext receiver = (ActionContext) p0;
                Context context14 = App.appContext;
                if (context14 == null) {
                    context14 = null;
                }
                return context14.getString(R.string.pos_center_left);
            }
            case 23:
                return DialogRenderer.describe((ActionContext) p0);
            case 24: {
                ActionContext receiver = (ActionContext) p0;
                return new IntResult(51);
            }
            case 25:
                return DialogRenderer.describe((ActionContext) p0);
            case 26: {
                ActionContext receiver = (ActionContext) p0;
                Context context15 = App.appContext;
                if (context15 == null) {
                    context15 = null;
                }
                return context15.getString(R.string.cfg_t_guide_desc);
            }
            case 27: {
                ActionContext receiver = (ActionContext) p0;
                // True from API level 28 upward; for example, SDK_INT 27 gives false.
                return Build.VERSION.SDK_INT < 28 ? false : z;
            }
            case 28: {
                ActionContext receiver = (ActionContext) p0;
                Context context16 = App.appContext;
                if (context16 == null) {
                    context16 = null;
                }
                // Appends " 1" to the localized label.
                return context16.getString(R.string.cfg_t_extra_color).concat(" 1");
            }
            default: {
                ActionContext receiver = (ActionContext) p0;
                Context context17 = App.appContext;
                if (context17 == null) {
                    context17 = null;
                }
                // The default option uses the empty-string key and the localized by_default label.
                Map defaults = Collections.singletonMap("", context17.getString(R.string.by_default));
                Map entries = AppSettingsRegistry.entries();
                // Sized to the number of registry entries.
                ArrayList pairs = new ArrayList<>(entries.size());
                for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                    // Each pair uses the registry key as both the option key and its label, and
                    // the entry values are never read.
                    pairs.add(new Pair(entry.getKey(), entry.getKey()));
                }
                // With plus, later pairs win. An AppSettingsRegistry key of "" would replace the default
                // label.
                return MapsKt.plus(defaults, MapsKt.toMap(pairs));
            }
        }
    }
}
