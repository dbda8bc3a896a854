/*
 * Holds the program's settings descriptors as shared static constants. CacheKeyInfo entries are
 * built from a key, three flags, optional supplier objects and a trailing number; Settings2
 * entries are built from a key and a default value. Every constant is created once, in textual
 * order, when the class is first used, and the static block fills setting40 to setting81 between
 * setting39 and b0. Several names are aliases for the same object as another field, so reads and
 * writes through either name reach one setting. The keys for setting1 to setting81 come from
 * KeyTable lookups or StringDecryptor6 calls made while the class loads, not from literals.
 */
package unnamed;

public final class SettingsDefaults2 {

    // Settings the readers name; the keys are this program's own.
    public static final CacheKeyInfo toggleSetting = new CacheKeyInfo("toggle_switch", false, null, false, null, true, null, 3582);
    /**
     * From here down to unlistedTypes, every entry passes the same flags and trailing 3582 as
     * toggleSetting and differs only by key; ULTRA_HDR alone breaks the pattern.
     */
    public static final CacheKeyInfo categoryLayout = new CacheKeyInfo("category_layout", false, null, false, null, true, null, 3582);
    /**
     * Its key differs from those of subtitleTextColor and textColorSetting, which are separate
     * constant objects, so the program has three separate entries for the subtitle text colour.
     */
    public static final CacheKeyInfo textColor = new CacheKeyInfo("subtitle_text_color", false, null, false, null, true, null, 3582);
    /**
     * This is likewise separate from subtitleBackgroundColor, whose key carries the vlc_ prefix.
     */
    public static final CacheKeyInfo backgroundColor = new CacheKeyInfo("subtitle_background_color", false, null, false, null, true, null, 3582);
    /**
     * Its key differs from backgroundColor's and from the keys of the two background opacity
     * settings further down.
     */
    public static final CacheKeyInfo backgroundSetting = new CacheKeyInfo("subtitle_background", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo edgeSetting = new CacheKeyInfo("subtitle_edge", false, null, false, null, true, null, 3582);
    /**
     * ipDefaults and sDefaults follow the same pattern, with keys that differ only in their first
     * part.
     */
    public static final CacheKeyInfo ipDefaults = new CacheKeyInfo("ip_defaults", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo sDefaults = new CacheKeyInfo("s_defaults", false, null, false, null, true, null, 3582);
    /**
     * primaryKey, secondaryKey, headerKey and detailKey are four independent constants with
     * distinct keys.
     */
    public static final CacheKeyInfo primaryKey = new CacheKeyInfo("primary_key", false, null, false, null, true, null, 3582);
    /** The VOD stream last chosen per item, as JSON (PreferredStreams); the key is named here. */
    public static final CacheKeyInfo bestStreams = new CacheKeyInfo("best_streams", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo secondaryKey = new CacheKeyInfo("secondary_key", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo headerKey = new CacheKeyInfo("header_key", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo detailKey = new CacheKeyInfo("detail_key", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo liveEventCount = new CacheKeyInfo("live_event_count", false, null, false, null, true, null, 3582);
    /**
     * The three launcher option slots differ only in the digit that ends their keys, 1 to 3.
     */
    public static final CacheKeyInfo primaryOption = new CacheKeyInfo("launcher_option_1", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo secondaryOption = new CacheKeyInfo("launcher_option_2", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo tertiaryOption = new CacheKeyInfo("launcher_option_3", false, null, false, null, true, null, 3582);
    /**
     * listedTypes and unlistedTypes have distinct keys, and nothing in this class keeps a type out
     * of both lists.
     */
    public static final CacheKeyInfo listedTypes = new CacheKeyInfo("listed_types", false, null, false, null, true, null, 3582);
    /**
     * This is the only entry in the literal-key run whose second argument is true, and its
     * trailing number is 3580 instead of 3582.
     */
    public static final CacheKeyInfo ULTRA_HDR = new CacheKeyInfo("ultra_hdr", true, null, false, null, true, null, 3580);
    public static final CacheKeyInfo VOD_DISPLAY = new CacheKeyInfo("vod_display", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo unlistedTypes = new CacheKeyInfo("unlisted_types", false, null, false, null, true, null, 3582);
    /** The root menu's (DefaultMenuGroup) last entry; its key is lost, so it has a plain one beside the menu's header_option. */
    public static final CacheKeyInfo FOOTER_OPTION = new CacheKeyInfo("footer_option", false, null, false, null, true, null, 3582);
    /** Rows of the DefaultDialogConfig tree: EPG loaded on demand while navigating, TV show names normalized; their keys are lost, these are plain ones. */
    public static final CacheKeyInfo onDemandEpgNavigation = new CacheKeyInfo("on_demand_epg_navigation", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo normalizeShowNames = new CacheKeyInfo("normalize_show_names", false, null, false, null, true, null, 3582);
    /** Rows of the MenuCatalog tree (the first group's third row, the ninth and twelfth rows); their keys are lost, these are plain ones. */
    public static final CacheKeyInfo firstGroupThirdEntry = new CacheKeyInfo("menu_catalog_entry_1_3", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo ninthEntry = new CacheKeyInfo("menu_catalog_entry_9", false, null, false, null, true, null, 3582);
    /**
     * The three MenuCatalog entries share the literal-key pattern, so only their keys tell them
     * apart.
     */
    public static final CacheKeyInfo twelfthEntry = new CacheKeyInfo("menu_catalog_entry_12", false, null, false, null, true, null, 3582);
    // Main-screen category slots: each holds the id of the group shown in the slot, none while empty.
    public static final CacheKeyInfo mainScreenCategory1 = new CacheKeyInfo("main_screen_category_1", false, null, false, null, true, null, 3582);
    /**
     * The slot number is the last character of each key, 1 to 3.
     */
    public static final CacheKeyInfo mainScreenCategory2 = new CacheKeyInfo("main_screen_category_2", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo mainScreenCategory3 = new CacheKeyInfo("main_screen_category_3", false, null, false, null, true, null, 3582);
    /**
     * This reads 0 until a value is stored; subtitleBackgroundOpacity uses a different key with
     * the same default, so the two are separate settings.
     */
    public static final Settings2<Integer> backgroundOpacity = new Settings2<>("subtitle_background_opacity", Integer.valueOf(0));
    /**
     * Default 100, the same default as subtitleTextScale, subtitleSize and cardScale, each under
     * its own key.
     */
    public static final Settings2<Integer> textSizeScale = new Settings2<>("subtitle_text_scale", Integer.valueOf(100));
    /**
     * Reads the empty string until an account value is stored.
     */
    public static final Settings2<String> accountIds = new Settings2<>("account_ids", "");
    /**
     * The chosen providers as the account switch stores one (TaskInvoker2 10, SwitchedAction 20)
     * and the library's reset clears them (InitTask 0, ActionWrapper 1): accountIds.
     */
    public static final Settings2<String> zDefaults = accountIds;
    /** The current defaults a settings screen opens with (DispatchingLambda kind 7). */
    public static final DefaultSettingsSource defaults = new DefaultSettingsSource();
    /** The ids AuthLog entries toggle, comma-separated (ObfuscatedTask kind 16). */
    public static final Settings2<String> toggledIds = new Settings2<>("toggled_ids", "");
    /**
     * The five vlc_-prefixed settings parallel the subtitle_ ones above: the colours default to
     * empty, the opacity and margin to 0, and the scale to 100.
     */
    public static final Settings2<String> subtitleTextColor = new Settings2<>("vlc_subtitle_text_color", "");
    public static final Settings2<String> subtitleBackgroundColor = new Settings2<>("vlc_subtitle_background_color", "");
    public static final Settings2<Integer> subtitleBackgroundOpacity = new Settings2<>("vlc_subtitle_background_opacity", Integer.valueOf(0));
    public static final Settings2<Integer> subtitleTextScale = new Settings2<>("vlc_subtitle_text_scale", Integer.valueOf(100));
    public static final Settings2<Integer> subtitleMargin = new Settings2<>("vlc_subtitle_margin", Integer.valueOf(0));
    public static final Settings2<Boolean> switchSuppressed = new Settings2<>("switch_suppressed", Boolean.FALSE);
    /**
     * Reads -1 until a channel is stored, so -1 is the value a reader tests for to see that none
     * is set.
     */
    public static final Settings2<Integer> pending = new Settings2<>("pending_channel", Integer.valueOf(-1));
    /**
     * An alias of Settings2.RECENT_VALUES: both names refer to one object, so there is no second
     * key here.
     */
    public static final Settings2<String> values = Settings2.RECENT_VALUES;
    /**
     * blockedGroups and FAVORITES both start empty, each under its own key.
     */
    public static final Settings2<String> blockedGroups = new Settings2<>("blocked_groups", "");
    public static final Settings2<String> FAVORITES = new Settings2<>("favorites", "");
    public static final Settings2<Boolean> timeShiftDefaults = new Settings2<>("time_shift_defaults", Boolean.FALSE);
    public static final Settings2<String> NAME_LIST = new Settings2<>("name_list", "");
    public static final Settings2<String> deviceTypeOverride = new Settings2<>("device_type_override", "");
    public static final Settings2<String> modeOverride = new Settings2<>("mode_override", "");
    public static final Settings2<String> savedFilter = new Settings2<>("saved_filter", "");
    /**
     * BLOCKED_DISPLAY_MODES and blacklistAfrModes have two different keys, so a mode stored in one
     * is not read back through the other.
     */
    public static final Settings2<String> BLOCKED_DISPLAY_MODES = new Settings2<>("blocked_display_modes", "");
    public static final Settings2<String> blacklistAfrModes = new Settings2<>("blacklist_afr_modes", "");
    public static final Settings2<Boolean> limitEpgUpdates = new Settings2<>("limit_epg_updates", Boolean.FALSE);
    public static final Settings2<Boolean> unmeteredOnly = new Settings2<>("unmetered_only", Boolean.FALSE);
    /**
     * Default 100 under the subtitle_size key, which is separate from textSizeScale's
     * subtitle_text_scale key.
     */
    public static final Settings2<Integer> subtitleSize = new Settings2<>("subtitle_size", Integer.valueOf(100));
    /**
     * Reads 8 until a value is stored, unlike the other subtitle numbers here, which start at 0 or
     * 100.
     */
    public static final Settings2<Integer> bottomPadding = new Settings2<>("subtitle_bottom_padding", Integer.valueOf(8));
    public static final Settings2<Boolean> togglePref = new Settings2<>("toggle_pref", Boolean.FALSE);
    /**
     * Reads 0 until a value is stored; the field name and the key both name the unit kbps.
     */
    public static final Settings2<Integer> adaptiveBitrateKbpsPref = new Settings2<>("adaptive_bitrate_kbps", Integer.valueOf(0));
    /**
     * Its key, page_fetch_enabled, does not match the field name; with DIRS_FIRST, it is one of
     * only two Boolean settings here that default to true.
     */
    public static final Settings2<Boolean> enabledFlag = new Settings2<>("page_fetch_enabled", Boolean.TRUE);
    public static final Settings2<Integer> animationLevel = new Settings2<>("animation_level", Integer.valueOf(1));
    /**
     * The same object as animationLevel, so both names share the animation_level key and its
     * default of 1.
     */
    public static final Settings2<Integer> ANIMATION_LEVEL = animationLevel;
    public static final Settings2<Boolean> extPlayerChooser = new Settings2<>("ext_player_chooser", Boolean.FALSE);
    /**
     * splitGroupNames, further down, is a separate setting with its own key.
     */
    public static final Settings2<Boolean> splitGroups = new Settings2<>("split_groups", Boolean.FALSE);
    /**
     * restrictUpdates, requireNetwork, refreshOnlyWhenAllowed, checkBeforeRefresh, limitEpgUpdates
     * and unmeteredOnly are independent flags, each false until set.
     */
    public static final Settings2<Boolean> restrictUpdates = new Settings2<>("restrict_updates", Boolean.FALSE);
    public static final Settings2<Boolean> requireNetwork = new Settings2<>("require_network", Boolean.FALSE);
    /**
     * labelOverride, systemIntentIds and layoutStyle start as empty strings.
     */
    public static final Settings2<String> labelOverride = new Settings2<>("label_override", "");
    /**
     * Reads the empty string until a start channel is stored.
     */
    public static final Settings2<String> startChannel = new Settings2<>("start_channel", "");
    public static final Settings2<String> systemIntentIds = new Settings2<>("system_intent_ids", "");
    public static final Settings2<Boolean> splitGroupNames = new Settings2<>("split_group_names", Boolean.FALSE);
    public static final Settings2<String> layoutStyle = new Settings2<>("layout_style", "");
    public static final Settings2<Integer> cardScale = new Settings2<>("card_scale", Integer.valueOf(100));
    public static final Settings2<Integer> numericSetting = new Settings2<>("numeric_setting", Integer.valueOf(0));
    /**
     * Default 1, unlike numericSetting just above, which starts at 0.
     */
    public static final Settings2<Integer> selectedStyle = new Settings2<>("selected_style", Integer.valueOf(1));
    /**
     * An alias of Settings2.stereoMode; OPTIONS, below, has its own stereo_options key.
     */
    public static final Settings2<String> stereoMode = Settings2.stereoMode;
    public static final Settings2<String> OPTIONS = new Settings2<>("stereo_options", "");
    /**
     * Defaults to true; see enabledFlag.
     */
    public static final Settings2<Boolean> DIRS_FIRST = new Settings2<>("dirs_first", Boolean.TRUE);
    /** The archive part of the recordings menu (SettingsLabelProvider2 kind 14); the key is chosen here. */
    public static final Settings2<Boolean> archiveOption = new Settings2<>("archive_option", Boolean.FALSE);
    /** The catch-up launcher button (SettingsLabelProvider2 kind 15); the key is chosen here. */
    public static final Settings2<Boolean> catchupOption = new Settings2<>("catchup_option", Boolean.FALSE);
    public static final Settings2<Boolean> tileDetails = new Settings2<>("tile_details", Boolean.FALSE);
    /**
     * catalogSortOrder and launcherButtons start as empty strings.
     */
    public static final Settings2<String> catalogSortOrder = new Settings2<>("catalog_sort_order", "");
    public static final Settings2<String> launcherButtons = new Settings2<>("launcher_buttons", "");
    /** The ids of saved entries clicked lately, comma-joined (SavedIdClickListener); the key is chosen here. */
    public static final Settings2<String> recentIds = new Settings2<>("recent_saved_ids", "");
    /** Set once an entry went on that list (SavedIdClickListener); the key is chosen here. */
    public static final Settings2<Boolean> recentSaved = new Settings2<>("recent_saved", Boolean.FALSE);
    /** The built-in wallpaper chosen (an id of WallpaperUtils.wallpaperRange); -1: none. */
    public static final Settings2<Integer> WALLPAPER = new Settings2<>("wallpaper", Integer.valueOf(-1));
    /** The wallpaper image loaded from a link the user entered (empty: none). */
    public static final Settings2<String> wallpaperUrl = new Settings2<>("wallpaper_url", "");
    public static final Settings2<Boolean> sportsAvailable = new Settings2<>("sports_available", Boolean.FALSE);
    /**
     * The subtitle overlay's bottom margin (SubtitlePositioner, percent of the height): the same
     * setting as bottomPadding, which the player's subtitle view reads in the same unit - the overlay
     * takes size, colours and opacity from the same settings as that view (SubtitleStyler).
     */
    public static final Settings2<Integer> subtitleBottomMargin = bottomPadding;
    public static final Settings2<String> textColorSetting = new Settings2<>("subtitle_text_color_name", "");
    public static final Settings2<Boolean> refreshOnlyWhenAllowed = new Settings2<>("refresh_only_when_allowed", Boolean.FALSE);
    public static final Settings2<Boolean> checkBeforeRefresh = new Settings2<>("check_before_refresh", Boolean.FALSE);
    /**
     * layoutMode and scrollDelay both read 0 until a value is stored.
     */
    public static final Settings2<Integer> layoutMode = new Settings2<>("layout_mode", Integer.valueOf(0));
    public static final Settings2<Integer> scrollDelay = new Settings2<>("scroll_delay", Integer.valueOf(0));
    /**
     * The key is catalog_details, not the field name.
     */
    public static final Settings2<Boolean> catalogSetting = new Settings2<>("catalog_details", Boolean.FALSE);
    /**
     * The key is dynamic_titles, not the field name.
     */
    public static final Settings2<Boolean> dynamicEnabled = new Settings2<>("dynamic_titles", Boolean.FALSE);
    public static final Settings2<String> sortKeyDefault = new Settings2<>("sort_key_default", "");
    /**
     * The key names the descending order, so the default of false reads as not descending until a
     * value is set.
     */
    public static final Settings2<Boolean> sortOrderDefault = new Settings2<>("sort_descending_default", Boolean.FALSE);
    /** Whether the stores' start (DispatchTask2 kind 0) first waits, up to 30 s, for the app to be ready; no screen of this copy sets it. */
    public static final Settings2<Boolean> awaitReady = new Settings2<>("await_ready", Boolean.FALSE);
    /**
     * The install time (seconds since 1970) the start checks compare with the clock: the start's
     * first-run event (AppInitializer2 kind 0, within 10 s of it) and the weeks since install
     * (RetryTask). It is the program's install time, read from TimeSource.current (InstallTime).
     */
    public static final Settings2<Integer> goDefaults = new Settings2<Integer>("go_interval", Integer.valueOf(0)) {
        // getInt is overridden, so every read through it returns the clock's current seconds and
        // ignores both any stored value and the default of 0.
        @Override
        public int getInt() {
            // The cast to int keeps the low 32 bits, so a seconds value above Integer.MAX_VALUE
            // would come out negative.
            return (int) TimeSource.current.getSeconds();
        }
    };

    /**
     * From here on, the keys come from KeyTable lookups made while the class loads; if one throws,
     * class initialisation fails and no constant of this class can be used.
     */
    public static final CacheKeyInfo setting1 = new CacheKeyInfo(KeyTable1.getString(1), true, null, false, null, false, null, 3572);
    /**
     * setting1 to setting3 already pass false as the sixth argument, which every literal-key entry
     * above sets to true.
     */
    public static final CacheKeyInfo setting2 = new CacheKeyInfo(KeyTable2.getString(1), false, null, false, null, false, null, 3574);
    /**
     * This is the first entry here with an object as the third argument. Within this class, no
     * supplier class is given the same constructor number twice, so each such entry gets its own
     * instance.
     */
    public static final CacheKeyInfo setting3 = new CacheKeyInfo(KeyTable3.getString(4), false, new SettingsSupplier(27), false, null, false, null, 3578);
    public static final CacheKeyInfo setting4 = new CacheKeyInfo(KeyTable4.getString(1), false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo setting5 = new CacheKeyInfo(KeyTable5.getString(2), false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo setting6 = new CacheKeyInfo(KeyTable6.getString(4), false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo setting7 = new CacheKeyInfo(KeyTable7.getString(1), false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo setting8 = new CacheKeyInfo(KeyTable8.getString(3), false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo setting9 = new CacheKeyInfo(KeyTable9.getString(2), false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo setting10 = new CacheKeyInfo(KeyTable10.getString(4), false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo setting11 = new CacheKeyInfo(KeyTable11.getString(3), false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo setting12 = new CacheKeyInfo(KeyTable12.getString(1), false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo setting13 = new CacheKeyInfo(KeyTable13.getString(3), false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo setting14 = new CacheKeyInfo(KeyTable14.getString(0), false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo setting15 = new CacheKeyInfo(KeyTable15.getString(4), false, null, false, null, false, null, 3580);
    public static final CacheKeyInfo setting16 = new CacheKeyInfo(KeyTable16.getString(1), false, null, false, null, false, null, 3574);
    public static final CacheKeyInfo setting17 = new CacheKeyInfo(KeyTable17.getString(2), false, null, false, null, false, null, 3540);
    public static final CacheKeyInfo setting18 = new CacheKeyInfo(KeyTable18.getString(1), false, null, false, null, true, null, 3572);
    public static final CacheKeyInfo setting19 = new CacheKeyInfo(KeyTable19.getString(3), false, null, false, null, true, null, 3572);
    /**
     * One of only three entries, with setting28 and setting36, whose seventh argument is an object
     * rather than null.
     */
    public static final CacheKeyInfo setting20 = new CacheKeyInfo(KeyTable20.getString(4), false, new ConfigSupplier(1), true, null, false, new SettingsSupplier2(5), 2282);
    public static final CacheKeyInfo setting21 = new CacheKeyInfo(KeyTable21.getString(0), false, null, false, null, false, null, 3540);
    public static final CacheKeyInfo setting22 = new CacheKeyInfo(KeyTable22.getString(3), false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo setting23 = new CacheKeyInfo(KeyTable23.getString(4), false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo setting24 = new CacheKeyInfo(KeyTable24.getString(0), false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo setting25 = new CacheKeyInfo(KeyTable25.getString(1), false, new LazyTask(28), false, null, true, null, 3578);
    /**
     * setting26 and setting27 pass true as the fourth argument alongside a supplier.
     */
    public static final CacheKeyInfo setting26 = new CacheKeyInfo(KeyTable26.getString(0), false, new ValueSupplier(27), true, null, true, null, 3562);
    public static final CacheKeyInfo setting27 = new CacheKeyInfo(KeyTable27.getString(1), false, new SettingLambdas6(0), true, null, true, null, 3562);
    /**
     * Only this entry and setting36 also fill the fifth argument.
     */
    public static final CacheKeyInfo setting28 = new CacheKeyInfo(KeyTable28.getString(0), false, new IndexedValueFactory(6), false, new ConfigSupplier(4), true, new SettingsSupplier2(7), 2202);
    public static final CacheKeyInfo setting29 = new CacheKeyInfo(KeyTable29.getString(3), false, new SettingLambdas8(0), true, null, true, null, 3562);
    public static final CacheKeyInfo setting30 = new CacheKeyInfo(KeyTable30.getString(4), false, new IndexedValueFactory(4), true, null, true, null, 3306);
    public static final CacheKeyInfo setting31 = new CacheKeyInfo(KeyTable31.getString(1), false, new ConfigSupplier(3), true, null, true, null, 3562);
    public static final CacheKeyInfo setting32 = new CacheKeyInfo(KeyTable32.getString(4), false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo setting33 = new CacheKeyInfo(KeyTable33.getString(1), false, null, false, null, true, null, 3582);
    /**
     * The key comes from StringDecryptor6 at index 0 instead of from a KeyTable; setting78 reads
     * index 3 of the same source.
     */
    public static final CacheKeyInfo setting34 = new CacheKeyInfo(StringDecryptor6.decryptString(0), false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo setting35 = new CacheKeyInfo(KeyTable34.getString(4), false, new SettingLambdas9(28), true, null, true, null, 3306);
    public static final CacheKeyInfo setting36 = new CacheKeyInfo(KeyTable35.getString(0), false, new LazyTask(29), false, new SettingLambdas10(5), true, new SettingLambdas11(0), 2490);
    public static final CacheKeyInfo setting37 = new CacheKeyInfo(KeyTable36.getString(3), false, new ValueSupplier(28), false, null, true, null, 3578);
    public static final CacheKeyInfo setting38 = new CacheKeyInfo(KeyTable37.getString(0), false, null, false, null, true, null, 3582);
    /**
     * Reads KeyTable29 at index 2, the table that setting29 reads at index 3.
     */
    public static final CacheKeyInfo setting39 = new CacheKeyInfo(KeyTable29.getString(2), false, null, false, null, true, null, 3326);
    /**
     * setting40 to setting81 are blank finals, each assigned once in the static block below; Java
     * rejects the class if one is left unassigned, and code that runs before that block sees them
     * as null.
     */
    public static final CacheKeyInfo setting40;
    public static final CacheKeyInfo setting41;
    public static final CacheKeyInfo setting42;
    public static final CacheKeyInfo setting43;
    public static final CacheKeyInfo setting44;
    public static final CacheKeyInfo setting45;
    public static final CacheKeyInfo setting46;
    public static final CacheKeyInfo setting47;
    public static final CacheKeyInfo setting48;
    public static final CacheKeyInfo setting49;
    public static final CacheKeyInfo setting50;
    public static final CacheKeyInfo setting51;
    public static final CacheKeyInfo setting52;
    public static final CacheKeyInfo setting53;
    public static final CacheKeyInfo setting54;
    public static final CacheKeyInfo setting55;
    public static final CacheKeyInfo setting56;
    public static final CacheKeyInfo setting57;
    public static final CacheKeyInfo setting58;
    public static final CacheKeyInfo setting59;
    public static final CacheKeyInfo setting60;
    public static final CacheKeyInfo setting61;
    public static final CacheKeyInfo setting62;
    public static final CacheKeyInfo setting63;
    public static final CacheKeyInfo setting64;
    public static final CacheKeyInfo setting65;
    public static final CacheKeyInfo setting66;
    public static final CacheKeyInfo setting67;
    public static final CacheKeyInfo setting68;
    public static final CacheKeyInfo setting69;
    public static final CacheKeyInfo setting70;
    public static final CacheKeyInfo setting71;
    public static final CacheKeyInfo setting72;
    public static final CacheKeyInfo setting73;
    public static final CacheKeyInfo setting74;
    public static final CacheKeyInfo setting75;
    public static final CacheKeyInfo setting76;
    public static final CacheKeyInfo setting77;
    public static final CacheKeyInfo setting78;
    public static final CacheKeyInfo setting79;
    public static final CacheKeyInfo setting80;
    public static final CacheKeyInfo setting81;

    static {
        // Read once here, so setting40's fourth argument keeps the flag's value from class load
        // even if AppFlags.featureEnabled changes later.
        boolean featureDisabled = !AppFlags.featureEnabled;
        // The only entry whose fourth argument comes from a runtime flag rather than a literal.
        setting40 = new CacheKeyInfo(KeyTable38.getString(2), false, new SettingLambdas6(1), featureDisabled, null, true, null, 3562);
        setting41 = new CacheKeyInfo(KeyTable39.getString(3), false, new IndexedValueFactory(7), false, null, true, null, 3578);
        setting42 = new CacheKeyInfo(KeyTable40.getString(0), false, new IndexedValueFactory(3), false, null, true, null, 3290);
        setting43 = new CacheKeyInfo(KeyTable41.getString(2), false, new SettingLambdas9(25), true, null, true, null, 3562);
        setting44 = new CacheKeyInfo(KeyTable42.getString(4), false, new SettingsSupplier2(4), false, null, true, null, 3290);
        // Reads KeyTable16 at index 3; setting16 reads it at index 1.
        setting45 = new CacheKeyInfo(KeyTable16.getString(3), false, new SettingLambdas12(27), false, null, true, null, 3290);
        setting46 = new CacheKeyInfo(KeyTable43.getString(0), false, new LazyTask(26), true, null, true, null, 3562);
        setting47 = new CacheKeyInfo(KeyTable44.getString(1), false, null, false, null, true, null, 3582);
        // setting48, 49, 50, 52 and 53 pass true as the second argument, which elsewhere only
        // setting1 and ULTRA_HDR do.
        setting48 = new CacheKeyInfo(KeyTable45.getString(1), true, null, false, null, true, null, 3580);
        // Reads KeyTable14 at index 4; setting14 reads it at index 0.
        setting49 = new CacheKeyInfo(KeyTable14.getString(4), true, null, true, null, true, null, 3564);
        setting50 = new CacheKeyInfo(KeyTable46.getString(4), true, null, false, null, true, null, 3580);
        setting51 = new CacheKeyInfo(KeyTable47.getString(2), false, null, false, null, true, null, 3582);
        setting52 = new CacheKeyInfo(KeyTable48.getString(2), true, null, true, null, false, null, 3564);
        setting53 = new CacheKeyInfo(KeyTable49.getString(2), true, null, true, null, true, null, 3564);
        setting54 = new CacheKeyInfo(KeyTable50.getString(0), false, new SettingLambdas10(2), true, null, true, null, 3562);
        // setting55 to setting58 combine a supplier and a true fourth argument with false as the
        // sixth.
        setting55 = new CacheKeyInfo(KeyTable51.getString(3), false, new InitValueProvider(27), true, null, false, null, 3562);
        setting56 = new CacheKeyInfo(KeyTable52.getString(4), false, new ValueSupplier(25), true, null, false, null, 3562);
        setting57 = new CacheKeyInfo(KeyTable53.getString(1), false, new SettingsSupplier(28), true, null, false, null, 3562);
        setting58 = new CacheKeyInfo(KeyTable54.getString(0), false, new ConfigSupplier(2), true, null, false, null, 3306);
        setting59 = new CacheKeyInfo(KeyTable55.getString(0), false, new SettingLambdas9(26), false, null, true, null, 3322);
        setting60 = new CacheKeyInfo(KeyTable56.getString(4), false, new SettingLambdas12(28), false, null, true, null, 3322);
        setting61 = new CacheKeyInfo(KeyTable57.getString(4), false, new LazyTask(27), false, null, true, null, 3290);
        setting62 = new CacheKeyInfo(KeyTable58.getString(1), false, new SettingLambdas10(3), false, null, true, null, 3546);
        // Reads KeyTable7 at index 2; setting7 reads it at index 1.
        setting63 = new CacheKeyInfo(KeyTable7.getString(2), false, new InitValueProvider(28), false, null, true, null, 3546);
        setting64 = new CacheKeyInfo(KeyTable59.getString(2), false, null, false, null, true, null, 3582);
        setting65 = new CacheKeyInfo(KeyTable60.getString(1), false, new ValueSupplier(26), true, null, true, null, 3562);
        setting66 = new CacheKeyInfo(KeyTable61.getString(2), false, null, false, null, true, null, 3582);
        setting67 = new CacheKeyInfo(KeyTable62.getString(4), false, null, false, null, true, null, 3582);
        setting68 = new CacheKeyInfo(KeyTable63.getString(3), false, new SettingsSupplier(29), false, null, true, null, 3546);
        // Reads KeyTable6 at index 0; setting6 reads it at index 4.
        setting69 = new CacheKeyInfo(KeyTable6.getString(0), false, new IndexedValueFactory(5), false, null, true, null, 3546);
        // Reads KeyTable61 at index 3; setting66 reads it at index 2.
        setting70 = new CacheKeyInfo(KeyTable61.getString(3), false, null, false, null, false, null, 3580);
        setting71 = new CacheKeyInfo(KeyTable64.getString(3), false, null, false, null, false, null, 3572);
        // setting72 and setting73 pass true as the fourth argument with no supplier.
        setting72 = new CacheKeyInfo(KeyTable65.getString(1), false, null, true, null, false, null, 3564);
        setting73 = new CacheKeyInfo(KeyTable66.getString(2), false, null, true, null, false, null, 3564);
        // Reads KeyTable25 at index 2; setting25 reads it at index 1.
        setting74 = new CacheKeyInfo(KeyTable25.getString(2), false, null, false, null, false, null, 3582);
        setting75 = new CacheKeyInfo(KeyTable67.getString(0), false, null, false, null, false, null, 3582);
        // Reads KeyTable30 at index 3; setting30 reads it at index 4.
        setting76 = new CacheKeyInfo(KeyTable30.getString(3), false, null, false, null, true, null, 3582);
        setting77 = new CacheKeyInfo(KeyTable68.getString(3), false, new SettingLambdas9(27), true, null, false, null, 3562);
        // The second key taken from StringDecryptor6, at index 3.
        setting78 = new CacheKeyInfo(StringDecryptor6.decryptString(3), false, new SettingsSupplier2(6), true, null, false, null, 3562);
        setting79 = new CacheKeyInfo(KeyTable69.getString(4), false, new SettingLambdas12(29), true, null, true, null, 3562);
        setting80 = new CacheKeyInfo(KeyTable70.getString(0), false, new SettingLambdas10(4), true, null, false, null, 3562);
        // The last entry built by the static block; the fields after it are created next, in
        // textual order.
        setting81 = new CacheKeyInfo(KeyTable71.getString(3), false, new InitValueProvider(29), true, null, false, null, 3562);
    }

    /** A setting read by the settings row predicate SettingsValueFunction kind 26; its key is lost in this copy. */
    public static final LostSetting b0 = new LostSetting("SettingsDefaults2.b0");
    /** Makes the default settings object (ValueSupplier kind 10). */
    public static final SettingsDefaultsFactory DEFAULTS = new SettingsDefaultsFactory();

    /** The status text's VPN indicator and layout settings (StatusTextUpdater); their keys and options are lost in this copy. */
    public static final SettingDefault vpnIndicator = new SettingDefault("vpn_indicator");
    /**
     * Declared after the static block, like b0 and DEFAULTS, so all four are still null while
     * setting40 to setting81 are built.
     */
    public static final SettingDefault statusLayout = new SettingDefault("status_layout");
}
