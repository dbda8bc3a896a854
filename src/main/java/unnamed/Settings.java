package unnamed;

import studio.daldefen.ottnavigator.R;

/**
 * A setting entry as the start, the player HUD, the quick switch, the lists and the theme read it:
 * a Settings2 entry that also reads its value as text or as a number. The static fields are these
 * settings; the ones Settings2 already holds are the same entries, the others have the keys this
 * program gives them.
 */
public class Settings<T> extends Settings2<T> {

    public static final Settings2<Boolean> favoritesEnabled = Settings2.favoritesEnabled;
    public static final Settings2<Integer> channelSortFlag = Settings2.channelSortFlag;
    public static final Settings2<Integer> timeShiftOffset = Settings2.timeShiftOffset;
    public static final Settings2<Integer> timeout = Settings2.TIMEOUT;

    /** Start: open the channel browser (the secondary group) instead of the last screen. */
    public static final Settings2<Boolean> browserStart = new Settings2<>("start_in_browser", Boolean.FALSE);
    /** Start: resume the radio that played last. */
    public static final Settings2<Boolean> radioStart = new Settings2<>("start_radio", Boolean.FALSE);
    /** Start: which group the list opens in when the browser start is off. */
    public static final Settings2<Boolean> preferSecondaryGroup = new Settings2<>("prefer_secondary_group", Boolean.FALSE);
    /** Start: the screen open when the program last closed ("no" or unset: none). */
    public static final Settings2<String> lastMode = new Settings2<>("last_mode", null);

    /** Seconds the HUD stays up after it is shown. */
    public static final Settings2<Integer> hudTimeout = new Settings2<>("hud_timeout", Integer.valueOf(5));
    /** Milliseconds the HUD stays up at least after a channel switch. */
    public static final Settings2<Integer> switchTimeout = new Settings2<>("switch_timeout", Integer.valueOf(3000));
    /** Where the HUD stands ("top", or the bottom when unset). */
    public static final Settings2<String> hudPosition = new Settings2<>("hud_position", null);
    public static final Settings2<Boolean> hudCenterTransparent = new Settings2<>("hud_center_transparent", Boolean.FALSE);
    /** The player clock shows the time of day. */
    public static final Settings2<Boolean> clock = new Settings2<>("show_clock", Boolean.TRUE);
    public static final Settings2<Boolean> transparentQuickSwitch = new Settings2<>("transparent_quick_switch", Boolean.FALSE);
    /** The player may stay over other apps (overlay window). */
    public static final Settings2<Boolean> overlayEnabled = new Settings2<>("overlay_enabled", Boolean.FALSE);
    /** The player sets its own volume level instead of the system's. */
    public static final Settings2<Boolean> volumeOverride = new Settings2<>("volume_override", Boolean.FALSE);
    public static final Settings2<Boolean> immersiveSetting = new Settings2<>("immersive", Boolean.TRUE);
    /** The screen edges the layout keeps clear (unset: the device's insets). */
    public static final Settings2<String> edgeMode = new Settings2<>("edge_mode", null);

    /** Lists show the description panel. */
    public static final Settings2<Boolean> showDescriptions = new Settings2<>("show_descriptions", Boolean.TRUE);
    public static final Settings2<Boolean> descriptionFlag = new Settings2<>("show_description", Boolean.TRUE);
    public static final Settings2<Boolean> useCategories = new Settings2<>("use_categories", Boolean.TRUE);
    /** The channel poster stands behind the lists instead of the wallpaper. */
    public static final Settings2<Boolean> wpEnabled = new Settings2<>("wallpaper_enabled", Boolean.FALSE);
    /** Channels and groups can be locked with the PIN. */
    public static final Settings2<Boolean> pinSetting = new Settings2<>("pin_enabled", Boolean.FALSE);

    /** Media servers found by UPnP are offered as VOD sources. */
    public static final Settings2<Boolean> UPNP_ENABLED = new Settings2<>("upnp_enabled", Boolean.TRUE);
    /** The UPnP servers added by address, one URL each. */
    public static final Settings2<String> UPNP_DEVICE_URLS = new Settings2<>("upnp_device_urls", null);

    /** The theme: a palette key (PaletteEntry.ALL); unset: the default palette. The theme list
     *  (PaletteSelectDialog) stores it, and the normal and highlight colours, under Settings2's keys. */
    public static final Settings<String> themeSetting = new Settings<>("palette_setting", "");
    /** The palettes laid over the theme, by key (PaletteEntry.PALETTES); unset: none. */
    public static final Settings<String> primaryPaletteSetting = new Settings<>("normal_setting", "");
    public static final Settings<String> secondaryPaletteSetting = new Settings<>("highlight_setting", "");
    /** Night mode: -1 follows the system, 0 off, 1 on, 2 automatic. */
    public static final Settings<Integer> nightModeSetting = new Settings<>("night_mode", Integer.valueOf(-1));
    /** The base style every screen applies first, before the theme and palettes. */
    public static final StyleSetting themeStyleSetting = new StyleSetting("base_style", Integer.valueOf(R.style.AppTheme));

    public Settings(String key, T defaultValue) {
        super(key, defaultValue);
    }

    public final String readString(boolean useDefault) {
        return getString(useDefault);
    }

    public final int readInt(boolean useDefault) {
        return (int) getLong(useDefault);
    }

    public final boolean isOn(boolean useDefault) {
        return getBoolean(useDefault);
    }

    public final long asLong(boolean useDefault) {
        return getLong(useDefault);
    }

    public final long number(boolean useDefault) {
        return getLong(useDefault);
    }

    public final String asString(boolean useDefault) {
        return getString(useDefault);
    }

    public final T value(boolean useDefault) {
        return get(useDefault);
    }

    /** A setting that holds a style resource. */
    public static final class StyleSetting extends Settings<Integer> {

        public StyleSetting(String key, Integer defaultStyle) {
            super(key, defaultStyle);
        }

        public final int resId() {
            return readInt(true);
        }
    }
}
