/*
 * One Function1 class serves many small callbacks: the taskId fixed at construction picks a switch
 * case. That case casts the argument to the type it expects and returns a label, a choice map, an
 * icon or size number, a flag, a MenuEntry, or Unit after a side effect. Cases 0–7, 10, 17 and 18
 * take an ActionContext, 8–9 take HintParams and 21–28 take a PlayerState. Case 14 takes an
 * Activity and clears the background and interstitial timing state. Passing the wrong argument
 * type for an id throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingStore;
import studio.daldefen.ottnavigator.ui.LauncherButtons;

public final class SettingsLambda implements Function1 {
    public final int taskId;

    public SettingsLambda(int i) {
        this.taskId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only cases 14 and 28 change these, so each starts at its default (false and null) on
        // every call.
        boolean result = false;
        WeakReference reference = null;
        switch (this.taskId) {
            case 0: {
                ActionContext appChooserAction = (ActionContext) obj;
                return App.appContext.getString(R.string.cfg_t_text_colors);
            }
            case 1: {
                ActionContext appChooserAction2 = (ActionContext) obj;
                Context appContext = App.appContext;
                String string = appContext.getString(R.string.random_choice);
                // Calling getClass dereferences Settings2.current, so a null instance fails here
                // with NullPointerException; the value itself is not used.
                Settings2.current.getClass();
                PaletteEntry settingEntry = PaletteEntry.pickPalette(Integer.MIN_VALUE, false);
                String str;
                // The picked palette's key is appended to each random-choice label; a missing
                // entry or key becomes an empty string, so the labels still build.
                if (settingEntry == null || (str = settingEntry.key) == null) {
                    str = "";
                }
                // Maps each random-choice key to its display text: the translated word, the style
                // list in brackets, a newline and the current palette key.
                Map map = MapUtils.mapOfPairs(
                        new Pair("rnd", StringConcat.concat(string, " [Solid, Glass, Transparent]\n", str)),
                        new Pair("rnds", StringConcat.concat(string, " [Solid]\n", str)),
                        new Pair("rndg", StringConcat.concat(string, " [Glass]\n", str)),
                        new Pair("rndt", StringConcat.concat(string, " [Transparent]\n", str)));
                Iterable values = (Iterable) PaletteEntry.ALL.getValue();
                // The size hint matches Kotlin's associate: collectionSizeOrDefault uses 10 when
                // the size is unknown, and mapCapacity scales for load factor. For example, 20
                // palettes give 20 / 0.75 + 1 = 27, while anything under 16 is raised to 16.
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));
                Map entries = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                for (PaletteEntry entry : (Iterable<PaletteEntry>) values) {
                    // Each palette key maps to itself, so the stored value and the shown text are
                    // the same.
                    entries.put(entry.key, entry.key);
                }
                // The result holds the four random options and every palette key.
                return MapUtils.merge(map, entries);
            }
            case 2: {
                ActionContext appChooserAction3 = (ActionContext) obj;
                return App.appContext.getString(R.string.cfg_trans_wind);
            }
            case 3: {
                ActionContext appChooserAction4 = (ActionContext) obj;
                // The wallpaper-glow choices: each mode's label is both key and shown text.
                Iterable iterableValues = studio.daldefen.ottnavigator.ui.views.WallpaperGlow.Mode.modes;
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterableValues, 10));
                Map linkedHashMap = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                for (studio.daldefen.ottnavigator.ui.views.WallpaperGlow.Mode mode : (Iterable<studio.daldefen.ottnavigator.ui.views.WallpaperGlow.Mode>) iterableValues) {
                    linkedHashMap.put(mode.label, mode.label);
                }
                return linkedHashMap;
            }
            case 4: {
                ActionContext chooserAction = (ActionContext) obj;
                return new IntResult(37);
            }
            case 5: {
                ActionContext appChooserAction5 = (ActionContext) obj;
                String string2 = App.appContext.getString(R.string.select_from_gallery);
                // Only the first character changes, and only when it is lower case, using title
                // case for the default locale. For example, "select from gallery" becomes "Select
                // from gallery". An empty string is returned unchanged.
                if (string2.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    char firstChar = string2.charAt(0);
                    string2 = sb.append(Character.isLowerCase(firstChar) ? Preconditions2.toTitleCase(firstChar, Locale.getDefault())
                            : String.valueOf(firstChar)).append(string2, 1, string2.length()).toString();
                }
                return string2;
            }
            case 6: {
                ActionContext stubAction = (ActionContext) obj;
                // Shown only when all four hold: the registry flag is on, the action is visible,
                // the action is not locked, and the ads setting reads true.
                return studio.daldefen.ottnavigator.AppSettingsRegistry.enabled && stubAction.visible && !stubAction.locked && Settings2.adsEnabled.get(true);
            }
            case 7: {
                ActionContext chooserAction2 = (ActionContext) obj;
                return new IntResult(105);
            }
            case 8: {
                HintParams hintParams = (HintParams) obj;
                return App.appContext.getString(R.string.hint_setup_keys);
            }
            case 9: {
                HintParams hint = (HintParams) obj;
                return Boolean.TRUE;
            }
            case 10: {
                ActionContext action = (ActionContext) obj;
                LauncherButtons.Companion companion = LauncherButtons.Companion;
                return 440;
            }
            case 11: {
                LauncherButtons.LauncherView createEmptyButton = (LauncherButtons.LauncherView) obj;
                // The launcher row has no settings button in this copy; the platform's settings icon.
                return android.R.drawable.ic_menu_preferences;
            }
            case 12:
                ((SettingsCurve) obj).apply();
                return Unit.INSTANCE;
            case 13: {
                String message = (String) obj;
                // Shows the string as a message with no explicit duration, then returns Unit.
                UiHelper.showMessageNoDuration(UiHelper.instance, null, message);
                return Unit.INSTANCE;
            }
            case 14: {
                Activity activity = (Activity) obj;
                // The timestamp is read and reset to 0 before it is checked, so each stored value
                // triggers the expiry work at most once. A value of 0 means nothing was recorded,
                // and the expiry work is skipped.
                long backgroundSince = LaunchState.backgroundSince;
                LaunchState.backgroundSince = 0L;
                if (backgroundSince != 0L) {
                    Logger5 lazy = Clock.lazy;
                    // Time is compared as currentTimeMillis plus Clock.offset. For example,
                    // backgroundSince 1000 with resetDelay 500 expires once that sum passes 1500.
                    if (backgroundSince + LaunchState.resetDelay < System.currentTimeMillis() + Clock.offset) {
                        AppState2.INSTANCE.getClass();
                        ChannelList channels = ChannelList.INSTANCE;
                        Iterable<String> ids = (Iterable) channels.ids;
                        // Only rebuild the list when at least one entry has to go
                        boolean hasRemovable = false;
                        for (String id : ids) {
                            if (channels.shouldRemove(id)) {
                                hasRemovable = true;
                                break;
                            }
                        }
                        // The list is rebuilt in the original order, keeping only the ids
                        // shouldRemove rejects.
                        if (hasRemovable) {
                            ArrayList list = new ArrayList<>();
                            for (String id : ids) {
                                if (!channels.shouldRemove(id)) {
                                    list.add(id);
                                }
                            }
                            channels.ids = list;
                        }
                        // The cached media snapshot is dropped whenever the delay has passed, even
                        // if no channel was removed.
                        MediaIndexCache.cachedSnapshot = null;
                    }
                }
                // The interstitial is due only when a last-ad time was recorded and
                // MIN_INTERVAL_MS has passed since it. The comparison uses the same
                // Clock.offset-adjusted time as above.
                if (InterstitialGate.lastAdTime != 0L) {
                    Logger5 lazy = Clock.lazy;
                    if (InterstitialGate.lastAdTime + InterstitialGate.MIN_INTERVAL_MS < System.currentTimeMillis() + Clock.offset) {
                        result = true;
                    }
                }
                // The last-ad time is reset whether or not the interval passed.
                InterstitialGate.lastAdTime = 0L;
                if (result && activity instanceof MainActivity) {
                    reference = new WeakReference<>(activity);
                }
                // The stored reference points to this activity only when the interstitial is due
                // and the activity is a MainActivity. Otherwise it becomes null, which replaces
                // any earlier reference.
                InterstitialGate.activityRef = reference;
                return Unit.INSTANCE;
            }
            case 15: {
                View it = (View) obj;
                // 0 is View.VISIBLE, so only fully visible views match; INVISIBLE and GONE do not.
                return it.getVisibility() == 0;
            }
            case 16:
                // Keeps a channel unless its EPG program's hidden flag equals Boolean.TRUE.
                return !((Channel2) obj).getEpgProgram().isHidden().equals(Boolean.TRUE);
            case 17: {
                ActionContext appChooserAction6 = (ActionContext) obj;
                return App.appContext.getString(R.string.reload_data);
            }
            case 18: {
                ActionContext menuAction = (ActionContext) obj;
                return 1248;
            }
            case 19: {
                File it3 = (File) obj;
                // Accepts regular files only, so directories are rejected, and excludes names
                // ending with the suffix from StringDecoderP.decode(2).
                return it3.isFile() && !StringAffixes.endsWith(it3.getName(), StringDecoderP.decode(2), false);
            }
            case 20: {
                String stringOrNull = StringUtils2.asString(((TrackInfoItem) obj).language);
                // A track with no readable language string is labelled "unknown".
                return stringOrNull == null ? "unknown" : stringOrNull;
            }
            case 21: {
                PlayerState state = (PlayerState) obj;
                Integer icon = 1195;
                return new MenuEntry(icon, null, null);
            }
            case 22: {
                PlayerState state2 = (PlayerState) obj;
                return Boolean.TRUE;
            }
            case 23: {
                PlayerState state3 = (PlayerState) obj;
                Integer icon = 1621;
                AppState2.INSTANCE.getClass();
                AppSettings settings = AppState2.settings;
                Channel2 channel = state3.channel;
                settings.getClass();
                // The subtitle is the label of the resize mode stored for this player's channel.
                String label = VideoResizeUtils.getResizeModeLabel(AppSettings.getResizeMode(channel));
                return new MenuEntry(icon, null, label);
            }
            case 24: {
                PlayerState state4 = (PlayerState) obj;
                WeakReference callbackRef = CastManager.callbackRef;
                // Starts cast device discovery from the player's activity and returns Unit.
                CastManager.startDiscovery(state4.activity);
                return Unit.INSTANCE;
            }
            case 25: {
                PlayerState state5 = (PlayerState) obj;
                Integer icon = 1040;
                return new MenuEntry(icon, null, null);
            }
            case 26: {
                PlayerState state6 = (PlayerState) obj;
                Object lock = RecordingStore.lock;
                Recording activeRecording = RecordingStore.findActive(state6.channel.id);
                // A recording that exists but is not in RECORDING state counts as none. The entry
                // then shows the idle icon with no text or label.
                if (activeRecording == null || activeRecording.state != Recording.State.RECORDING) {
                    activeRecording = null;
                }
                Integer icon = activeRecording != null ? 1638 : 1098;
                String text;
                // While recording, the entry shows the stop text, and its label is the active
                // recording's title.
                if (activeRecording != null) {
                    Context context2 = App.appContext;
                    text = context2.getString(R.string.recording_stop);
                } else {
                    text = null;
                }
                Object label = activeRecording != null ? activeRecording.title : null;
                return new MenuEntry(icon, text, label);
            }
            case 27: {
                PlayerState state7 = (PlayerState) obj;
                // Opens the channel menu for this player state on the player's activity.
                new PlayerChannelMenu(state7, 0, null, null, 30).show(state7.activity);
                return Unit.INSTANCE;
            }
            case 28:
                // True at once when the picture-in-picture controller is visible. Otherwise it is
                // true only if source picking or provider switching is enabled and an account has
                // a multi-item provider. In every other case it stays false.
                if (((PipController) ((PlayerState) obj).activity.pictureInPicture.getValue()).isVisible()) {
                    result = true;
                } else if (Settings2.sourcePickEnabled.get(true) || Settings2.providerSwitchEnabled.get(true)) {
                    AccountManager accountManager = AccountManager.INSTANCE;
                    result = AccountManager.hasMultiItemProvider();
                }
                return result;
            // Any other id, including negative ones and ids above 28, casts its argument to
            // String, ignores it and returns Unit.
            default: {
                String message = (String) obj;
                return Unit.INSTANCE;
            }
        }
    }
}
