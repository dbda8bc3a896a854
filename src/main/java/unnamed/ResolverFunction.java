/*
 * One Function1 class that stands in for many small lambdas, with the branch chosen by the type
 * given to the constructor. invoke casts its argument to the class the chosen branch expects and
 * delegates to one static helper. The helpers read settings and localized strings, map XML
 * character entities to text, build fixed result, menu and source objects, and wrap listener and
 * request side effects as calls that return Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.collections.EmptyList;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import okhttp3.Request;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingStore;
import studio.daldefen.ottnavigator.ui.LauncherButtons;

public final class ResolverFunction implements Function1 {
    /**
     * Fixed for the life of the instance; an argument of the wrong class for the chosen branch
     * fails with ClassCastException in invoke.
     */
    public final int type;

    public ResolverFunction(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return wallpaperLabel((ActionContext) obj);
            case 1:
                return createResult((ActionContext) obj);
            case 2:
                return wallpaperUrlTitle((ActionContext) obj);
            case 3:
                return cacheName((AppCache) obj);
            case 4:
                return decodeEntity((Cursor2) obj);
            case 5:
                return wrapContext((Context) obj);
            case 6:
                return beginCodec((PlaybackListeners.PlaybackListener) obj);
            case 7:
                return contextOwner((ActionContext) obj);
            case 8:
                return isPlainHint((HintParams) obj);
            case 9:
                return videoCodecsHint((HintParams) obj);
            case 10:
                return itemName((NamedItem) obj);
            case 11:
                return useHeadMethod((Request.Builder) obj);
            case 12:
                return isVodButtonVisible((LauncherButtons.LauncherView) obj);
            case 13:
                return emptyEntries((EpgState) obj);
            case 14:
                return fontSizeTitle((ActionContext) obj);
            case 15:
                return rewindSpeedTitle((ActionContext) obj);
            case 16:
                return defaultValue((ActionContext) obj);
            case 17:
                return formatByte((Byte) obj);
            case 18:
                return handlePlayer((PlayerState) obj);
            case 19:
                return canShowRecordingHint((PlayerState) obj);
            case 20:
                return hasOtherRecordings((PlayerState) obj);
            case 21:
                return createMenuEntry((PlayerState) obj);
            case 22:
                return isPlayerInactive((PlayerState) obj);
            case 23:
                return lookupPair((String) obj);
            case 24:
                return profileName((RowItem) obj);
            case 25:
                return endCodec((PlaybackListeners.PlaybackListener) obj);
            case 26:
                return parentView((View) obj);
            case 27:
                return createHlsSource((Account2) obj);
            case 28:
                return createPlaylistSource((Account2) obj);
            default:
                // Reached by any type not matched above, not only 29.
                return createRemoteSource((Account2) obj);
        }
    }

    public static String wallpaperLabel(ActionContext actionContext) {
        // An explicit label override always wins. The label is derived from the current
        // wallpaper id only when no override is set.
        String label = SettingsDefaults2.labelOverride.valueOrNull();
        if (label == null) {
            label = WallpaperUtils.labelFor(((Number) SettingsDefaults2.WALLPAPER.get()).intValue());
        }
        return label;
    }

    public static Object createResult(ActionContext actionContext) {
        return new IntResult(36);
    }

    public static String wallpaperUrlTitle(ActionContext actionContext) {
        App context = App.appContext;
        return context.getString(R.string.cfg_t_wallpaper_url);
    }

    public static String cacheName(AppCache appCache) {
        return appCache.key;
    }

    // Resolves an entity name (named or numeric) to its text
    public static String decodeEntity(Cursor2 cursor2) {
        String str;
        String substring;
        Number parseIntOrNull;
        // Element 1 of getNames() is the entity name; when it is neither a known name nor a
        // parsable number, the whole matched text from getValue() is returned instead.
        String name = (String) cursor2.getNames().get(1);
        // Only the five predefined XML entities are mapped by name.
        if (ObjectUtils.areEqual(name, "lt")) {
            str = "<";
        } else if (ObjectUtils.areEqual(name, "gt")) {
            str = ">";
        } else if (ObjectUtils.areEqual(name, "amp")) {
            str = "&";
        } else if (ObjectUtils.areEqual(name, "quot")) {
            str = "\"";
        } else if (ObjectUtils.areEqual(name, "apos")) {
            str = "'";
        } else {
            boolean z;
            // The hex prefixes are tested before the bare '#', so '#x41' is parsed as hex 41, code
            // point 65 or 'A', instead of failing as the decimal 'x41'.
            if (StringAffixes.startsWith(name, "#x", false)) {
                z = true;
            } else {
                z = StringAffixes.startsWith(name, "#X", false);
            }
            if (z) {
                substring = name.substring(2);
                parseIntOrNull = NumberParser.parseIntOrNull(16, substring);
                if (parseIntOrNull != null) {
                    // toChars returns a surrogate pair for code points above 0xFFFF and throws
                    // IllegalArgumentException for values outside the Unicode range.
                    str = new String(Character.toChars(parseIntOrNull.intValue()));
                } else {
                    str = cursor2.getValue();
                }
            } else if (StringAffixes.startsWith(name, "#", false)) {
                substring = name.substring(1);
                // For example '#65' parses to 65 and gives 'A'; when parsing yields null, the raw
                // match is kept.
                parseIntOrNull = NumberParser.parseIntOrNull(10, substring);
                if (parseIntOrNull != null) {
                    str = new String(Character.toChars(parseIntOrNull.intValue()));
                } else {
                    str = cursor2.getValue();
                }
            } else {
                str = cursor2.getValue();
            }
        }
        return str;
    }

    public static Object wrapContext(Context context) {
        // The application context is wrapped rather than the passed one, so the handle registered
        // in SharedHandles.shared does not keep the caller's context reachable.
        return SharedHandles.shared.register(new ContextHandle(context.getApplicationContext()));
    }

    /**
     * Returns Unit so that a listener call with no result fits Function1; endCodec does the same
     * for stop().
     */
    public static Unit beginCodec(PlaybackListeners.PlaybackListener listener) {
        listener.start();
        return Unit.INSTANCE;
    }

    public static Object contextOwner(ActionContext actionContext) {
        return actionContext.activity;
    }

    public static boolean isPlainHint(HintParams hintParams) {
        boolean z = true;
        // True only when neither compact nor verbose is set; either flag makes it false.
        if (!hintParams.compact) {
            if (!hintParams.verbose) {
                return z;
            }
        }
        z = false;
        return z;
    }

    public static String videoCodecsHint(HintParams hintParams) {
        App context = App.appContext;
        return context.getString(R.string.hint_video_codecs);
    }

    public static String itemName(NamedItem item) {
        return item.name;
    }

    /**
     * Switches the given builder to a HEAD request in place.
     */
    public static Unit useHeadMethod(Request.Builder builder) {
        builder.head();
        return Unit.INSTANCE;
    }

    /**
     * Every check in the chain must pass, and the first one that fails returns false.
     */
    public static boolean isVodButtonVisible(LauncherButtons.LauncherView launcherView) {
        if (ScreenType.VOD.enabled) {
            // Bit 7 (value 128) of ProviderFeatures.flags must be set.
            if ((ProviderFeatures.flags & 128) == 128) {
                if (Settings2.vodSection.get(true)) {
                    if (AppFlags.launcherReady) {
                        if (Settings2.vodLauncher.get(true)) {
                            // The favorites setting is read once and cached in
                            // ActivityExitHelper.cachedEnabled, and later calls reuse that cached
                            // value instead of reading the setting again.
                            Boolean bool = ActivityExitHelper.cachedEnabled;
                            if (bool == null) {
                                bool = Boolean.valueOf(Settings2.favoritesEnabled.get(true));
                                ActivityExitHelper.cachedEnabled = bool;
                            }
                            // The button is visible only when favorites are off and the current
                            // state has content.
                            if (!bool.booleanValue()) {
                                AppState2.instance.getClass();
                                if (AppState2.current.hasContent()) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public static List emptyEntries(EpgState epgState) {
        // Ignores the state and returns the shared empty list.
        return EmptyList.INSTANCE;
    }

    public static String fontSizeTitle(ActionContext actionContext) {
        App context = App.appContext;
        return context.getString(R.string.font_size_lr);
    }

    public static String rewindSpeedTitle(ActionContext actionContext) {
        App context = App.appContext;
        return context.getString(R.string.rewind_speed);
    }

    public static Object defaultValue(ActionContext actionContext) {
        return Integer.valueOf(519);
    }

    public static String formatByte(Byte b) {
        byte b2 = b.byteValue();
        return String.format(StringPool.get(2), new Object[]{Byte.valueOf(b2)});
    }

    public static Unit handlePlayer(PlayerState playerState) {
        ActionHelper.handle(playerState, playerState.activity);
        return Unit.INSTANCE;
    }

    public static boolean canShowRecordingHint(PlayerState playerState) {
        // Short-circuits, so the recordable flag and the hint setting are read only while playing.
        return playerState.isPlaying() && playerState.channel.recordable && Settings2.recordingHint.get(true);
    }

    public static boolean hasOtherRecordings(PlayerState playerState) {
        String str = playerState.channel.id;
        Iterable<?> activeRecordings = RecordingStore.getActiveRecordings();
        ArrayList<Object> arrayList = new ArrayList<>();
        // Keeps only recordings on channels other than this one, so recordings on A and B while B
        // plays leave one entry and give true.
        for (Object next : activeRecordings) {
            if (!ObjectUtils.areEqual(((Recording) next).channelId, str)) {
                arrayList.add(next);
            }
        }
        return !arrayList.isEmpty();
    }

    public static MenuEntry createMenuEntry(PlayerState playerState) {
        return new MenuEntry(2317, null, null);
    }

    public static boolean isPlayerInactive(PlayerState playerState) {
        AbstractPlayer abstractPlayer = playerState.activity.player;
        // Negated, so the result is true when the player is not active.
        return !abstractPlayer.isActive();
    }

    public static Pair3 lookupPair(String str) {
        CacheManager2 cacheManager2 = CacheManager2.INSTANCE;
        String string = CacheManager2.getString(str);
        // Null when nothing is cached for the key; otherwise the key is paired with its cached
        // string.
        return string == null ? null : new Pair3(str, string);
    }

    public static String profileName(RowItem rowItem) {
        return DeviceProfiles.resolveMode().deviceType.label;
    }

    public static Unit endCodec(PlaybackListeners.PlaybackListener listener) {
        listener.stop();
        return Unit.INSTANCE;
    }

    public static View parentView(View view) {
        ViewParent parent = view.getParent();
        // Null when the view is detached or its parent is not a View.
        return parent instanceof View ? (View) parent : null;
    }

    public static HlsPlaylistSource createHlsSource(Account2 account2) {
        return new HlsPlaylistSource(null, null, null, 15);
    }

    public static PlaylistSource2 createPlaylistSource(Account2 account2) {
        return new PlaylistSource2(null, null, new SourceOptions(3), 7);
    }

    public static CachedSource createRemoteSource(Account2 account2) {
        return new CachedSource(SourceKinds.of(4), false);
    }
}
