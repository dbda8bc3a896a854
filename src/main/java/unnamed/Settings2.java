package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A setting entry: a preference key with its default. Booleans are stored as booleans, every
 * other value as its string form. The static fields are the program's settings; the companion
 * ({@link AnalyticsLogger}) writes them.
 */
public class Settings2<T> {
    private static final List<Settings2<?>> REGISTRY = new ArrayList<>();
    /** Told after a settings row stored a new value in this setting (ChangeNotifier.dispatch). */
    public final java.util.concurrent.CopyOnWriteArrayList<kotlin.jvm.functions.Function0<?>> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public final String key;
    public final T defaultValue;
    public final boolean isBoolean;
    public boolean importable = true;
    public boolean enabled = true;
    /** The setting's name as the analytics log takes it (JsonFieldHandler 4); the same value as name. */
    public String title;
    /** The setting's name (its key) as the analytics log takes it (ClickActionRunnable). */
    public String name;

    public Settings2(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.isBoolean = defaultValue instanceof Boolean;
        this.name = key;
        this.title = key;
        REGISTRY.add(this);
    }

    /**
     * A second view of a setting listed under another name (same key, another value type); it is
     * not listed again, so export, import and reset see the key once.
     */
    private Settings2(String key, T defaultValue, boolean listed) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.isBoolean = defaultValue instanceof Boolean;
        this.name = key;
        this.title = key;
        if (listed) {
            REGISTRY.add(this);
        }
    }

    /** The stored value, or the default when nothing is stored and useDefault is set. */
    @SuppressWarnings("unchecked")
    public T get(boolean useDefault) {
        Object raw = raw();
        if (raw == null) {
            return useDefault ? defaultValue : null;
        }
        return (T) convert(raw);
    }

    public T get() {
        return get(true);
    }

    public T read(boolean useDefault) {
        return get(useDefault);
    }

    public T getValue(boolean useDefault) {
        return get(useDefault);
    }

    public T readValue(boolean useDefault) {
        return get(useDefault);
    }

    public T value(boolean useDefault) {
        return get(useDefault);
    }

    public T getOption(boolean useDefault) {
        return get(useDefault);
    }

    public boolean getOrDefault(boolean useDefault) {
        return getBoolean(useDefault);
    }

    public boolean getBoolean(boolean useDefault) {
        Object v = get(useDefault);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        return v != null && Boolean.parseBoolean(v.toString());
    }

    public boolean getBoolean() {
        return getBoolean(true);
    }

    public boolean readBoolean(boolean useDefault) {
        return getBoolean(useDefault);
    }

    public boolean getBool(boolean useDefault) {
        return getBoolean(useDefault);
    }

    public boolean booleanValue(boolean useDefault) {
        return getBoolean(useDefault);
    }

    public boolean isEnabled(boolean useDefault) {
        return getBoolean(useDefault);
    }

    public boolean isEnabled() {
        return getBoolean(true);
    }

    public boolean isOn(boolean useDefault) {
        return getBoolean(useDefault);
    }

    public boolean isOn() {
        return getBoolean(true);
    }

    public boolean checkStateFor(boolean useDefault) {
        return getBoolean(useDefault);
    }

    public long getLong(boolean useDefault) {
        Object v = get(useDefault);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v == null) {
            return 0L;
        }
        try {
            return Long.parseLong(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public long getNumber(boolean useDefault) {
        return getLong(useDefault);
    }

    public long numericValue(boolean useDefault) {
        return getLong(useDefault);
    }

    public long longValue(boolean useDefault) {
        return getLong(useDefault);
    }

    public long numberValue(boolean useDefault) {
        return getLong(useDefault);
    }

    public boolean isSet(boolean useDefault) {
        return getBoolean(useDefault);
    }

    public long getOffsetMinutes(boolean useDefault) {
        return getLong(useDefault);
    }

    public int getInt(boolean useDefault) {
        return (int) getLong(useDefault);
    }

    public int getInt() {
        return getInt(true);
    }

    public int intValue() {
        return (int) getLong(true);
    }

    public String getString(boolean useDefault) {
        Object v = get(useDefault);
        return v == null ? null : v.toString();
    }

    public String getString() {
        return getString(true);
    }

    public String stringValue(boolean useDefault) {
        return getString(useDefault);
    }

    public String getText(boolean useDefault) {
        return getString(useDefault);
    }

    public String getDisplayName(boolean useDefault) {
        return getString(useDefault);
    }

    /** The stored string split at separator; blank parts are left out. */
    public List<String> split(char separator, boolean useDefault) {
        String s = getString(useDefault);
        if (s == null || s.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> parts = new ArrayList<>();
        for (String part : s.split(java.util.regex.Pattern.quote(String.valueOf(separator)))) {
            if (!part.trim().isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    public List<String> splitValues(char separator, boolean useDefault) {
        return split(separator, useDefault);
    }

    public List<String> getList(char separator, boolean useDefault) {
        return split(separator, useDefault);
    }

    public String buildKey(boolean useDefault) {
        return key + "=" + getString(useDefault);
    }

    /** The stored value in its string form, or null when nothing is stored. */
    public String getValue() {
        Object raw = raw();
        return raw == null ? null : raw.toString();
    }

    /** What is stored under the key, or null; a value stored in another type is read as it is. */
    private Object raw() {
        SharedPreferences prefs = Store.getPrefs();
        if (!prefs.contains(key)) {
            return null;
        }
        try {
            return isBoolean ? (Object) prefs.getBoolean(key, false) : prefs.getString(key, null);
        } catch (ClassCastException e) {
            return prefs.getAll().get(key);
        }
    }

    public String currentValue() {
        return getValue();
    }

    public String getDefaultValue() {
        return defaultValue == null ? null : defaultValue.toString();
    }

    public String getDefaultString() {
        return getDefaultValue();
    }

    public String getKey() {
        return key;
    }

    public T getVisible(boolean useDefault) {
        return get(useDefault);
    }

    public T read() {
        return get(true);
    }

    public T value() {
        return get(true);
    }

    /** The stored value, or null when nothing is stored. */
    public T valueOrNull() {
        return get(false);
    }

    public int readInt() {
        return getInt(true);
    }

    public int getIntValue() {
        return getInt(true);
    }

    public String stringValue() {
        return getString(true);
    }

    public String getStringValue() {
        return getString(true);
    }

    public boolean isActive() {
        return getBoolean(true);
    }

    public boolean enabled() {
        return getBoolean(true);
    }

    /** Stores value; null removes it, so the default applies again. */
    public void set(Object value) {
        SharedPreferences.Editor editor = Store.getPrefs().edit();
        write(editor, this, value);
        editor.apply();
    }

    public void setValue(Object value) {
        set(value);
    }

    public void store(Object value) {
        set(value);
    }

    private Object convert(Object raw) {
        if (defaultValue instanceof Boolean) {
            return raw instanceof Boolean ? raw : Boolean.valueOf(Boolean.parseBoolean(raw.toString()));
        }
        if (defaultValue instanceof Integer) {
            if (raw instanceof Number) {
                return ((Number) raw).intValue();
            }
            try {
                return Integer.valueOf(Integer.parseInt(raw.toString().trim()));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return raw.toString();
    }

    static void write(SharedPreferences.Editor editor, Settings2<?> setting, Object value) {
        if (value == null) {
            editor.remove(setting.key);
        } else if (setting.isBoolean) {
            editor.putBoolean(setting.key, value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString()));
        } else {
            editor.putString(setting.key, value.toString());
        }
    }

    /** Where the settings are kept: the "settings" preferences, beside the switch settings. */
    public static final class Store {
        public static final String PREFS = "settings";
        public static Context context;
        private static SharedPreferences prefs;

        public static void init(Context appContext) {
            synchronized (Store.class) {
                context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
                prefs = null;
            }
        }

        public static SharedPreferences getPrefs() {
            synchronized (Store.class) {
                if (prefs == null) {
                    prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                }
                return prefs;
            }
        }
    }

    /** The companion: writes settings and hands out the preferences they live in. */
    public static final class AnalyticsLogger {
        AnalyticsLogger() {
        }

        public static void put(AnalyticsLogger companion, Settings2<?> setting, Object value) {
            SharedPreferences.Editor editor = Store.getPrefs().edit();
            write(editor, setting, value);
            editor.apply();
        }

        public static void set(AnalyticsLogger companion, Settings2<?> setting, Object value) {
            put(companion, setting, value);
        }

        public static void setValue(AnalyticsLogger companion, Settings2<?> setting, Object value) {
            put(companion, setting, value);
        }

        public static void log(AnalyticsLogger companion, Settings2<?> setting, Object value) {
            put(companion, setting, value);
        }

        public static void save(AnalyticsLogger companion, Settings2<?> setting, Object value) {
            put(companion, setting, value);
        }

        public static void update(AnalyticsLogger companion, Settings2<?> setting, Object value) {
            put(companion, setting, value);
        }

        /** Whether the main screen offers the live channels section (a fixed start channel opens in it). */
        public boolean isLiveEnabled() {
            return ScreenType.Live.enabled && ScreenType.Live.visible;
        }

        @SuppressWarnings("unchecked")
        public static void putAll(Map values, boolean commit) {
            update((Map<Settings2<?>, ?>) values, commit);
        }

        @SuppressWarnings("unchecked")
        public static void setValues(Map values, boolean commit) {
            update((Map<Settings2<?>, ?>) values, commit);
        }

        @SuppressWarnings("unchecked")
        public static void registerUserAttributes(Map values, boolean commit) {
            update((Map<Settings2<?>, ?>) values, commit);
        }

        /** Writes every setting of values in one edit; commit writes it at once, else apply. */
        public static void update(Map<Settings2<?>, ?> values, boolean commit) {
            SharedPreferences.Editor editor = Store.getPrefs().edit();
            for (Map.Entry<Settings2<?>, ?> entry : values.entrySet()) {
                write(editor, entry.getKey(), entry.getValue());
            }
            if (commit) {
                editor.commit();
            } else {
                editor.apply();
            }
        }

        /** A resize mode stored as its number's text; anything else (the empty default too) is 1, fit. */
        public static int parseResize(String mode) {
            if (mode != null) {
                try {
                    return Integer.parseInt(mode.trim());
                } catch (NumberFormatException e) {
                    // not a number: fit
                }
            }
            return 1;
        }

        public static SharedPreferences preferences() {
            return Store.getPrefs();
        }

        public static SharedPreferences getPrefs() {
            return Store.getPrefs();
        }

        public static SharedPreferences getDefault() {
            return Store.getPrefs();
        }

        /** Values are read from the preferences on every get, so after a direct edit there is nothing to reload. */
        public static void refresh() {
        }

        public static void sync() {
            refresh();
        }

        public static void flush() {
            refresh();
        }

        public static SharedPreferences defaults() {
            return Store.getPrefs();
        }

        public static SharedPreferences current() {
            return Store.getPrefs();
        }

        public static SharedPreferences currentProfile() {
            return Store.getPrefs();
        }

        public static SharedPreferences getPreferences() {
            return Store.getPrefs();
        }

        /** Whether adult items are left out of lists and requests (the hide adult content setting). */
        public static boolean isActive() {
            return hideAdultContent.get(true);
        }

        /** Adult groups may be shown while hiding adult content is off. */
        public boolean isAdultAllowed() {
            return !hideAdultContent.get(true);
        }
    }

    public static final class Editor {
        public static void set(AnalyticsLogger companion, Settings2<?> setting, Object value) {
            AnalyticsLogger.put(companion, setting, value);
        }
    }

    public static final AnalyticsLogger Companion = new AnalyticsLogger();
    public static final AnalyticsLogger companion = Companion;
    public static final AnalyticsLogger instance = Companion;
    public static final AnalyticsLogger INSTANCE = Companion;
    public static final AnalyticsLogger logger = Companion;
    public static final AnalyticsLogger j = Companion;
    public static final AnalyticsLogger store = Companion;
    public static final AnalyticsLogger prefs = Companion;
    public static final AnalyticsLogger analytics = Companion;
    public static final AnalyticsLogger editor = Companion;
    public static final AnalyticsLogger section = Companion;
    public static final AnalyticsLogger analyticsCategory = Companion;
    public static final AnalyticsLogger logSource = Companion;
    public static final AnalyticsLogger importKey = Companion;
    public static final AnalyticsLogger codeEvent = Companion;
    public static final AnalyticsLogger ANALYTICS_KEY = Companion;
    public static final AnalyticsLogger current = Companion;
    public static final AnalyticsLogger analyticsLogger = Companion;
    public static final AnalyticsLogger settings = Companion;

    public static final Settings2<Integer> ACCOUNT_GROUP_POSITION = new Settings2<>("account_group_position", Integer.valueOf(0));
    public static final Settings2<Boolean> ACCOUNT_GROUPS = new Settings2<>("account_groups", Boolean.FALSE);
    public static final Settings2<String> ACCOUNT_NAME_MODE = new Settings2<>("account_name_mode", "");
    public static final Settings2<String> actionSetting = new Settings2<>("action_setting", "");
    public static final Settings2<Boolean> activityExit = new Settings2<>("activity_exit", Boolean.FALSE);
    public static final Settings2<Boolean> adsEnabled = new Settings2<>("ads_enabled", Boolean.FALSE);
    public static final Settings2<Integer> ALL_GROUP_POSITION = new Settings2<>("all_group_position", Integer.valueOf(0));
    public static final Settings2<Boolean> altIcon = new Settings2<>("alt_icon", Boolean.FALSE);
    public static final Settings2<Boolean> amlogicFix = new Settings2<>("amlogic_fix", Boolean.FALSE);
    public static final Settings2<String> analyticsAction = new Settings2<>("analytics_action", "");
    public static final Settings2<Boolean> analyticsEnabled = new Settings2<>("analytics_enabled", Boolean.FALSE);
    /**
     * The general page's statistics row (SettingsPage, the last row of its system group: setting
     * ORDER, title with_stats) is the switch its after-change hook applies (OptionLabelProvider 13:
     * Analytics.setEnabled(analyticsEnabled)).
     */
    public static final Settings2<Boolean> ORDER = analyticsEnabled;
    public static final Settings2<Integer> appearance = new Settings2<>("appearance", Integer.valueOf(0));
    public static final Settings2<Boolean> archiveFeature = new Settings2<>("archive_feature", Boolean.FALSE);
    public static final Settings2<Boolean> archiveLauncherButton = new Settings2<>("archive_launcher_button", Boolean.FALSE);
    public static final Settings2<Integer> audioCounter = new Settings2<>("audio_counter", Integer.valueOf(0));
    public static final Settings2<Boolean> autoHide = new Settings2<>("auto_hide", Boolean.FALSE);
    /**
     * The VOD player's default sleep time in minutes, used while no timer is set on the player
     * (VodPlayPresenter.sleepTimerMinutes null): PlaybackTicker stops at it (autoStop, 0 or less =
     * never), the more menu shows it (VodPlayMenu, sleepTimerSetting) and the sleep-timer menu's
     * "by default" entry names it (VodPlayPresenter.showSleepTimerMenu, AppSettings.sleepTimer,
     * -1 = never). One setting under the three names. The settings row that stores it is lost in
     * this copy (nothing creates the minute lists SettingOptionsProvider 3 or ConfigValueFactory
     * 12), so it keeps its default: -1, the value the menu's own code names as never (judged).
     */
    public static final Settings2<Integer> autoStop = new Settings2<>("auto_stop", Integer.valueOf(-1));
    public static final Settings2<Boolean> BACKGROUND_AUDIO = new Settings2<>("background_audio", Boolean.TRUE);
    public static final Settings2<Boolean> backgroundEnabled = new Settings2<>("background_enabled", Boolean.FALSE);
    public static final Settings2<Integer> bufferSetting = new Settings2<>("buffer_setting", Integer.valueOf(0));
    public static final Settings2<Integer> bufferSize = new Settings2<>("buffer_size", Integer.valueOf(0));
    public static final Settings2<String> C2 = new Settings2<>("c2", "");
    public static final Settings2<Boolean> cacheEnabled = new Settings2<>("cache_enabled", Boolean.FALSE);
    public static final Settings2<Integer> cacheHours = new Settings2<>("cache_hours", Integer.valueOf(0));
    public static final Settings2<Integer> cacheTtl = new Settings2<>("cache_ttl", Integer.valueOf(0));
    public static final Settings2<Boolean> castEnabled = new Settings2<>("cast_enabled", Boolean.FALSE);
    public static final Settings2<String> CATCHUP = new Settings2<>("catchup", "");
    public static final Settings2<String> CHANNEL_LIST_STYLE = new Settings2<>("channel_list_style", "");
    public static final Settings2<Boolean> channelCheck = new Settings2<>("channel_check", Boolean.FALSE);
    public static final Settings2<Boolean> channelGroups = new Settings2<>("channel_groups", Boolean.FALSE);
    public static final Settings2<Integer> channelSortFlag = new Settings2<>("channel_sort_flag", Integer.valueOf(0));
    public static final Settings2<String> childLockSetting = new Settings2<>("child_lock_setting", "");
    public static final Settings2<Boolean> cleanupOldFiles = new Settings2<>("cleanup_old_files", Boolean.FALSE);
    public static final Settings2<String> codeAction = new Settings2<>("code_action", "");
    /** The restricted-mode access code (four digits), as the code entry stores it. */
    public static final Settings2<String> ACCESS_CODE = codeAction;
    public static final Settings2<Boolean> connectionInfo = new Settings2<>("connection_info", Boolean.FALSE);
    public static final Settings2<Integer> continueWatchingOrder = new Settings2<>("continue_watching_order", Integer.valueOf(0));
    public static final Settings2<String> customLogoUrl = new Settings2<>("custom_logo_url", "");
    public static final Settings2<String> d2 = new Settings2<>("d2", "");
    public static final Settings2<Boolean> defaultCheckState = new Settings2<>("default_check_state", Boolean.FALSE);
    public static final Settings2<Integer> defaultCodec = new Settings2<>("default_codec", Integer.valueOf(0));
    public static final Settings2<Integer> defaultPlayer = new Settings2<>("default_player", Integer.valueOf(0));
    public static final Settings2<Integer> descriptionSizePref = new Settings2<>("description_size_pref", Integer.valueOf(0));
    public static final Settings2<String> dialogSetting = new Settings2<>("dialog_setting", "");
    public static final Settings2<Boolean> disableDialogDim = new Settings2<>("disable_dialog_dim", Boolean.FALSE);
    public static final Settings2<String> DISPLAYED_VALUE = new Settings2<>("displayed_value", "");
    public static final Settings2<String> e2 = new Settings2<>("e2", "");
    public static final Settings2<String> E2 = new Settings2<>("E2", "");
    /** The TMDB API key (the settings row titled cfg_t_tmdb_key stores it; metadataApiKey and tmdbLanguage read it). */
    public static final Settings2<String> EPG = new Settings2<>("epg", "");
    public static final Settings2<Boolean> EPG_RELOAD_ON_UPDATE = new Settings2<>("epg_reload_on_update", Boolean.FALSE);
    /** Keep downloaded http(s) guide files in the cache folder (EpgUriReader). */
    public static final Settings2<Boolean> EPG_HTTP_CACHE = new Settings2<>("epg_http_cache", Boolean.TRUE);
    public static final Settings2<Integer> epgUpdateInterval = new Settings2<>("epg_update_interval", Integer.valueOf(0));
    public static final Settings2<String> excludedSetting = new Settings2<>("excluded_setting", "");
    public static final Settings2<Boolean> extendedSearch = new Settings2<>("extended_search", Boolean.FALSE);
    public static final Settings2<Boolean> EXTERNAL_MODE_SWITCH = new Settings2<>("external_mode_switch", Boolean.FALSE);
    public static final Settings2<String> extraItems = new Settings2<>("extra_items", "");
    public static final Settings2<String> extraLanguages = new Settings2<>("extra_languages", "");
    public static final Settings2<String> f2 = new Settings2<>("f2", "");
    public static final Settings2<Boolean> fallbackDisabled = new Settings2<>("fallback_disabled", Boolean.FALSE);
    public static final Settings2<Integer> FAVORITES_GROUP_POSITION = new Settings2<>("favorites_group_position", Integer.valueOf(0));
    public static final Settings2<Boolean> favoritesEnabled = new Settings2<>("favorites_enabled", Boolean.FALSE);
    public static final Settings2<Integer> favoritesOrder = new Settings2<>("favorites_order", Integer.valueOf(0));
    public static final Settings2<Boolean> featureMenuEnabled = new Settings2<>("feature_menu_enabled", Boolean.FALSE);
    public static final Settings2<Boolean> featureToggle = new Settings2<>("feature_toggle", Boolean.FALSE);
    public static final Settings2<Boolean> flagPref = new Settings2<>("flag_pref", Boolean.FALSE);
    public static final Settings2<Boolean> flagSetting = new Settings2<>("flag_setting", Boolean.FALSE);
    public static final Settings2<String> FORCED_DISPLAY_MODE = new Settings2<>("forced_display_mode", "");
    public static final Settings2<String> FORCED_RESOLUTION = new Settings2<>("forced_resolution", "");
    public static final Settings2<String> FRAME_RATE_MATCHING = new Settings2<>("frame_rate_matching", "");
    public static final Settings2<String> g1 = new Settings2<>("g1", "");
    public static final Settings2<String> GLOW_MODE = new Settings2<>("glow_mode", "");
    public static final Settings2<Boolean> GROUP_BY_MAPPING = new Settings2<>("group_by_mapping", Boolean.FALSE);
    public static final Settings2<Boolean> groupFavorites = new Settings2<>("group_favorites", Boolean.FALSE);
    public static final Settings2<String> GUIDE_DESCRIPTION_POSITION = new Settings2<>("guide_description_position", "");
    public static final Settings2<Boolean> GUIDE_LARGE_PREVIEW = new Settings2<>("guide_large_preview", Boolean.FALSE);
    public static final Settings2<Boolean> GUIDE_PREVIEW_FIRST_CLICK = new Settings2<>("guide_preview_first_click", Boolean.FALSE);
    public static final Settings2<Boolean> GUIDE_SKIP_PRIMARY_GROUP = new Settings2<>("guide_skip_primary_group", Boolean.FALSE);
    public static final Settings2<Integer> GUIDE_TRANSPARENCY = new Settings2<>("guide_transparency", Integer.valueOf(0));
    public static final Settings2<Boolean> HIDE_LOCKED_GROUPS = new Settings2<>("hide_locked_groups", Boolean.FALSE);
    public static final Settings2<String> highlightSetting = new Settings2<>("highlight_setting", "");
    public static final Settings2<Boolean> historyPref = new Settings2<>("history_pref", Boolean.FALSE);
    public static final Settings2<String> hostMapping = new Settings2<>("host_mapping", "");
    public static final Settings2<String> i1 = new Settings2<>("i1", "");
    public static final Settings2<String> I3 = new Settings2<>("i3", "");
    public static final Settings2<String> ignoredAddresses = new Settings2<>("ignored_addresses", "");
    public static final Settings2<String> importEvent = new Settings2<>("import_event", "");
    public static final Settings2<String> INTERNAL_VALUE = new Settings2<>("internal_value", "");
    public static final Settings2<String> j1 = new Settings2<>("j1", "");
    public static final Settings2<String> J3 = new Settings2<>("j3", "");
    public static final Settings2<String> k1 = new Settings2<>("k1", "");
    public static final Settings2<String> K2 = new Settings2<>("k2", "");
    public static final Settings2<String> K3 = new Settings2<>("k3", "");
    public static final Settings2<Boolean> KEEP_EQUIVALENT_MODE = new Settings2<>("keep_equivalent_mode", Boolean.FALSE);
    public static final Settings2<String> KEY_LIST = new Settings2<>("key_list", "");
    public static final Settings2<String> keyA2 = new Settings2<>("key_a2", "");
    public static final Settings2<String> keyA4 = new Settings2<>("key_a4", "");
    public static final Settings2<String> keyB2 = new Settings2<>("key_b2", "");
    public static final Settings2<String> keyB4 = new Settings2<>("key_b4", "");
    public static final Settings2<String> keyC2 = new Settings2<>("key_c2", "");
    public static final Settings2<String> keyC4 = new Settings2<>("key_c4", "");
    public static final Settings2<Integer> keyCodeSetting = new Settings2<>("key_code_setting", Integer.valueOf(0));
    public static final Settings2<String> keyD2 = new Settings2<>("key_d2", "");
    public static final Settings2<String> keyD3 = new Settings2<>("key_d3", "");
    public static final Settings2<String> keyD4 = new Settings2<>("key_d4", "");
    public static final Settings2<String> keyE2 = new Settings2<>("key_e2", "");
    public static final Settings2<String> keyE3 = new Settings2<>("key_e3", "");
    public static final Settings2<String> keyE4 = new Settings2<>("key_e4", "");
    public static final Settings2<String> keyF0 = new Settings2<>("key_f0", "");
    public static final Settings2<String> keyF2 = new Settings2<>("key_f2", "");
    public static final Settings2<String> keyF3 = new Settings2<>("key_f3", "");
    public static final Settings2<String> keyF4 = new Settings2<>("key_f4", "");
    public static final Settings2<String> keyG0 = new Settings2<>("key_g0", "");
    public static final Settings2<String> keyG2 = new Settings2<>("key_g2", "");
    public static final Settings2<String> keyG4 = new Settings2<>("key_g4", "");
    public static final Settings2<String> keyH0 = new Settings2<>("key_h0", "");
    public static final Settings2<String> keyH2 = new Settings2<>("key_h2", "");
    public static final Settings2<String> keyH2Alt = new Settings2<>("key_h2_alt", "");
    public static final Settings2<String> keyH4 = new Settings2<>("key_h4", "");
    public static final Settings2<String> keyI0 = new Settings2<>("key_i0", "");
    public static final Settings2<String> keyI2 = new Settings2<>("key_i2", "");
    public static final Settings2<String> keyI4 = new Settings2<>("key_i4", "");
    public static final Settings2<String> keyJ0 = new Settings2<>("key_j0", "");
    public static final Settings2<String> keyJ2 = new Settings2<>("key_j2", "");
    public static final Settings2<String> keyK0 = new Settings2<>("key_k0", "");
    public static final Settings2<String> keyK2 = new Settings2<>("key_k2", "");
    public static final Settings2<String> keyK4 = new Settings2<>("key_k4", "");
    public static final Settings2<String> keyL0 = new Settings2<>("key_l0", "");
    public static final Settings2<String> keyL1 = new Settings2<>("key_l1", "");
    public static final Settings2<String> keyL2 = new Settings2<>("key_l2", "");
    public static final Settings2<String> keyL2Alt = new Settings2<>("key_l2_alt", "");
    public static final Settings2<String> keyL4 = new Settings2<>("key_l4", "");
    public static final Settings2<String> keyLowI2 = new Settings2<>("key_low_i2", "");
    public static final Settings2<String> keyLowJ2 = new Settings2<>("key_low_j2", "");
    public static final Settings2<String> keyLowK2 = new Settings2<>("key_low_k2", "");
    public static final Settings2<String> keyM0 = new Settings2<>("key_m0", "");
    public static final Settings2<String> keyM1 = new Settings2<>("key_m1", "");
    public static final Settings2<String> keyM2 = new Settings2<>("key_m2", "");
    public static final Settings2<String> keyM2Alt = new Settings2<>("key_m2_alt", "");
    public static final Settings2<String> keyM4 = new Settings2<>("key_m4", "");
    public static final Settings2<String> keyN0 = new Settings2<>("key_n0", "");
    public static final Settings2<String> keyN1 = new Settings2<>("key_n1", "");
    public static final Settings2<String> keyN2 = new Settings2<>("key_n2", "");
    public static final Settings2<String> keyN2Alt = new Settings2<>("key_n2_alt", "");
    public static final Settings2<String> keyN4 = new Settings2<>("key_n4", "");
    public static final Settings2<String> keyO1 = new Settings2<>("key_o1", "");
    public static final Settings2<String> keyO2 = new Settings2<>("key_o2", "");
    public static final Settings2<String> keyO2Alt = new Settings2<>("key_o2_alt", "");
    public static final Settings2<String> keyO4 = new Settings2<>("key_o4", "");
    public static final Settings2<String> keyP2 = new Settings2<>("key_p2", "");
    public static final Settings2<String> keyP2Alt = new Settings2<>("key_p2_alt", "");
    public static final Settings2<String> keyP4 = new Settings2<>("key_p4", "");
    public static final Settings2<String> keyQ2 = new Settings2<>("key_q2", "");
    public static final Settings2<String> keyQ22 = new Settings2<>("key_q22", "");
    public static final Settings2<String> keyQ4 = new Settings2<>("key_q4", "");
    public static final Settings2<String> keyR2 = new Settings2<>("key_r2", "");
    public static final Settings2<String> keyR2Alt = new Settings2<>("key_r2_alt", "");
    public static final Settings2<String> keyS2 = new Settings2<>("key_s2", "");
    public static final Settings2<String> keyS2Alt = new Settings2<>("key_s2_alt", "");
    public static final Settings2<String> keyT = new Settings2<>("key_t", "");
    public static final Settings2<String> keyT2 = new Settings2<>("key_t2", "");
    public static final Settings2<String> keyT2Alt = new Settings2<>("key_t2_alt", "");
    public static final Settings2<String> keyU2 = new Settings2<>("key_u2", "");
    public static final Settings2<String> keyU2Alt = new Settings2<>("key_u2_alt", "");
    public static final Settings2<String> keyV2 = new Settings2<>("key_v2", "");
    public static final Settings2<String> keyV2Alt = new Settings2<>("key_v2_alt", "");
    public static final Settings2<String> keyV3 = new Settings2<>("key_v3", "");
    public static final Settings2<String> keyW1 = new Settings2<>("key_w1", "");
    public static final Settings2<String> keyW2 = new Settings2<>("key_w2", "");
    public static final Settings2<String> keyW2Alt = new Settings2<>("key_w2_alt", "");
    public static final Settings2<String> keyW3 = new Settings2<>("key_w3", "");
    public static final Settings2<String> keyX2 = new Settings2<>("key_x2", "");
    public static final Settings2<String> keyX2Alt = new Settings2<>("key_x2_alt", "");
    public static final Settings2<String> keyX3 = new Settings2<>("key_x3", "");
    public static final Settings2<String> keyY2 = new Settings2<>("key_y2", "");
    public static final Settings2<String> keyY3 = new Settings2<>("key_y3", "");
    public static final Settings2<String> keyZ2 = new Settings2<>("key_z2", "");
    public static final Settings2<String> keyZ3 = new Settings2<>("key_z3", "");
    public static final Settings2<Boolean> KIDS_MODE = new Settings2<>("kids_mode", Boolean.FALSE);
    /**
     * The child-mode switch as the group menu reads it (ChannelMenus2: the "child on" picker, which
     * marks the channels child mode shows, is offered only while it is off): the lists read the same
     * switch as KIDS_MODE (ChannelRepository, ElementFilter show only child channels while it is on),
     * so both names are that one setting.
     */
    public static final Settings2<Boolean> childLockEnabled = KIDS_MODE;
    public static final Settings2<Boolean> KIDS_MODE_GROUPS = new Settings2<>("kids_mode_groups", Boolean.FALSE);
    public static final Settings2<String> l2 = new Settings2<>("l2", "");
    public static final Settings2<String> L2 = new Settings2<>("L2", "");
    public static final Settings2<String> L3 = new Settings2<>("l3", "");
    public static final Settings2<String> languages = new Settings2<>("languages", "");
    public static final Settings2<Boolean> largeFont = new Settings2<>("large_font", Boolean.FALSE);
    public static final Settings2<Integer> lastPlayedChannel = new Settings2<>("last_played_channel", Integer.valueOf(0));
    public static final Settings2<String> lastUri = new Settings2<>("last_uri", "");
    public static final Settings2<Boolean> launcherEnabled = new Settings2<>("launcher_enabled", Boolean.FALSE);
    public static final Settings2<Boolean> launcherOption = new Settings2<>("launcher_option", Boolean.FALSE);
    public static final Settings2<String> LAYOUT = new Settings2<>("layout", "");
    public static final Settings2<String> listSetting = new Settings2<>("list_setting", "");
    public static final Settings2<Boolean> liveOption = new Settings2<>("live_option", Boolean.FALSE);
    /**
     * The live player's auto-stop in minutes (PlaybackTimerTask.checkStreamTimeout, while no sleep
     * time is set on the screen): a negative value disables it. 0 would stop every stream a minute
     * after it started (no warning comes before); -1, "never", is the default, as for the VOD
     * player's sleep time (autoStop). The settings row that stores it is lost in this copy.
     */
    public static final Settings2<Integer> liveStopSetting = new Settings2<>("live_stop_setting", Integer.valueOf(-1));
    public static final Settings2<String> logKey = new Settings2<>("log_key", "");
    public static final Settings2<String> logoPackUrl = new Settings2<>("logo_pack_url", "");
    public static final Settings2<String> logoSource = new Settings2<>("logo_source", "");
    public static final Settings2<String> m2 = new Settings2<>("m2", "");
    public static final Settings2<String> M3 = new Settings2<>("m3", "");
    /**
     * The TMDB API key the media scan's metadata search sends (TaskInvoker2 kind 0): the key the
     * settings row "tmdb key" stores (SettingsPage dialog14, EPG), the same setting.
     */
    public static final Settings2<String> metadataApiKey = EPG;
    public static final Settings2<String> mode = new Settings2<>("mode", "");
    public static final Settings2<String> n2 = new Settings2<>("n2", "");
    public static final Settings2<String> netFsServers = new Settings2<>("net_fs_servers", "");
    /** The network file servers under the name RecordingCheckAction reads: the same setting as netFsServers. */
    public static final Settings2<String> netServers = netFsServers;
    public static final Settings2<String> networkPassword = new Settings2<>("network_password", "");
    public static final Settings2<String> networkUsername = new Settings2<>("network_username", "");
    public static final Settings2<Boolean> noDimBehind = new Settings2<>("no_dim_behind", Boolean.FALSE);
    public static final Settings2<String> normalSetting = new Settings2<>("normal_setting", "");
    public static final Settings2<Boolean> numberFormatterEnabled = new Settings2<>("number_formatter_enabled", Boolean.FALSE);
    public static final Settings2<String> O3 = new Settings2<>("o3", "");
    public static final Settings2<String> ORIENTATION = new Settings2<>("orientation", "");
    public static final Settings2<String> p2 = new Settings2<>("p2", "");
    public static final Settings2<Integer> pairedSortFlag = new Settings2<>("paired_sort_flag", Integer.valueOf(0));
    public static final Settings2<String> palette = new Settings2<>("palette", "");
    public static final Settings2<String> paletteSetting = new Settings2<>("palette_setting", "");
    public static final Settings2<String> paletteSettings = new Settings2<>("palette_settings", "");
    public static final Settings2<Integer> panelLayout = new Settings2<>("panel_layout", Integer.valueOf(0));
    public static final Settings2<Boolean> parallelEpgLoad = new Settings2<>("parallel_epg_load", Boolean.FALSE);
    /**
     * The setting whose value ActivityExitHelper.cachedEnabled caches: the guide readers
     * (CategoryManager) named it parentalFlag, every other reader favoritesEnabled (ProviderReloader
     * read it as flagSetting, mended to favoritesEnabled). One cache field holds one setting, so both
     * names are that one setting.
     */
    public static final Settings2<Boolean> parentalFlag = favoritesEnabled;
    public static final Settings2<Boolean> pauseInPanel = new Settings2<>("pause_in_panel", Boolean.FALSE);
    public static final Settings2<Boolean> pinForAutoStart = new Settings2<>("pin_for_auto_start", Boolean.FALSE);
    /**
     * Read only by the child-mode exit check (CallbackDispatcher4 9), which accepts the
     * restricted-content code unless it equals this value; nothing writes it in this copy, so it
     * stands at its default there. It is not the lock's PIN: that is ACCESS_CODE (PinManager).
     */
    public static final Settings2<String> pinSetting = new Settings2<>("pin_setting", "");
    /**
     * The picture-in-picture codec as the codec dialog reads and writes it (SwitchedAction 12,
     * SwitchAction2 13): the text of the pipCodec setting, which the PiP player is made by.
     */
    public static final Settings2<String> pipCodecSetting = new Settings2<>("pip_codec", "", false);
    /** The picture-in-picture codec choices (value to label resource, SwitchedAction 12); the table is lost in this copy. */
    public static final kotlin.Lazy<java.util.Map<String, Integer>> pipCodecs = kotlin.LazyKt.lazy(() -> {
        throw new IllegalStateException("Settings2.pipCodecs is lost in this copy");
    });
    public static final Settings2<Boolean> pipEnabled = new Settings2<>("pip_enabled", Boolean.FALSE);
    /** The PiP size the size dialog stores (DeferredAction7 9): the text of the pipSize setting. */
    public static final Settings2<String> pipRatio = new Settings2<>("pip_size", "", false);
    public static final Settings2<Boolean> playbackSpeedEnabled = new Settings2<>("playback_speed_enabled", Boolean.FALSE);
    /** The live player choice ("internal", "chooser" or "external") ExternalPlayers reads. */
    public static final Settings2<String> LIVE_PLAYER = new Settings2<>("player", "");
    public static final Settings2<Integer> playerMargin = new Settings2<>("player_margin", Integer.valueOf(0));
    public static final Settings2<Integer> playerType = new Settings2<>("player_type", Integer.valueOf(0));
    public static final Settings2<String> playlistChange = new Settings2<>("playlist_change", "");
    public static final Settings2<Boolean> playShowDirectly = new Settings2<>("play_show_directly", Boolean.FALSE);
    public static final Settings2<Boolean> POST_LOAD_ACTION = new Settings2<>("post_load_action", Boolean.FALSE);
    public static final Settings2<String> preferAlt = new Settings2<>("prefer_alt", "");
    public static final Settings2<Boolean> PREVIEW_ENABLED = new Settings2<>("preview_enabled", Boolean.FALSE);
    public static final Settings2<Boolean> previewSetting = new Settings2<>("preview_setting", Boolean.FALSE);
    public static final Settings2<String> primarySort = new Settings2<>("primary_sort", "");
    public static final Settings2<Boolean> providerMenuEnabled = new Settings2<>("provider_menu_enabled", Boolean.FALSE);
    public static final Settings2<Boolean> providerSwitchEnabled = new Settings2<>("provider_switch_enabled", Boolean.FALSE);
    public static final Settings2<String> proxy = new Settings2<>("proxy", "");
    public static final Settings2<Boolean> quickChannelSwitch = new Settings2<>("quick_channel_switch", Boolean.FALSE);
    public static final Settings2<Boolean> recAutoDelete = new Settings2<>("rec_auto_delete", Boolean.FALSE);
    public static final Settings2<Integer> RECENT_GROUP_MODE = new Settings2<>("recent_group_mode", Integer.valueOf(0));
    public static final Settings2<String> RECENT_VALUES = new Settings2<>("recent_values", "");
    public static final Settings2<Integer> recMinFreeGb = new Settings2<>("rec_min_free_gb", Integer.valueOf(0));
    public static final Settings2<Boolean> recordingHint = new Settings2<>("recording_hint", Boolean.FALSE);
    public static final Settings2<Integer> recPostrollMinutes = new Settings2<>("rec_postroll_minutes", Integer.valueOf(0));
    public static final Settings2<Integer> recPrerollMinutes = new Settings2<>("rec_preroll_minutes", Integer.valueOf(0));
    public static final Settings2<Integer> refreshMinutes = new Settings2<>("refresh_minutes", Integer.valueOf(0));
    public static final Settings2<String> REMOTE_KEY = new Settings2<>("remote_key", "");
    public static final Settings2<Boolean> REMOVE_DUPLICATES = new Settings2<>("remove_duplicates", Boolean.FALSE);
    public static final Settings2<String> resizeMode = new Settings2<>("resize_mode", "");
    public static final Settings2<Integer> retryDelay = new Settings2<>("retry_delay", Integer.valueOf(0));
    public static final Settings2<Integer> retryDelaySetting = new Settings2<>("retry_delay_setting", Integer.valueOf(0));
    public static final Settings2<Integer> retryMinutes = new Settings2<>("retry_minutes", Integer.valueOf(0));
    public static final Settings2<String> SCALE_MODE = new Settings2<>("scale_mode", "");
    public static final Settings2<String> SCALE_PERCENT = new Settings2<>("scale_percent", "");
    public static final Settings2<Integer> SCREEN_PADDING = new Settings2<>("screen_padding", Integer.valueOf(0));
    public static final Settings2<Boolean> screenOnLaunch = new Settings2<>("screen_on_launch", Boolean.FALSE);
    public static final Settings2<Integer> scrollSpeed = new Settings2<>("scroll_speed", Integer.valueOf(0));
    public static final Settings2<Integer> SEARCH_LIMIT = new Settings2<>("search_limit", Integer.valueOf(0));
    public static final Settings2<String> secondarySort = new Settings2<>("secondary_sort", "");
    public static final Settings2<Boolean> separateSections = new Settings2<>("separate_sections", Boolean.FALSE);
    public static final Settings2<String> serviceCode = new Settings2<>("service_code", "");
    public static final Settings2<String> SETTING_1 = new Settings2<>("setting_1", "");
    public static final Settings2<String> SETTING_2 = new Settings2<>("setting_2", "");
    public static final Settings2<String> SETTING_3 = new Settings2<>("setting_3", "");
    public static final Settings2<String> SETTING_4 = new Settings2<>("setting_4", "");
    public static final Settings2<String> SETTING_5 = new Settings2<>("setting_5", "");
    public static final Settings2<String> SETTING_6 = new Settings2<>("setting_6", "");
    public static final Settings2<Integer> SHOW_CHANNEL_NUMBERS = new Settings2<>("show_channel_numbers", Integer.valueOf(0));
    public static final Settings2<Boolean> SHOW_NO_EPG_TEXT = new Settings2<>("show_no_epg_text", Boolean.FALSE);
    public static final Settings2<Boolean> showArchiveMarker = new Settings2<>("show_archive_marker", Boolean.FALSE);
    public static final Settings2<Boolean> showProviderName = new Settings2<>("show_provider_name", Boolean.FALSE);
    public static final Settings2<Boolean> showRecent = new Settings2<>("show_recent", Boolean.FALSE);
    /**
     * The player's archive prompts (PlaybackGuard): ask before leaving an archive programme for
     * another channel; offer the recently watched archive programme when a channel starts live;
     * make that offer whatever the channel's codec. Their keys and defaults are lost in this copy:
     * the keys are named here, and they start off.
     */
    public static final Settings2<Boolean> askLeaveArchive = new Settings2<>("arch_ask_leave", Boolean.FALSE);
    public static final Settings2<Boolean> offerRecentArchive = new Settings2<>("offer_recent_archive", Boolean.FALSE);
    public static final Settings2<Boolean> recentArchiveAnyCodec = new Settings2<>("recent_archive_any_codec", Boolean.FALSE);
    public static final Settings2<Boolean> SINGLE_GROUP = new Settings2<>("single_group", Boolean.FALSE);
    public static final Settings2<Boolean> skipNotification = new Settings2<>("skip_notification", Boolean.FALSE);
    public static final Settings2<Boolean> sleepSeen = new Settings2<>("sleep_seen", Boolean.FALSE);
    /**
     * Set by a recording that had a gap while the screen was off (RecordingManager, its hole
     * callback); the recordings info reads it as sleepSeen (RecordingMenus) to tell that the device
     * sleeps. One setting under both names.
     */
    public static final Settings2<Boolean> deviceSleeps = sleepSeen;
    public static final Settings2<Integer> sleepTimerSetting = autoStop;
    public static final Settings2<Boolean> SOFTWARE_VOLUME = new Settings2<>("software_volume", Boolean.FALSE);
    public static final Settings2<String> SORT_FILTERS_ACTIVE = new Settings2<>("sort_filters_active", "");
    public static final Settings2<Boolean> sortByName = new Settings2<>("sort_by_name", Boolean.FALSE);
    public static final Settings2<Boolean> sortDescending = new Settings2<>("sort_descending", Boolean.FALSE);
    public static final Settings2<Boolean> sortDirection = new Settings2<>("sort_direction", Boolean.FALSE);
    public static final Settings2<Integer> sortMode = new Settings2<>("sort_mode", Integer.valueOf(0));
    public static final Settings2<Boolean> sortSetting = new Settings2<>("sort_setting", Boolean.FALSE);
    public static final Settings2<Boolean> sourcePickEnabled = new Settings2<>("source_pick_enabled", Boolean.FALSE);
    public static final Settings2<Integer> startChannelPref = new Settings2<>("start_channel_pref", Integer.valueOf(0));
    public static final Settings2<Integer> startTab = new Settings2<>("start_tab", Integer.valueOf(0));
    public static final Settings2<String> stereoMode = new Settings2<>("stereo_mode", "");
    public static final Settings2<String> storagePath = new Settings2<>("storage_path", "");
    public static final Settings2<String> storedKey = new Settings2<>("stored_key", "");
    public static final Settings2<String> STREAM = new Settings2<>("stream", "");
    public static final Settings2<String> STREAM_INFO_MODE = new Settings2<>("stream_info_mode", "");
    public static final Settings2<String> streamFormat = new Settings2<>("stream_format", "");
    /** The codec the PiP codec dialog stores (SwitchAction2 13): pipCodecSetting. */
    public static final Settings2<String> streamUrl = pipCodecSetting;
    public static final Settings2<String> stringSetting = new Settings2<>("string_setting", "");
    public static final Settings2<String> styleMode = new Settings2<>("style_mode", "");
    public static final Settings2<Integer> subtitleMode = new Settings2<>("subtitle_mode", Integer.valueOf(0));
    /**
     * The subtitle switch the Android media player reads (VideoPreparedListener: timed text only when
     * not negative): the same setting as subtitleMode, which the VLC and ExoPlayer engines read the
     * same way (subtitle view / cues only when not negative).
     */
    public static final Settings2<Integer> subtitles = subtitleMode;
    public static final Settings2<Boolean> SWITCH_SETTING = new Settings2<>("switch_setting", Boolean.FALSE);
    public static final Settings2<String> t2 = new Settings2<>("t2", "");
    public static final Settings2<Integer> theme = new Settings2<>("theme", Integer.valueOf(0));
    public static final Settings2<Integer> thresholdSetting = new Settings2<>("threshold_setting", Integer.valueOf(0));
    /**
     * The seek step in seconds: a seek of n steps moves n times it (TimeoutUtils.computeTimeoutMillis,
     * which the live HUD and the VOD player seek by), an amount is turned into steps by it
     * (MultiActionFunction, seekStepPref) and a live rewind goes back one step (PlayerKeyHandler,
     * AppSettings.seekStep). One setting under the three names. Its row is lost in this copy; the
     * default is the step the first commit's own comments name (10 s: PlayerKeyHandler:501,
     * MultiActionFunction:171) - at 0 no seek moved and the amount-to-steps division failed.
     */
    public static final Settings2<Integer> TIMEOUT = new Settings2<>("timeout", Integer.valueOf(10));
    public static final Settings2<Integer> seekStepPref = TIMEOUT;
    /**
     * Seconds a tile's player may stand still before it is retried (CheckTask; 0 or less turns the
     * check off). The first commit reads it through a getter of its own (getDelaySeconds), not the
     * seek step; nothing in this copy sets it.
     */
    public static final Settings2<Integer> stallDelay = new Settings2<>("stall_delay", Integer.valueOf(0));
    public static final Settings2<Integer> timeShiftOffset = new Settings2<>("time_shift_offset", Integer.valueOf(0));
    /**
     * The TMDB API key an item's metadata lookup sends (TmdbLookup.enrichItem hands it to
     * ResolveTask as the apiKey of searchByTitle/findByImdbId): the key the settings row
     * "tmdb key" stores (SettingsPage dialog14, EPG), the same setting.
     */
    public static final Settings2<String> tmdbLanguage = EPG;
    public static final Settings2<Boolean> touchControl = new Settings2<>("touch_control", Boolean.FALSE);
    public static final Settings2<String> trackLanguages = new Settings2<>("track_languages", "");
    public static final Settings2<Boolean> translucentBackground = new Settings2<>("translucent_background", Boolean.FALSE);
    public static final Settings2<Boolean> trustUserEpgSources = new Settings2<>("trust_user_epg_sources", Boolean.FALSE);
    public static final Settings2<String> u2 = new Settings2<>("u2", "");
    public static final Settings2<String> UID = new Settings2<>("uid", "");
    public static final Settings2<String> uiLanguage = new Settings2<>("ui_language", "");
    public static final Settings2<Integer> uiMode = new Settings2<>("ui_mode", Integer.valueOf(0));
    public static final Settings2<Integer> UPDATED_GROUP_POSITION = new Settings2<>("updated_group_position", Integer.valueOf(0));
    public static final Settings2<String> URL_MODE = new Settings2<>("url_mode", "");
    public static final Settings2<Boolean> use12HourClock = new Settings2<>("use12_hour_clock", Boolean.FALSE);
    public static final Settings2<String> userAgent = new Settings2<>("user_agent", "");
    public static final Settings2<String> userEpgSources = new Settings2<>("user_epg_sources", "");
    /** The user's EPG sources as the source edit saves them (DeferredAction4 0): userEpgSources. */
    public static final Settings2<String> epgSources = userEpgSources;
    /** The user's EPG sources as the address edit saves them (PlaylistEntryUpdater): userEpgSources. */
    public static final Settings2<String> KEY_PLAYLISTS = userEpgSources;
    public static final Settings2<Integer> videoCounter = new Settings2<>("video_counter", Integer.valueOf(0));
    public static final Settings2<String> VOD_BADGES = new Settings2<>("vod_badges", "");
    public static final Settings2<String> VOD_CARD_STYLE = new Settings2<>("vod_card_style", "");
    public static final Settings2<String> VOD_LABELS = new Settings2<>("vod_labels", "");
    public static final Settings2<Boolean> VOD_LAYOUT = new Settings2<>("VOD_LAYOUT", Boolean.FALSE);
    public static final Settings2<String> VOD_PLAYER = new Settings2<>("vod_player", "");
    public static final Settings2<String> VOD_VERTICAL_GALLERY = new Settings2<>("vod_vertical_gallery", "");
    public static final Settings2<Boolean> vodLauncher = new Settings2<>("vod_launcher", Boolean.FALSE);
    public static final Settings2<Boolean> vodLauncherButton = new Settings2<>("vod_launcher_button", Boolean.FALSE);
    public static final Settings2<Boolean> vodSection = new Settings2<>("vod_section", Boolean.FALSE);
    public static final Settings2<String> Y2 = new Settings2<>("y2", "");
    // settings that callers read under AppSettings
    public static final Settings2<String> AUTO_EXPAND = new Settings2<>("auto_expand", "");
    public static final Settings2<String> CLASSIC_OPTION = new Settings2<>("classic_option", "");
    public static final Settings2<String> DYNAMIC_RANGE = new Settings2<>("dynamic_range", "");
    public static final Settings2<Boolean> DummyMode = new Settings2<>("dummy_mode", Boolean.FALSE);
    public static final Settings2<String> FIFTH_OPTION = new Settings2<>("fifth_option", "");
    public static final Settings2<String> FOURTH_OPTION = new Settings2<>("fourth_option", "");
    public static final Settings2<String> HEADER_OPTION = new Settings2<>("header_option", "");
    public static final Settings2<String> LEADING_OPTION = new Settings2<>("leading_option", "");
    public static final Settings2<Integer> LIST_COLUMNS = new Settings2<>("list_columns", Integer.valueOf(0));
    public static final Settings2<Boolean> LIST_HEADINGS = new Settings2<>("list_headings", Boolean.FALSE);
    public static final Settings2<String> LIST_STYLE = new Settings2<>("list_style", "");
    public static final Settings2<String> PREF_SOURCES = new Settings2<>("pref_sources", "");
    public static final Settings2<String> PREF_SOURCES_VALUE = new Settings2<>("pref_sources_value", "");
    public static final Settings2<String> RESOLUTION_SCALE = new Settings2<>("resolution_scale", "");
    public static final Settings2<String> SECOND_OPTION = new Settings2<>("second_option", "");
    public static final Settings2<String> SIXTH_OPTION = new Settings2<>("sixth_option", "");
    public static final Settings2<String> THIRD_OPTION = new Settings2<>("third_option", "");
    public static final Settings2<Boolean> TransparentWindows = new Settings2<>("transparent_windows", Boolean.FALSE);
    public static final Settings2<String> UI_MODE = new Settings2<>("UI_MODE", "");
    public static final Settings2<String> analyticsSetting = new Settings2<>("analytics_setting", "");
    public static final Settings2<String> audioLanguage = new Settings2<>("audio_language", "");
    public static final Settings2<String> autoStartChannel = new Settings2<>("auto_start_channel", "");
    public static final Settings2<Boolean> channelCache = new Settings2<>("channel_cache", Boolean.FALSE);
    public static final Settings2<Boolean> cleanNames = new Settings2<>("clean_names", Boolean.FALSE);
    public static final Settings2<Integer> clockOverlay = new Settings2<>("clock_overlay", Integer.valueOf(0));
    public static final Settings2<Integer> connectTimeout = new Settings2<>("connect_timeout", Integer.valueOf(0));
    public static final Settings2<Integer> countSetting = new Settings2<>("count_setting", Integer.valueOf(0));
    public static final Settings2<String> defaultAspectMode = new Settings2<>("default_aspect_mode", "");
    public static final Settings2<Integer> defaultSubtitleTrack = new Settings2<>("default_subtitle_track", Integer.valueOf(0));
    public static final Settings2<Boolean> doubleBackToExit = new Settings2<>("double_back_to_exit", Boolean.FALSE);
    public static final Settings2<String> eleventhEntry = new Settings2<>("eleventh_entry", "");
    public static final Settings2<String> excludedWords = new Settings2<>("excluded_words", "");
    public static final Settings2<Boolean> extraFilter = new Settings2<>("extra_filter", Boolean.FALSE);
    public static final Settings2<String> extractorMode = new Settings2<>("extractor_mode", "");
    public static final Settings2<Boolean> favoritesAsDefaultGroup = new Settings2<>("favorites_as_default_group", Boolean.FALSE);
    public static final Settings2<Integer> favoritesMode = new Settings2<>("favorites_mode", Integer.valueOf(0));
    public static final Settings2<String> fifthEntry = new Settings2<>("fifth_entry", "");
    public static final Settings2<String> firstGroupSixthEntry = new Settings2<>("first_group_sixth_entry", "");
    public static final Settings2<String> firstPresetSetting = new Settings2<>("first_preset_setting", "");
    public static final Settings2<String> fourthEntry = new Settings2<>("fourth_entry", "");
    public static final Settings2<String> fourthPresetSetting = new Settings2<>("fourth_preset_setting", "");
    public static final Settings2<Boolean> groupingEnabled = new Settings2<>("grouping_enabled", Boolean.FALSE);
    public static final Settings2<Boolean> hideAdultContent = new Settings2<>("hide_adult_content", Boolean.FALSE);
    public static final Settings2<Boolean> hideBySpecs = new Settings2<>("hide_by_specs", Boolean.FALSE);
    public static final Settings2<Boolean> hideBySuffix = new Settings2<>("hide_by_suffix", Boolean.FALSE);
    public static final Settings2<Boolean> hideEmptyCategories = new Settings2<>("hide_empty_categories", Boolean.FALSE);
    public static final Settings2<Boolean> hideEnded = new Settings2<>("hide_ended", Boolean.FALSE);
    public static final Settings2<String> interfaceLanguage = new Settings2<>("interface_language", "");
    public static final Settings2<String> keySetting = new Settings2<>("key_setting", "");
    public static final Settings2<Boolean> launcherButtonSetting = new Settings2<>("launcher_button_setting", Boolean.FALSE);
    public static final Settings2<Boolean> layoutSetting = new Settings2<>("layout_setting", Boolean.FALSE);
    public static final Settings2<Boolean> liveButtonSetting = new Settings2<>("live_button_setting", Boolean.FALSE);
    public static final Settings2<String> mainScreenChannel1 = new Settings2<>("main_screen_channel1", "");
    public static final Settings2<String> mainScreenChannel2 = new Settings2<>("main_screen_channel2", "");
    public static final Settings2<String> mainScreenChannel3 = new Settings2<>("main_screen_channel3", "");
    public static final Settings2<Boolean> mergeDuplicates = new Settings2<>("merge_duplicates", Boolean.FALSE);
    public static final Settings2<Boolean> numericKeysOff = new Settings2<>("numeric_keys_off", Boolean.FALSE);
    public static final Settings2<Integer> pipCodec = new Settings2<>("pip_codec", Integer.valueOf(0));
    public static final Settings2<String> pipPlace = new Settings2<>("pip_place", "");
    public static final Settings2<Integer> pipSize = new Settings2<>("pip_size", Integer.valueOf(0));
    public static final Settings2<Integer> playerCodec = new Settings2<>("player_codec", Integer.valueOf(0));
    public static final Settings2<Boolean> playerMenuSetting = new Settings2<>("player_menu_setting", Boolean.FALSE);
    public static final Settings2<String> primarySetting = new Settings2<>("primary_setting", "");
    public static final Settings2<String> recordingNetLogin = new Settings2<>("recording_net_login", "");
    public static final Settings2<Boolean> refreshEnabled = new Settings2<>("refresh_enabled", Boolean.FALSE);
    public static final Settings2<Integer> refreshInterval = new Settings2<>("refresh_interval", Integer.valueOf(0));
    public static final Settings2<Integer> requestTimeout = new Settings2<>("request_timeout", Integer.valueOf(0));
    public static final Settings2<Integer> searchResultLimit = new Settings2<>("search_result_limit", Integer.valueOf(0));
    public static final Settings2<String> secondEntry = new Settings2<>("second_entry", "");
    public static final Settings2<String> secondPresetSetting = new Settings2<>("second_preset_setting", "");
    public static final Settings2<Integer> seekStep = TIMEOUT;
    public static final Settings2<Integer> sheetItemSetting = new Settings2<>("sheet_item_setting", Integer.valueOf(0));
    public static final Settings2<Integer> shiftHours = new Settings2<>("shift_hours", Integer.valueOf(0));
    public static final Settings2<String> sixthEntry = new Settings2<>("sixth_entry", "");
    public static final Settings2<Integer> sleepTimer = autoStop;
    public static final Settings2<Boolean> softwareVolume = SOFTWARE_VOLUME;
    public static final Settings2<String> startScreen = new Settings2<>("start_screen", "");
    public static final Settings2<String> storageDir = new Settings2<>("storage_dir", "");
    public static final Settings2<String> strippedWords = new Settings2<>("stripped_words", "");
    public static final Settings2<String> subgroupFifthEntry = new Settings2<>("subgroup_fifth_entry", "");
    public static final Settings2<String> subgroupFirstEntry = new Settings2<>("subgroup_first_entry", "");
    public static final Settings2<String> subgroupFourthEntry = new Settings2<>("subgroup_fourth_entry", "");
    public static final Settings2<String> subgroupSecondEntry = new Settings2<>("subgroup_second_entry", "");
    public static final Settings2<String> subgroupSeventhEntry = new Settings2<>("subgroup_seventh_entry", "");
    public static final Settings2<String> subgroupSixthEntry = new Settings2<>("subgroup_sixth_entry", "");
    public static final Settings2<Integer> subtitleAutoSelect = new Settings2<>("subtitle_auto_select", Integer.valueOf(0));
    public static final Settings2<String> subtitleLanguage = new Settings2<>("subtitle_language", "");
    public static final Settings2<String> subtitleLanguages = new Settings2<>("subtitle_languages", "");
    public static final Settings2<Integer> suggestSetting = new Settings2<>("suggest_setting", Integer.valueOf(0));
    public static final Settings2<String> tenthEntry = new Settings2<>("tenth_entry", "");
    public static final Settings2<String> thirdPresetSetting = new Settings2<>("third_preset_setting", "");
    public static final Settings2<String> thirteenthEntry = new Settings2<>("thirteenth_entry", "");
    public static final Settings2<Boolean> timeFormat = new Settings2<>("time_format", Boolean.FALSE);
    /**
     * The general page's clock row (SettingsPage, its second row: setting PLAYER) is the 12-hour
     * clock: its summary shows the time by timeFormatFlag (SettingsProvider 2) and its after-change
     * hook applies timeFormat (SettingsActionFunction 2). One setting under the three names.
     */
    public static final Settings2<Boolean> PLAYER = timeFormat;
    public static final Settings2<Boolean> timeFormatFlag = timeFormat;
    /**
     * The general page's experience-level row (SettingsPage, its third row: setting TIME_SHIFT,
     * choices -1 simplified, 0 normal, 1 expert, SettingOptionProvider 5) is the level its icon
     * (SettingsOptionsFactory 1) and after-change hook (SettingsProvider 3) read as
     * timeShiftOffset, as the channel menus do (ChannelMenus, ChannelMenus2).
     */
    public static final Settings2<Integer> TIME_SHIFT = timeShiftOffset;
    public static final Settings2<Boolean> timeZoneOverride = new Settings2<>("time_zone_override", Boolean.FALSE);
    /** The switch SettingsDefaults2.toggleSetting flips (CallbackRunner 0, SettingsSupplier2 2): the same key. */
    public static final Settings2<Boolean> toggleSetting = new Settings2<>("toggle_switch", Boolean.FALSE);
    public static final Settings2<String> touchLayoutSetting = new Settings2<>("touch_layout_setting", "");
    public static final Settings2<String> updateInterval = new Settings2<>("update_interval", "");
    public static final Settings2<String> viewStyle = new Settings2<>("view_style", "");
    public static final Settings2<String> vodLayout = new Settings2<>("vod_layout", "");
    public static final Settings2<Integer> zappingDuration = new Settings2<>("zapping_duration", Integer.valueOf(0));

    public static final Settings2<String> UI_LANGUAGE = uiLanguage;
    public static final Settings2<String> LANGUAGE = uiLanguage;
    public static final Settings2<String> language = uiLanguage;
    /**
     * The language row of the general settings page (SettingsPage, its first row): the interface
     * language that its after-change hook (SettingsLabelProvider 2) and LocaleHelper read.
     */
    public static final Settings2<String> GENERAL = uiLanguage;
    public static final Settings2<String> USER_EPG_SOURCES = userEpgSources;

    /** Every setting, in the order they are declared. */
    public static final Lazy<Settings2<?>[]> allSettings = LazyKt.lazy(() -> REGISTRY.toArray(new Settings2<?>[0]));
    public static final Lazy<Settings2<?>[]> allValues = allSettings;
    public static final Lazy<Settings2<?>[]> lazyAll = allSettings;
    /**
     * The choices of a theme settings row (SettingOptionsProvider kind 10): option key to a pair
     * whose second value is the label's string resource (0: no label). The table is lost in this
     * copy, so reading it throws.
     */
    /**
     * The choices of two settings rows (OptionsProvider2 kinds 0 and 8): option key to a supplier
     * of its label, and option key to its label. The tables are lost in this copy, so reading
     * them throws.
     */
    public static final Lazy<Map<Object, Object>> supplierMap = LazyKt.lazy(() -> {
        throw new IllegalStateException("Settings2.supplierMap is lost in this copy");
    });
    public static final Lazy<Map<Object, Object>> valueMap = LazyKt.lazy(() -> {
        throw new IllegalStateException("Settings2.valueMap is lost in this copy");
    });
    public static final Lazy<Map<String, Pair2>> labeledValues = LazyKt.lazy(() -> {
        throw new IllegalStateException("Settings2.labeledValues is lost in this copy");
    });

    /** A boolean setting copied into Comparators.enabled (SettingsValueFunction kind 17); its key is lost in this copy. */
    public static final LostSetting y1 = new LostSetting("Settings2.y1");

    /** The key to label-resource map of a choice row that no caller builds; its entries are lost in this copy. */
    public static final Lazy<Map<String, Integer>> prefsLazy = LazyKt.lazy(() -> {
        throw new IllegalStateException("the preference label map is lost in this copy");
    });
}
