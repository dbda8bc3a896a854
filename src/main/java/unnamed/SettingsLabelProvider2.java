/*
 * Groups many small settings and player-menu functions into one Function1. The kind fixed at
 * construction picks the function, and invoke casts its argument to whatever that case needs.
 * Cases return constant results, localized strings from the application context, option maps, or
 * visibility flags built from settings, provider feature bits and recording or player state. A few
 * cases act instead of answering, such as padding a window or clearing the wallpaper, and return
 * Unit. If the argument type does not match the kind, invoke throws ClassCastException, and any
 * kind above 28 gets the default entry.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.dash.manifest.Representation;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import unnamed.AppState;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecordingFiles;
import studio.daldefen.ottnavigator.recording.RecordingStore;

public final class SettingsLabelProvider2 implements Function1 {
    public final int kind;

    public SettingsLabelProvider2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared result for the boolean cases; each case sets it to true only on its success path,
        // so any unmet condition returns false.
        boolean result = false;
        switch (this.kind) {
            case 0:
                return new IntResult(34);
            case 1:
                return new IntResult(30);
            case 2:
                // Pads the window of the activity carried in the ActionContext.
                UiHelper.instance.applyWindowPadding(((ActionContext) obj).activity.getWindow());
                return Unit.INSTANCE;
            case 3: {
                Context context = App.appContext;
                if (context == null) {
                    context = null;
                }
                // The keys are fixed English identifiers, while the values are labels read from
                // string resources and so follow the device locale.
                Pair small = new Pair("Small", context.getString(R.string.font_size_sm));
                context = App.appContext;
                if (context == null) {
                    context = null;
                }
                Pair normal = new Pair("Normal", context.getString(R.string.text_normal));
                context = App.appContext;
                if (context == null) {
                    context = null;
                }
                Pair large = new Pair("Large", context.getString(R.string.font_size_lr));
                context = App.appContext;
                if (context == null) {
                    context = null;
                }
                Pair huge = new Pair("Huge", context.getString(R.string.font_size_hg));
                context = App.appContext;
                if (context == null) {
                    context = null;
                }
                String giant = context.getString(R.string.font_size_gi);
                return MapUtils.mapOf(small, normal, large, huge, new Pair("Giant", giant));
            }
            case 4: {
                Context context = App.appContext;
                if (context == null) {
                    context = null;
                }
                return context.getString(R.string.cfg_wallpaper_glow);
            }
            case 5: {
                // Takes the wallpaper away: the built-in one to -1 (none) and the linked one to
                // null, then refreshes the browse fragment if the activity has one.
                SettingsDefaults2.WALLPAPER.set(-1);
                SettingsDefaults2.wallpaperUrl.set(null);
                Activity activity = ((ActionContext) obj).activity;
                BrowseFragment fragment = UiHelper.ui(activity);
                if (fragment != null) {
                    fragment.refresh();
                }
                return Unit.INSTANCE;
            }
            case 6:
                return new IntResult(2);
            case 7:
                return ((CacheKeyInfo) obj).key;
            case 8: {
                EpgProgram channel = (EpgProgram) obj;
                // True only when the program lasts at least 60000 ms. For example, start 0 and end
                // 60000 gives 0 >= 0, which is true, while end 59999 gives false.
                return channel.endTime - 60000L >= channel.startTime;
            }
            case 9: {
                // Returns the language of the first representation's format, or null when there is
                // no first item or it has no format.
                Representation track = CollectionUtils.firstOrNull(((ResultLists) obj).items);
                if (track != null) {
                    Format format = track.format;
                    if (format != null) {
                        return format.language;
                    }
                }
                return null;
            }
            case 10:
                // Both conditions must hold: the context's entry flag must be set and the archive
                // feature setting must read true.
                return Boolean.valueOf(((ActionContext) obj).entry && Settings2.archiveFeature.get(true));
            case 11: {
                Context context = App.appContext;
                if (context == null) {
                    context = null;
                }
                return context.getString(R.string.hint_themes);
            }
            case 12: {
                Context context = App.appContext;
                if (context == null) {
                    context = null;
                }
                return context.getString(R.string.hint_auto_turn_off);
            }
            case 13: {
                // Recording never qualifies while AppState.recordingDisabled is set. A capable app
                // with available storage always qualifies. An incapable app, or one without
                // storage, qualifies only if RecordingStore already holds recordings.
                if (!AppState.recordingDisabled) {
                    App app = App.appContext;
                    if (app == null) {
                        app = null;
                    }
                    if (!app.isRecordingCapable()) {
                        Object lock = RecordingStore.lock;
                        if (!((Collection) RecordingStore.getRecordings()).isEmpty()) {
                            result = true;
                        }
                    } else if (!RecordingFiles.isStorageAvailable()) {
                        Object lock = RecordingStore.lock;
                        if (!((Collection) RecordingStore.getRecordings()).isEmpty()) {
                            result = true;
                        }
                    } else {
                        result = true;
                    }
                }
                return Boolean.valueOf(result);
            }
            case 14: {
                App app = App.appContext;
                if (app == null) {
                    app = null;
                }
                // All four conditions are needed, the last being bit value 2 of the provider
                // flags; for example, flags 6 passes because 6 & 2 = 2, and flags 4 fails because
                // 4 & 2 = 0.
                return Boolean.valueOf(app.isRecordingCapable() && SettingsDefaults2.archiveOption.isEnabled() && Settings2.archiveFeature.get(true) && (ProviderFeatures.flags & 2) == 2);
            }
            case 15: {
                // The archive button needs all of these: a visible archive screen, provider flag
                // bit 2, the archive launcher setting, activity exit off, catch-up enabled, at
                // least one visible account and an idle status updater.
                if (ScreenType.Archive.visible && (ProviderFeatures.flags & 2) == 2 && Settings2.archiveLauncherButton.get(true)) {
                    // The activity-exit setting is read once and then cached in
                    // ActivityExitHelper.enabled. This case and case 16 reuse the cached value, so
                    // a later change to the setting goes unseen while that field stays non-null.
                    Boolean cached = ActivityExitHelper.enabled;
                    boolean exitEnabled;
                    if (cached != null) {
                        exitEnabled = cached;
                    } else {
                        exitEnabled = Settings2.activityExit.get(true);
                        ActivityExitHelper.enabled = exitEnabled;
                    }
                    if (!exitEnabled && SettingsDefaults2.catchupOption.isEnabled()) {
                        if (AccountManager.hasVisibleAccounts()) {
                            if (!StatusUpdater.isBusy()) {
                                result = true;
                            }
                        }
                    }
                }
                return Boolean.valueOf(result);
            }
            case 16: {
                // Follows the same pattern as the archive button but is gated by flag 0x80 (128);
                // for example, flags 0x82 passes both this test and the archive flag test.
                if (ScreenType.VOD.visible && (ProviderFeatures.flags & 0x80) == 128 && Settings2.vodLauncherButton.get(true)) {
                    Boolean cached = ActivityExitHelper.enabled;
                    boolean exitEnabled;
                    if (cached != null) {
                        exitEnabled = cached;
                    } else {
                        exitEnabled = Settings2.activityExit.get(true);
                        ActivityExitHelper.enabled = exitEnabled;
                    }
                    if (!exitEnabled) {
                        result = true;
                    }
                }
                return Boolean.valueOf(result);
            }
            case 17:
                return Unit.INSTANCE;
            case 18: {
                return Boolean.TRUE;
            }
            case 19: {
                // The range 30..900 stepped by 30 yields 30, 60, ..., 900, which is 30 entries in
                // all.
                Iterable steps = (Iterable) CollectionUtils.toList(Ranges.withStep(new IntRange(30, 900, 1), 30));
                // The capacity is sized from the element count, with a floor of 16 so a small map
                // still gets the usual HashMap default.
                int capacity = MapCapacity.of(IterableUtils.sizeOf(steps, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                // LinkedHashMap keeps insertion order, so the choices stay ascending.
                Map map = new LinkedHashMap(capacity);
                for (Number number : (Iterable<Number>) steps) {
                    int intValue = number.intValue();
                    String key = String.valueOf(intValue);
                    // Each key is the step written as text, for example "30", and its value is
                    // that step scaled by 1000.0 and formatted by formatDuration.
                    map.put(key, DurationFormat.formatDuration((long) CutoutModeReader.scale(intValue, 1000.0)));
                }
                return map;
            }
            case 20: {
                Context context = App.appContext;
                if (context == null) {
                    context = null;
                }
                return context.getString(R.string.font_size_sm);
            }
            case 21:
                return Boolean.valueOf(!((ActionContext) obj).blocked);
            case 22: {
                Context context = App.appContext;
                if (context == null) {
                    context = null;
                }
                return context.getString(R.string.menu_qs_provider);
            }
            case 23: {
                String name = LanguageUtils2.lookupName(((TrackInfoItem) obj).language);
                // Falls back to the literal "unknown" when lookupName finds no name for the
                // track's language.
                return name == null ? "unknown" : name;
            }
            case 24:
                return ((PlayerState) obj).describe();
            case 25: {
                PlayerState playerState = (PlayerState) obj;
                AbstractPlayer player = playerState.activity.player;
                if (player == null) {
                    player = null;
                }
                if (player.isActive()) {
                    // The track menu needs an active player and something to pick: more than one
                    // audio track, any subtitle track, extra tracks reported by PlayerTracks, or a
                    // set extraTrack. One audio track with no subtitles and no extras gives false.
                    if (playerState.audioTracks > 1 || playerState.subtitleTracks > 0 || PlayerTracks.hasExtraTracks(playerState) || playerState.extraTrack != null) {
                        result = true;
                    }
                }
                return Boolean.valueOf(result);
            }
            case 26:
                return ((PlayerState) obj).config.title;
            case 27:
                return new MenuEntry(2286, null, null);
            case 28: {
                AbstractPlayer player = ((PlayerState) obj).activity.player;
                if (player == null) {
                    player = null;
                }
                return player.getState();
            }
            // Any kind above 28 lands here.
            default:
                return new MenuEntry(1036, null, null);
        }
    }
}
