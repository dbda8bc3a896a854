/*
 * Central access point for the app's settings, plus the startup step that applies them. Most
 * fields re-export Settings2 entries, or hold option maps built from lambdas through Logger5 for
 * the settings menus. Static helpers read raw string preferences from CacheManager2 with keys
 * decoded by NativeBridge, choose a channel's codec and resize mode, and list the enabled account
 * ids. applySettings copies setting values into static fields that other classes read, and
 * applyProxySettings installs a process-wide proxy. start runs both, posts the refresher task,
 * raises load-state bit 8, publishes the remote strings and may schedule a MigrationTasks job.
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import kotlin.jvm.internal.FunctionReferenceImpl;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class AppSettings extends BackgroundScheduler
{
    /** The settings that callers reach through AppSettings; they are the entries of Settings2. */
    /** The codec choices, key -> (codec id, label resource), in menu order; built once (SwitchInvoker 8). */
    public static final Logger5<java.util.Map> codecNames = new Logger5<>(new SwitchInvoker(8));

    /**
     * Returns the map held by codecNames. getCodec reads its values as Pair3 entries whose first
     * item is the codec id.
     */
    public static java.util.Map getCodecNames() {
        return codecNames.getValue();
    }

    /**
     * Each of these fields is the same object as the Settings2 field it copies, so reading or
     * writing through either name touches one setting.
     */
    public static final Settings2<String> AUTO_EXPAND = Settings2.AUTO_EXPAND;
    public static final Settings2<String> CLASSIC_OPTION = Settings2.CLASSIC_OPTION;
    public static final Settings2<String> DYNAMIC_RANGE = Settings2.DYNAMIC_RANGE;
    public static final Settings2<Boolean> DummyMode = Settings2.DummyMode;
    public static final Settings2<String> FIFTH_OPTION = Settings2.FIFTH_OPTION;
    public static final Settings2<String> FOURTH_OPTION = Settings2.FOURTH_OPTION;
    public static final Settings2<String> HEADER_OPTION = Settings2.HEADER_OPTION;
    public static final Settings2<String> LAYOUT = Settings2.LAYOUT;
    public static final Settings2<String> LEADING_OPTION = Settings2.LEADING_OPTION;
    public static final Settings2<Integer> LIST_COLUMNS = Settings2.LIST_COLUMNS;
    public static final Settings2<Boolean> LIST_HEADINGS = Settings2.LIST_HEADINGS;
    public static final Settings2<String> LIST_STYLE = Settings2.LIST_STYLE;
    public static final Settings2<String> PREF_SOURCES = Settings2.PREF_SOURCES;
    public static final Settings2<String> PREF_SOURCES_VALUE = Settings2.PREF_SOURCES_VALUE;
    public static final Settings2<String> RESOLUTION_SCALE = Settings2.RESOLUTION_SCALE;
    public static final Settings2<String> SECOND_OPTION = Settings2.SECOND_OPTION;
    public static final Settings2<String> SIXTH_OPTION = Settings2.SIXTH_OPTION;
    public static final Settings2<String> THIRD_OPTION = Settings2.THIRD_OPTION;
    public static final Settings2<Boolean> TransparentWindows = Settings2.TransparentWindows;
    public static final Settings2<String> UI_MODE = Settings2.UI_MODE;
    public static final Settings2<String> analyticsSetting = Settings2.analyticsSetting;
    public static final Settings2<String> audioLanguage = Settings2.audioLanguage;
    public static final Settings2<String> autoStartChannel = Settings2.autoStartChannel;
    public static final Settings2<Boolean> castEnabled = Settings2.castEnabled;
    public static final Settings2<Boolean> channelCache = Settings2.channelCache;
    public static final Settings2<Boolean> cleanNames = Settings2.cleanNames;
    public static final Settings2<Integer> clockOverlay = Settings2.clockOverlay;
    public static final Settings2<Integer> connectTimeout = Settings2.connectTimeout;
    public static final Settings2<Integer> countSetting = Settings2.countSetting;
    public static final Settings2<String> defaultAspectMode = Settings2.defaultAspectMode;
    public static final Settings2<Integer> defaultSubtitleTrack = Settings2.defaultSubtitleTrack;
    public static final Settings2<Boolean> doubleBackToExit = Settings2.doubleBackToExit;
    public static final Settings2<String> eleventhEntry = Settings2.eleventhEntry;
    public static final Settings2<String> excludedWords = Settings2.excludedWords;
    public static final Settings2<Boolean> extraFilter = Settings2.extraFilter;
    public static final Settings2<String> extractorMode = Settings2.extractorMode;
    public static final Settings2<Boolean> favoritesAsDefaultGroup = Settings2.favoritesAsDefaultGroup;
    public static final Settings2<Boolean> favoritesEnabled = Settings2.favoritesEnabled;
    public static final Settings2<Integer> favoritesMode = Settings2.favoritesMode;
    public static final Settings2<String> fifthEntry = Settings2.fifthEntry;
    /**
     * This field refers to Settings2.GLOW_MODE, not to a Settings2 field of its own name.
     */
    public static final Settings2<String> firstGroupSixthEntry = Settings2.GLOW_MODE;
    public static final Settings2<String> firstPresetSetting = Settings2.firstPresetSetting;
    public static final Settings2<String> fourthEntry = Settings2.fourthEntry;
    public static final Settings2<String> fourthPresetSetting = Settings2.fourthPresetSetting;
    public static final Settings2<Boolean> groupingEnabled = Settings2.groupingEnabled;
    public static final Settings2<Boolean> hideAdultContent = Settings2.hideAdultContent;
    public static final Settings2<Boolean> hideBySpecs = Settings2.hideBySpecs;
    public static final Settings2<Boolean> hideBySuffix = Settings2.hideBySuffix;
    public static final Settings2<Boolean> hideEmptyCategories = Settings2.hideEmptyCategories;
    public static final Settings2<Boolean> hideEnded = Settings2.hideEnded;
    public static final Settings2<String> interfaceLanguage = Settings2.interfaceLanguage;
    public static final Settings2<String> keySetting = Settings2.keySetting;
    public static final Settings2<Boolean> launcherButtonSetting = Settings2.launcherButtonSetting;
    public static final Settings2<Boolean> layoutSetting = Settings2.layoutSetting;
    public static final Settings2<String> listSetting = Settings2.listSetting;
    public static final Settings2<Boolean> liveButtonSetting = Settings2.liveButtonSetting;
    public static final Settings2<String> mainScreenChannel1 = Settings2.mainScreenChannel1;
    public static final Settings2<String> mainScreenChannel2 = Settings2.mainScreenChannel2;
    public static final Settings2<String> mainScreenChannel3 = Settings2.mainScreenChannel3;
    public static final Settings2<Boolean> mergeDuplicates = Settings2.mergeDuplicates;
    public static final Settings2<Boolean> numericKeysOff = Settings2.numericKeysOff;
    public static final Settings2<Integer> pipCodec = Settings2.pipCodec;
    public static final Settings2<String> pipPlace = Settings2.pipPlace;
    public static final Settings2<Integer> pipSize = Settings2.pipSize;
    /** The picture-in-picture places offered (keys as PipController.updateLayout reads them; "tr", top end, is its default) with their labels. */
    public static final Logger5 pipPlaces = new Logger5(() -> {
        // A LinkedHashMap keeps insertion order, so a menu built from it lists the eight places in
        // the order they are put here.
        java.util.LinkedHashMap<String, Integer> places = new java.util.LinkedHashMap<>();
        places.put("tl", R.string.pip_place_tl);
        places.put("tc", R.string.pip_place_tc);
        places.put("tr", R.string.pip_place_tr);
        places.put("cl", R.string.pip_place_cl);
        places.put("cr", R.string.pip_place_cr);
        places.put("bl", R.string.pip_place_bl);
        places.put("bc", R.string.pip_place_bc);
        places.put("br", R.string.pip_place_br);
        return places;
    });
    /** The picture-in-picture sizes offered, in percent of the player's surface (pipSize), with their labels. */
    public static final Logger5 pipSizes = new Logger5(() -> {
        // Keys are the percent as text and labels add a percent sign, so 33 maps to "33 %". The
        // LinkedHashMap keeps the order from 20 up to 50.
        java.util.LinkedHashMap<String, CharSequence> sizes = new java.util.LinkedHashMap<>();
        for (int percent : new int[]{20, 25, 33, 40, 50}) {
            sizes.put(String.valueOf(percent), percent + " %");
        }
        return sizes;
    });
    /** The video effects (PlayerActivity.setEffectOverlay draws them over the picture) with their labels. */
    public static final Logger5 videoEffects = new Logger5(() -> {
        // Labels are Function0 suppliers, so each string is fetched from App.instance when the
        // label is invoked, not when the map is built. The empty key is the entry with no effect.
        java.util.LinkedHashMap<String, Function0<String>> effects = new java.util.LinkedHashMap<>();
        effects.put("", () -> App.instance.getString(R.string.effect_none));
        effects.put("snow", () -> App.instance.getString(R.string.effect_snow));
        effects.put("grain", () -> App.instance.getString(R.string.effect_grain));
        effects.put("scratch", () -> App.instance.getString(R.string.effect_scratch));
        return effects;
    });
    public static final Settings2<Integer> playerCodec = Settings2.playerCodec;
    public static final Settings2<Boolean> playerMenuSetting = Settings2.playerMenuSetting;
    public static final Settings2<String> primarySetting = Settings2.primarySetting;
    public static final Settings2<String> recordingNetLogin = Settings2.recordingNetLogin;
    public static final Settings2<Boolean> refreshEnabled = Settings2.refreshEnabled;
    public static final Settings2<Integer> refreshInterval = Settings2.refreshInterval;
    public static final Settings2<Integer> requestTimeout = Settings2.requestTimeout;
    public static final Settings2<Integer> searchResultLimit = Settings2.searchResultLimit;
    public static final Settings2<String> secondEntry = Settings2.secondEntry;
    public static final Settings2<String> secondPresetSetting = Settings2.secondPresetSetting;
    public static final Settings2<Integer> seekStep = Settings2.seekStep;
    public static final Settings2<Integer> sheetItemSetting = Settings2.sheetItemSetting;
    public static final Settings2<Integer> shiftHours = Settings2.shiftHours;
    public static final Settings2<String> sixthEntry = Settings2.sixthEntry;
    public static final Settings2<Integer> sleepTimer = Settings2.sleepTimer;
    public static final Settings2<Boolean> softwareVolume = Settings2.softwareVolume;
    public static final Settings2<String> startScreen = Settings2.startScreen;
    public static final Settings2<String> storageDir = Settings2.storageDir;
    public static final Settings2<String> streamFormat = Settings2.streamFormat;
    public static final Settings2<String> strippedWords = Settings2.strippedWords;
    public static final Settings2<String> subgroupFifthEntry = Settings2.subgroupFifthEntry;
    public static final Settings2<String> subgroupFirstEntry = Settings2.subgroupFirstEntry;
    public static final Settings2<String> subgroupFourthEntry = Settings2.subgroupFourthEntry;
    public static final Settings2<String> subgroupSecondEntry = Settings2.subgroupSecondEntry;
    public static final Settings2<String> subgroupSeventhEntry = Settings2.subgroupSeventhEntry;
    public static final Settings2<String> subgroupSixthEntry = Settings2.subgroupSixthEntry;
    public static final Settings2<Integer> subtitleAutoSelect = Settings2.subtitleAutoSelect;
    public static final Settings2<String> subtitleLanguage = Settings2.subtitleLanguage;
    public static final Settings2<String> subtitleLanguages = Settings2.subtitleLanguages;
    public static final Settings2<Integer> suggestSetting = Settings2.suggestSetting;
    public static final Settings2<String> tenthEntry = Settings2.tenthEntry;
    public static final Settings2<String> thirdPresetSetting = Settings2.thirdPresetSetting;
    public static final Settings2<String> thirteenthEntry = Settings2.thirteenthEntry;
    public static final Settings2<Boolean> timeFormat = Settings2.timeFormat;
    public static final Settings2<Boolean> timeZoneOverride = Settings2.timeZoneOverride;
    public static final Settings2<Boolean> toggleSetting = Settings2.toggleSetting;
    public static final Settings2<String> touchLayoutSetting = Settings2.touchLayoutSetting;
    public static final Settings2<String> uiLanguage = Settings2.uiLanguage;
    public static final Settings2<String> updateInterval = Settings2.updateInterval;
    /**
     * The update intervals (minutes) that count without the extended mode (ProviderUpdateTask): the global
     * setting's choices are not in this copy, so these are the provider settings menu's choices (10 to 90
     * minutes, 2 to 20 hours).
     */
    public static final java.util.List<Integer> presetIntervals = java.util.Arrays.asList(10, 20, 30, 45, 60, 90,
            120, 180, 240, 300, 360, 420, 480, 540, 600, 720, 840, 960, 1080, 1200);
    public static final Settings2<String> viewStyle = Settings2.viewStyle;
    public static final Settings2<String> vodLayout = Settings2.vodLayout;
    public static final Settings2<Integer> zappingDuration = Settings2.zappingDuration;
    /**
     * The same object as Settings2.Companion. AppPrefs.set takes it as its companion argument.
     */
    public static final Settings2.AnalyticsLogger prefs = Settings2.Companion;

    /** The companion the settings dialogs write through. */
    public static final Companion Companion = new Companion();

    /**
     * Companion holds no state. applyValue is static and always writes through
     * Settings2.Companion, whatever companion is passed to it.
     */
    public static final class Companion
    {
        Companion()
        {
        }

        /** Stores the value a dialog entered for setting (a Settings2). */
        public static void applyValue(Companion companion, Object setting, Object value)
        {
            // The cast throws ClassCastException when setting is not a Settings2.
            Settings2.AnalyticsLogger.put(Settings2.Companion, (Settings2<?>) setting, value);
        }
    }

    /** What the left and right keys do in the video player, and what a long press of each key does. */
    public static final KeyActionSetting leftKeyAction = new KeyActionSetting("left_key_action", KeyCode.SEEK);
    public static final KeyActionSetting rightKeyAction = new KeyActionSetting("right_key_action", KeyCode.SEEK);
    public static final KeyActionSetting longPressOkAction = new KeyActionSetting("long_press_ok", KeyCode.NONE);
    public static final KeyActionSetting longPressLeftAction = new KeyActionSetting("long_press_left", KeyCode.NONE);
    public static final KeyActionSetting longPressRightAction = new KeyActionSetting("long_press_right", KeyCode.NONE);
    public static final KeyActionSetting longPressUpAction = new KeyActionSetting("long_press_up", KeyCode.NONE);
    public static final KeyActionSetting longPressDownAction = new KeyActionSetting("long_press_down", KeyCode.NONE);
    public static final KeyActionSetting longPressMenuAction = new KeyActionSetting("long_press_menu", KeyCode.NONE);
    public static final KeyActionSetting channelLongPress = new KeyActionSetting("long_press_channel", KeyCode.NONE);
    /**
     * These aliases are the same objects as the long-press fields above, so both names read and
     * write one stored key.
     */
    public static final KeyActionSetting leftLongPress = longPressLeftAction;
    public static final KeyActionSetting rightLongPress = longPressRightAction;
    public static final KeyActionSetting upLongPress = longPressUpAction;
    public static final KeyActionSetting downLongPress = longPressDownAction;
    public static final KeyActionSetting menuLongPress = longPressMenuAction;
    /** Where favourites go in the channel list; below 0 hides the sort flag. */
    public static final Settings2<Integer> channelSortFlag = Settings2.channelSortFlag;
    /**
     * Unlike the fields above, this setting is created here rather than taken from Settings2. It
     * is stored under "channel_sort_order" with a default of 0.
     */
    public static final Settings2<Integer> sortOrder = new Settings2<>("channel_sort_order", Integer.valueOf(0));

    public static int intValue(Settings2<Integer> setting) {
        return setting.intValue();
    }

    /** Writes settings, as the Settings2 companion does. */
    public static final class AppPrefs
    {
        public static void set(Settings2.AnalyticsLogger companion, Settings2<?> setting, Object value)
        {
            Settings2.AnalyticsLogger.set(companion, setting, value);
        }

        /**
         * Hands the whole map of setting-to-value pairs, and the commit flag, to
         * Settings2.AnalyticsLogger.update unchanged.
         */
        public static void save(java.util.Map<Settings2<?>, ?> values, boolean commit)
        {
            Settings2.AnalyticsLogger.update(values, commit);
        }
    }

    /**
     * Picks a codec id for channel in three steps. First comes the channel's "codec" attribute, if
     * it is one of the ids in getCodecNames. Next comes the first usable key in the
     * comma-separated "cdc" extra. Otherwise the result is 0. Id 3 is accepted at either step only
     * while ProxyCheck.isAvailable() holds. Example: a stored attribute 3 with ProxyCheck
     * unavailable falls through to "cdc", and "x,y" there, where x is unknown and y maps to id 1,
     * yields 1.
     */
    public static int getCodec(Channel2 channel)
    {
        Number codecId = (Integer) channel.getEpgProgram().attributes.get("codec");
        if (codecId != null)
        {
            int id = codecId.intValue();
            Iterable codecNames = (Iterable) getCodecNames().values();
            ArrayList containedIds = new ArrayList<>(CollectionUtils.sizeOrDefault(codecNames, 10));
            for (Pair3 codecName : (Iterable<Pair3>) codecNames)
            {
                containedIds.add(Integer.valueOf(((Number) codecName.first).intValue()));
            }

            // An attribute id that is not in the current codec list is dropped, so it falls
            // through to the "cdc" extra rather than being returned.
            if (!containedIds.contains(id))
            {
                codecId = null;
            }

            if (codecId != null)
            {
                int codec = codecId.intValue();
                // Any id other than 3 is returned at once. Id 3 is returned only when ProxyCheck
                // is available; otherwise the method moves on to "cdc".
                if (codec != 3)
                {
                    return codec;
                }

                if (ProxyCheck.isAvailable())
                {
                    return codec;
                }
            }
        }

        String codecs = channel.getExtra("cdc");
        if (codecs != null)
        {
            // Keys are tried in the order written. Unknown keys, and codec 3 while ProxyCheck is
            // unavailable, are skipped, and the first remaining key wins.
            for (String codecKey : (List<String>) StringUtils.splitByStrings(codecs, new String[]{","}, 0, 6))
            {
                Pair3 codecName = (Pair3) getCodecNames().get(codecKey);
                if (codecName == null)
                {
                    continue;
                }

                Number codec = (Number) codecName.first;
                if (codec.intValue() == 3)
                {
                    if (!ProxyCheck.isAvailable())
                    {
                        continue;
                    }
                }

                return codec.intValue();
            }
        }

        // The fallback when there is no usable attribute and "cdc" is absent or holds no usable
        // key.
        return 0;
    }

    /**
     * Returns the ids listed in the comma-separated accountIds setting that match a visible
     * account, in the setting's order. Ids with no match are dropped and repeated ids are kept.
     * The result is empty when the app is not ready, when there are no visible accounts, or when
     * the setting is null, blank or "0". Example: "3,9,5" with visible accounts 3 and 5 gives [3,
     * 5].
     */
    public static int[] getEnabledAccountIds()
    {
        studio.daldefen.ottnavigator.App app = studio.daldefen.ottnavigator.App.appContext;
        boolean ready = (app == null ? null : app).isReady();
        int i = 0;
        if (!ready)
        {
            return new int[0];
        }

        List<Account2> accounts = AccountManager.visibleAccounts;
        if (accounts.isEmpty())
        {
            return new int[0];
        }
        // Each part goes to CodeValidator.parseInt with 0 as the first argument, so a part like
        // "x" yields 0 and is kept only if some account has id 0.
        String playlists = SettingsDefaults2.accountIds.read();
        if (playlists != null && !StringUtils.isBlank(playlists) && !playlists.equals("0"))
        {
            Iterable ss = (Iterable) StringUtils.splitByChars(playlists, new char[]{','}, 0, 6);
            ArrayList playlistsInt = new ArrayList<>(CollectionUtils.sizeOrDefault(ss, 10));
            for (String part : (Iterable<String>) ss)
            {
                playlistsInt.add(Integer.valueOf(CodeValidator.parseInt(0, part)));
            }
            ArrayList result = new ArrayList<>();
            int size = playlistsInt.size();
            while (i < size)
            {
                Object next = playlistsInt.get(i);
                i++;
                int id = ((Number) next).intValue();
                Iterable<Account2> accountList = (Iterable) accounts;
                if (accountList instanceof Collection && ((Collection) accountList).isEmpty())
                {
                    continue;
                }
                for (Account2 account : accountList)
                {
                    if (account.id == id)
                    {
                        result.add(next);
                        // The break stops the scan at the first account with that id, so each
                        // occurrence in the setting adds the id once.
                        break;
                    }
                }
            }

            return ListUtils.toIntArray(result);
        }

        return new int[0];
    }

    /**
     * Returns defaultValue when no string is stored for the key. Otherwise the stored text and
     * defaultValue both go to CodeValidator.parseInt.
     */
    public static int getInt(String str, int defaultValue)
    {
        String value = getString(str);

        if (value != null)
        {
            return CodeValidator.parseInt(defaultValue, value);
        }
        else
        {
            return defaultValue;
        }
    }

    /**
     * Returns 0 both when nothing is stored and when Long.parseLong rejects the text, such as
     * "12a". A stored "0" therefore looks the same as a missing value.
     */
    public static long getLong(AppSettings settings, String str)
    {
        String value = getString(str);
        if (value == null)
        {
            return 0L;
        }

        try
        {
           return Long.parseLong(value);
        }
        catch (NumberFormatException exception)
        {
           return 0L;
        }
    }

    /**
     * A per-channel "resize" attribute takes precedence over the global Settings2.resizeMode.
     * Whichever string is used becomes a mode number through AnalyticsLogger.parseResize.
     */
    public static int getResizeMode(Channel2 channel)
    {
        String string = (String) channel.getEpgProgram().attributes.get("resize");
        String mode = string == null ? Settings2.resizeMode.stringValue(true) : string;
        return AnalyticsLogger.parseResize(mode);
    }

    /**
     * The key goes through NativeBridge.decodeKey before the CacheManager2 lookup. Whatever
     * getString2 returns for the decoded key is passed back, null included.
     */
    public static String getString(String str)
    {
        String decodedKey = NativeBridge.INSTANCE.decodeKey(str);
        String value = CacheManager2.getString2(decodedKey);
        return value == null ? null : value;
    }

    public static String readString(AppSettings settings, String str)
    {
        return getString(str);
    }

    /**
     * Copies current setting values into static fields read elsewhere, so later setting changes
     * reach those fields only when this runs again. override is passed to each read, but the host
     * mapping is always read with true. Interval example: refreshMinutes 30 gives
     * Clock.refreshIntervalMs = 30 * 60000 = 1,800,000.
     */
    public static void applySettings(boolean override)
    {
        NumberFormatter.enabled = Settings2.numberFormatterEnabled.booleanValue(override);
        boolean backgroundEnabled = Settings2.backgroundEnabled.booleanValue(override);
        AppState2.backgroundEnabled = backgroundEnabled;
        Clock.refreshIntervalMs = (int) Settings2.refreshMinutes.numericValue(override) * 60000L;
        Clock.retryIntervalMs = (int) Settings2.retryMinutes.numericValue(override) * 60000L;
        HttpDefaults.userAgent = Settings2.userAgent.stringValue(override);
        Comparators.sortByName = Settings2.sortByName.booleanValue(override);
        Comparators.sortDescending = Settings2.sortDescending.booleanValue(override);
        // A mapper is installed only when the resolved mapping is non-null. A blank setting leaves
        // HttpUtils.hostMapper as it was.
        String hostMapping = ConfigStore.resolve(StringUtils2.nullIfBlank(Settings2.hostMapping.stringValue(true)));
        if (hostMapping != null)
        {
            HttpUtils.hostMapper = new HostMapper(hostMapping, 1);
        }
        Comparators.groupFavorites = Settings2.groupFavorites.booleanValue(override);
        // The subtitle options provider is set only when ProxyCheck is available. It rebuilds its
        // list on every invoke, so it reflects the subtitle settings at that moment.
        if (ProxyCheck.isAvailable())
        {
            // Builds the player command line options for subtitles
            final class OptionsReference extends FunctionReferenceImpl implements Function0
            {
                @Override
                public final Object invoke()
                {
                    ParamsHolder textColor = ColorPresets.parse(SettingsDefaults2.subtitleTextColor.read());
                    // A text color that does not parse falls back to 16777215 (0xFFFFFF), and a
                    // background color that does not parse falls back to 0.
                    int foreground = textColor != null ? textColor.count : 16777215;
                    ParamsHolder backgroundColor = ColorPresets.parse(SettingsDefaults2.subtitleBackgroundColor.read());
                    int background = backgroundColor != null ? backgroundColor.count : 0;
                    String[] options = new String[7];
                    int opacity = MathUtils.clamp(SettingsDefaults2.subtitleBackgroundOpacity.readInt(), 0, 100);
                    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                    int minSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
                    // The text scale is clamped to 10..500 and passed on without further change.
                    options[0] = DispatchingAction.concatWithInt(MathUtils.clamp(SettingsDefaults2.subtitleTextScale.readInt(), 10, 500), "--sub-text-scale=");
                    // The margin setting is a percentage, clamped to 0..50, of the shorter screen
                    // side. For example, 10 on a 1080x1920 display gives 10 * 1080 / 100 = 108.
                    options[1] = DispatchingAction.concatWithInt(MathUtils.clamp(SettingsDefaults2.subtitleMargin.readInt(), 0, 50) * minSide / 100, "--sub-margin=");
                    // Masking with 0xffffff drops any alpha byte, so only the RGB value goes into
                    // the option.
                    options[2] = DispatchingAction.concatWithInt(foreground & 0xffffff, "--freetype-color=");
                    int backgroundRgb = background & 0xffffff;
                    options[3] = DispatchingAction.concatWithInt(backgroundRgb, "--freetype-background-color=");
                    // The opacity percent maps to 0..255 with integer math; 60 gives 60 * 255 /
                    // 100 = 153.
                    options[4] = DispatchingAction.concatWithInt(opacity * 255 / 100, "--freetype-background-opacity=");
                    options[5] = DispatchingAction.concatWithInt(backgroundRgb, "--freetype-outline-color=");
                    // The outline reuses the background color, with an opacity halfway between the
                    // background's and full. For example, 60 gives (60 + 100) / 2 = 80, then 80 *
                    // 255 / 100 = 204.
                    options[6] = DispatchingAction.concatWithInt((opacity + 100) / 2 * 255 / 100, "--freetype-outline-opacity=");
                    return Arrays.asList(options);
                }

                public OptionsReference(int arity, Object receiver, Class owner, String name, String signature, int flags)
                {
                    super(arity, receiver, owner, name, signature, flags);
                }
            }
            // Built with arity 0 and PlayerOptions.INSTANCE as receiver. Calling it runs the local
            // invoke above.
            ProxyCheck.optionsProvider = new OptionsReference(0, PlayerOptions.INSTANCE, PlayerOptions.class, "options", "options()Ljava/util/List;", 0);
        }
    }

    /**
     * Parses the proxy setting. It then installs the proxy and credentials into HttpUtils and
     * ProxyCheck, appends a client configurator, and replaces the process-wide default
     * ProxySelector. For SOCKS with credentials it also replaces the default Authenticator. A
     * blank setting changes nothing. Any exception is printed and ends the method, and steps
     * completed before it stay in effect.
     */
    public static void applyProxySettings()
    {
        String proxySettingsStr = StringUtils2.nullIfBlank(Settings2.proxy.stringValue(true));
        if (proxySettingsStr != null)
        {
            try
            {
                ProxySettings proxySettings = HttpUtils.parseProxy(proxySettingsStr);
                // ProxySettings carries the proxy type, the socket address and the optional
                // user/password pair as first, second and third.
                Proxy.Type type = (Proxy.Type) proxySettings.first;
                InetSocketAddress address = (InetSocketAddress) proxySettings.second;
                Pair3 credentials = (Pair3) proxySettings.third;
                Proxy proxy = new Proxy(type, address);
                HttpUtils.proxy = proxy;
                HttpUtils.proxyCredentials = credentials;
                ProxyCheck.proxy = proxy;
                ProxyCheck.proxyCredentials = credentials;
                ProxySelector proxySelector = new ProxySelector()
                {
                    // Failures are not recorded, and select does not consult any state, so the
                    // same routing continues after a failure.
                    @Override
                    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException exception)
                    {
                    }

                    // Local, link-local and private addresses bypass the proxy
                    @Override
                    public final List<Proxy> select(URI uri)
                    {
                        // A URI with a null or empty host skips every check below and goes through
                        // the proxy.
                        String host = uri.getHost();
                        if ((host != null) && (host.length() != 0))
                        {
                            // Lowercasing with Locale.ROOT lets the name and IPv6 prefix checks
                            // match any input case.
                            host = host.toLowerCase(Locale.ROOT);
                            if ((host.equals("localhost")) || StringAffixes.endsWith(host, ".local", false) || StringAffixes.endsWith(host, ".localhost", false))
                            {
                                return Collections.singletonList(Proxy.NO_PROXY);
                            }

                            // Bracketed IPv6 literals such as [::1] are unwrapped before the
                            // address checks.
                            if (StringAffixes.startsWith(host, "[", false) && StringAffixes.endsWith(host, "]", false))
                            {
                                host = host.substring(1, host.length() - 1);
                            }

                            // The loopback ::1 and link-local fe80: addresses bypass the proxy.
                            if (host.equals("::1")
                                || StringAffixes.startsWith(host, "fe80:", false) || StringAffixes.startsWith(host, "fe80::", false))
                            {
                                return Collections.singletonList(Proxy.NO_PROXY);
                            }

                            // Unique local IPv6 addresses (fc00::/7, written starting with fc or
                            // fd) bypass only when the host also contains a colon. So a name like
                            // "fdexample.com" still goes through the proxy.
                            if (host.length() >= 2)
                            {
                                String prefix = host.substring(0, 2);
                                if ((prefix.equals("fc") || prefix.equals("fd"))
                                        && ((host.length() == 2) || (host.charAt(2) == ':')
                                        || Character.isLetterOrDigit(host.charAt(2)))
                                        && StringUtils.containsChar(host, ':'))
                                {
                                    return Collections.singletonList(Proxy.NO_PROXY);
                                }
                            }

                            // A host with four dot-separated parts is treated as IPv4. If any part
                            // is not an integer from 0 to 255, as in "a.b.c.d", the proxy is used
                            // at once.
                            List parts = StringUtils.splitByChars(host, new char[]{'.'}, 0, 6);
                            if (parts.size() == 4)
                            {
                                Iterable partList = (Iterable) parts;
                                if (!(partList instanceof Collection) || !((Collection) partList).isEmpty())
                                {
                                    for (String part : (Iterable<String>) partList)
                                    {
                                        IntRange octetRange = new IntRange(0, 255, 1);
                                        Integer octet = NumberParser.parseIntOrNull(10, part);
                                        if (octet != null && octetRange.contains(octet))
                                        {
                                            continue;
                                        }
                                        return Collections.singletonList(proxy);
                                    }
                                }

                                int firstOctet = Integer.parseInt((String) parts.get(0));
                                int secondOctet = Integer.parseInt((String) parts.get(1));
                                if (firstOctet == 127 || firstOctet == 10 || firstOctet == 192 && secondOctet == 168
                                        || firstOctet == 172 && 16 <= secondOctet && secondOctet < 32
                                        || firstOctet == 169 && secondOctet == 254)
                                {
                                    return Collections.singletonList(Proxy.NO_PROXY);
                                }
                            }
                        }

                        return Collections.singletonList(proxy);
                    }
                };
                // Appends a configurator holding the selector and credentials to
                // HttpUtils.clientConfigurators. Each call of this method appends one more.
                HttpUtils.clientConfigurators.add(new SwitchFunction(proxySelector, credentials, 4));
                // Replacing the default affects every connection in the process that asks the
                // default ProxySelector for a route.
                ProxySelector.setDefault(proxySelector);
                // Only SOCKS gets a global Authenticator. For other proxy types the credentials
                // stay with HttpUtils and ProxyCheck, which received them above.
                if ((type == Proxy.Type.SOCKS) && (credentials != null))
                {
                    Authenticator.setDefault(new Authenticator()
                    {
                        @Override
                        public final PasswordAuthentication getPasswordAuthentication()
                        {
                            // Expects credentials to hold a non-null user as first and a non-null
                            // password as second.
                            return new PasswordAuthentication((String) credentials.first, ((String) credentials.second).toCharArray());
                        }
                    });
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * Writes under the key exactly as given. Unlike getString, it does not pass the key through
     * NativeBridge.decodeKey.
     */
    public static void putString(String key, String value)
    {
        CacheManager2.putString2(key, value);
    }

    // The same reads and writes under the names their callers use.
    public static void savePref(String key, String value)
    {
        putString(key, value);
    }

    public static void put(String key, String value)
    {
        putString(key, value);
    }

    public static int getIntPref(String key, int defaultValue)
    {
        return getInt(key, defaultValue);
    }

    public static long getLongPref(AppSettings settings, String key)
    {
        return getLong(settings, key);
    }

    public static String getStringPref(AppSettings settings, String key)
    {
        return readString(settings, key);
    }

    public static String getStringOrNull(AppSettings settings, String key)
    {
        return readString(settings, key);
    }

    public static String getRawPref(String key)
    {
        return getString(key);
    }

    public static int[] getEnabledIndexes()
    {
        return getEnabledAccountIds();
    }

    public static int[] enabledAccountIds()
    {
        return getEnabledAccountIds();
    }

    /**
     * Stores the next refresh moment as epoch milliseconds under key "110": now plus
     * Clock.refreshIntervalMs, plus a StringUtils2.randomLong(7) jitter when override is true. It
     * relies on applySettings having set the interval; with 30 minutes and override false the
     * stored value is now + 1,800,000.
     */
    public static void updateNextRefreshTime(boolean override)
    {
        long jitter = StringUtils2.randomLong(7);
        putString("110", Long.valueOf(System.currentTimeMillis() + Clock.refreshIntervalMs + (!override ? 0L : jitter)).toString());
    }

    /**
     * Stores codec in the channel's EPG program under "codec", or clears it to null when it equals
     * Settings2.defaultCodec, so only choices that differ from the default are kept. For example,
     * with default 1, setting 1 clears the attribute and setting 2 stores it for getCodec. It then
     * drops the channel cache snapshot and calls slowThrottle.scheduleIfDue().
     */
    public static void setCodec(Channel2 channel, Integer codec)
    {
        if (codec != null)
        {
            int defaultCodec = Settings2.defaultCodec.intValue();
            if (codec.intValue() == defaultCodec)
            {
                codec = null;
            }
        }
        else
        {
            codec = null;
        }

        channel.getEpgProgram().put(codec, "codec");

        ChannelCache channelCache = AppState2.channelCache;
        channelCache.snapshot = null;
        channelCache.slowThrottle.scheduleIfDue();
    }

    /**
     * An exception in either apply step is reported and does not stop the rest of startup below.
     */
    @Override
    public final void start()
    {
        try
        {
            AppSettings.applySettings(false);
            AppSettings.applyProxySettings();
        }
        catch (Exception e)
        {
           ErrorReporter.reportException(e);
        }

        long delay = Integer.valueOf(-1).longValue();
        // The refresher task runs on the Handler held by Clock.mainHandler.
        RefresherScopeTask refreshTask = new RefresherScopeTask();
        if (delay <= 0L)
        {
            ((Handler) Clock.mainHandler.getValue()).post(refreshTask);
        }
        else
        {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(refreshTask, delay);
        }

        // Bit 8 of the load state: start routing may run (DeferredLaunchTask waits for it).
        // Listeners are notified only when bit 8 was not already set.
        int flags = LoadState.flags | 8;
        if (flags != LoadState.flags)
        {
            LoadState.flags = flags;
            PlaybackListeners.dispatch(new ChangeEvent(0));
        }

        // The "131" value is split on commas and blank parts are dropped before the result goes to
        // AppSettingsRegistry.remoteStrings. For example, "a,,b" gives ["a", "b"]. A missing or
        // blank value publishes EmptyLists.INSTANCE.
        kotlinx.coroutines.flow.MutableStateFlow<List<String>> stateFlow = studio.daldefen.ottnavigator.AppSettingsRegistry.remoteStrings;
        String stateFlowData = StringUtils2.nullIfBlank(getString("131"));
        List stateFlowData1;
        if (stateFlowData != null)
        {
            Iterable parts = (Iterable) StringUtils.splitByStrings(stateFlowData, new String[]{","}, 0, 6);
            ArrayList<String> list = new ArrayList<>();
            stateFlowData1 = list;
            for (String part : (Iterable<String>) parts)
            {
                String item = StringUtils2.nullIfBlank(part);
                if (item != null)
                {
                    list.add(item);
                }
            }
        }
        else
        {
            stateFlowData1 = EmptyLists.INSTANCE;
        }

        stateFlow.setValue(stateFlowData1);
        // Only when ParentalControl.level is at least 0, a MigrationTasks job with the app's
        // profile ids is posted. Its delay is random, between CutoutModeReader.scaled(7, 1000.0)
        // and scaled(15, 1000.0).
        if (ParentalControl.level >= 0)
        {
            MigrationTasks action = new MigrationTasks();
            studio.daldefen.ottnavigator.App app = studio.daldefen.ottnavigator.App.appContext;
            int[] controlParameters = (app == null ? null : app).getProfileIds();
            Clock.postDelayed(StringUtils2.randomBetween((long) CutoutModeReader.scaled(7, 1000.0), (long) CutoutModeReader.scaled(15, 1000.0)), new ActionJob(action, controlParameters, 19));
        }
    }

    @Override
    public final void stop() {
    }
}
