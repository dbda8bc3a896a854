/*
 * One-argument callback whose behavior is picked by an integer switch fixed at construction. Each
 * switch value casts the argument to the type it expects, then returns a settings label, a number,
 * a flag, an option list or map, or runs a side effect and returns Unit. Many cases cast the
 * argument but never use it. Callers must pass the type the chosen case casts to, because a
 * non-null argument of another type makes the cast throw ClassCastException.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

final public class SettingsEntryProvider implements Function1 {
    /**
     * Selects the branch taken by invoke; any value not matched by cases 0 to 28 falls to the
     * default, which returns the no-guide string.
     */
    public final int switchId;
    public SettingsEntryProvider(int switchId) {
        this.switchId = switchId;
    }
    /**
     * The reloader is ignored; this constructor always selects case 0, which resets a
     * SessionCodec.
     */
    public SettingsEntryProvider(ProviderReloader reloader) {
        this.switchId = 0;
    }
    @Override
    final public Object invoke(Object obj) {
        switch (switchId) {
            case 0:
                ((SessionCodec) obj).reset();
                return Unit.INSTANCE;
            case 1: {
                ChannelLoader.ChannelData channelData = (ChannelLoader.ChannelData) obj;
                List items = ChannelLoader.categories;
                // The copy gets true as its first argument; the remaining arguments are passed
                // through exactly as written.
                return ChannelLoader.ChannelData.copy(channelData, true, null, 0, false, null, 62);
            }
            case 2: {
                ActionContext actionContext = (ActionContext) obj;
                // True when the channel preference's current value differs from preset 3, false
                // when the two are equal.
                return Boolean.valueOf(!ObjectUtils.equal(UpdateInstaller.channelPrefs.value(), PresetValue.of(3)));
            }
            case 3: {
                ActionContext actionContext = (ActionContext) obj;
                return new IntResult(96);
            }
            case 4:
                ((SessionCodec) obj).finish();
                return Unit.INSTANCE;
            case 5: {
                Channel2 channel = (Channel2) obj;
                // Returns whatever the adult-marker check reports for the channel's name.
                return AdultMarkers.containsAdultMarker(channel.name);
            }
            case 6: {
                ActionContext actionContext = (ActionContext) obj;
                return new IntResult(85);
            }
            case 7: {
                ActionContext actionContext = (ActionContext) obj;
                return DisplayModes.getRefreshRateDescriptions(actionContext);
            }
            case 8: {
                ActionContext actionContext = (ActionContext) obj;
                // Applies the saved display mode to the activity carried by the context.
                DisplayModeSwitcher.applySavedDisplayMode(actionContext.activity);
                return Unit.INSTANCE;
            }
            case 9: {
                ActionContext actionContext = (ActionContext) obj;
                return new IntResult(44);
            }
            case 10: {
                ActionContext actionContext = (ActionContext) obj;
                return new IntResult(42);
            }
            case 11: {
                ActionContext actionContext = (ActionContext) obj;
                return App.context.getString(R.string.cfg_t_adult_cat);
            }
            case 12: {
                ActionContext actionContext = (ActionContext) obj;
                return App.context.getString(R.string.cfg_exit_child_mode);
            }
            case 13: {
                ActionContext actionContext = (ActionContext) obj;
                return new IntResult(40);
            }
            case 14: {
                ActionContext actionContext = (ActionContext) obj;
                return App.context.getString(R.string.settings_extended);
            }
            case 15: {
                ActionContext actionContext = (ActionContext) obj;
                // Durations run from 5 to 60 in steps of 5, then 70 to 120 in steps of 10, then
                // 150 to 300 in steps of 30, which gives 24 entries.
                Iterable<Integer> seconds = Arrays.asList(new Integer[]{5, 10, 15, 20, 25, 30, 35, 40, 45, 50,
                        55, 60, 70, 80, 90, 100, 110, 120, 150, 180, 210, 240, 270, 300});
                // Kotlin's mapCapacity turns an expected entry count into a HashMap capacity at
                // the 0.75 load factor; for example, 24 entries give 33, so the map fills without
                // rehashing.
                int capacity = kotlin.collections.MapsKt.mapCapacity(IterableUtils.sizeOf(seconds, 10));
                // The capacity never drops below 16. LinkedHashMap keeps the ascending insertion
                // order of the durations.
                Map<String, String> map = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                for (Integer number : seconds) {
                    int value = number.intValue();
                    // The key is the bare number, such as "30", and the label appends the
                    // localized seconds word, giving "30 " followed by that word.
                    map.put(String.valueOf(value), value + " " + App.context.getString(R.string.seconds));
                }
                return map;
            }
            case 16: {
                ActionContext actionContext = (ActionContext) obj;
                return App.context.getString(R.string.cfg_section_backup);
            }
            case 17: {
                ActionContext actionContext = (ActionContext) obj;
                return App.context.getString(R.string.other_backup_options);
            }
            case 18: {
                ActionContext actionContext = (ActionContext) obj;
                boolean visible = false;
                // Visible only when AppFlags is enabled and either the current device profile is
                // unrestricted or the count setting, cast to int, is above zero.
                if (AppFlags.enabled) {
                    if (!((DeviceProfile.Info) DeviceProfiles.current.getValue()).restricted || ((int) AppSettings.countSetting.numberValue(true) > 0)) {
                        visible = true;
                    }
                }
                return Boolean.valueOf(visible);
            }
            case 19: {
                ActionContext actionContext = (ActionContext) obj;
                return App.context.getString(R.string.cfg_cat_recent);
            }
            case 20: {
                ActionContext actionContext = (ActionContext) obj;
                // Returns a boxed Integer, unlike cases 3, 6, 9, 10 and 13, which wrap their
                // numbers in IntResult.
                return 247;
            }
            case 21: {
                ActionContext actionContext = (ActionContext) obj;
                // True only for a context that is enabled and not hidden.
                return Boolean.valueOf(actionContext.enabled && !actionContext.hidden);
            }
            case 22: {
                ActionContext actionContext = (ActionContext) obj;
                AppSettings.Companion.getClass();
                Map<?, ?> players = AppPrefs.playerEntries();
                ArrayList<Pair2> entries = new ArrayList<>(players.size());
                for (Map.Entry<?, ?> entry : players.entrySet()) {
                    // Each entry's value is a Pair2 whose second element is a string resource id
                    // for the title.
                    int titleRes = ((Number) ((Pair2) entry.getValue()).second).intValue();
                    String title = "";
                    // An id of 0 leaves the title empty instead of looking up a resource.
                    if (titleRes != 0) {
                        title = App.context.getString(titleRes);
                    }
                    entries.add(new Pair2(entry.getKey(), title));
                }
                ArrayList<Pair2> available = new ArrayList<>();
                for (Pair2 pair : entries) {
                    // the VLC player is only offered when it can be used
                    boolean keep = !ObjectUtils.equal(pair.first, "soft_vlc") || ProxyCheck.isAvailable();
                    if (keep) {
                        available.add(pair);
                    }
                }
                // The result keeps the iteration order of the player entries, minus any entry the
                // filter dropped.
                return ListUtils.toList(available);
            }
            case 23: {
                ActionContext actionContext = (ActionContext) obj;
                return App.context.getString(R.string.cfg_ign_last_codec);
            }
            case 24: {
                ActionContext actionContext = (ActionContext) obj;
                Context appContext = App.context;
                String str2 = appContext.getString(R.string.no);
                // The first option has an empty key and the localized "no" label; the others pair
                // a short key with a fixed resolution label.
                return ListUtils.listOf(new Pair2("", str2), new Pair2("sd", "SD (480p)"), new Pair2("hd", "HD (720p)"), new Pair2("fhd", "Full HD (1080p)"), new Pair2("4k", "4K (1440p, 2160p, 4320p)"));
            }
            case 25: {
                ActionContext actionContext = (ActionContext) obj;
                boolean enabled = AppSettings.toggleSetting.booleanValue(true);
                // Copies the toggle setting into a static field on AppState2, so later readers of
                // that field see the setting's value as of this call.
                AppState2.enabled = enabled;
                return Unit.INSTANCE;
            }
            case 26: {
                ActionContext actionContext = (ActionContext) obj;
                return App.context.getString(R.string.cfg_prev_n_desc);
            }
            case 27: {
                ActionContext actionContext = (ActionContext) obj;
                return App.context.getString(R.string.scroll_speed_for_desc);
            }
            case 28: {
                ActionContext actionContext = (ActionContext) obj;
                // Uses a cleaner built with a null argument and calls cleanOldFrames with true.
                new ArchiveCleaner(null).cleanOldFrames(true);
                return Unit.INSTANCE;
            }
            default: {
                ActionContext actionContext = (ActionContext) obj;
                // Reached for switch value 29 and for any other value not handled above.
                return App.context.getString(R.string.no_teleguide);
            }
        }
    }
}
