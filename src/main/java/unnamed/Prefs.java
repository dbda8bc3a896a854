package unnamed;

/**
 * The player's settings as the player, the studio view, the cast and the engines read them
 * (HUD, exit confirmation, quick switch, picture-in-picture, media session, volume).
 */
public final class Prefs {
    public static final Settings2<Integer> subtitleMode = Settings2.subtitleMode;

    /** The HUD stays hidden after a seek instead of showing again. */
    public static final Settings<Boolean> keepHudHidden = new Settings<>("keep_hud_hidden", Boolean.FALSE);
    /** Milliseconds Back only hides the HUD after it was shown, instead of leaving the player. */
    public static final Settings<Integer> hudBackTimeout = new Settings<>("hud_back_timeout", Integer.valueOf(3000));
    /** Milliseconds the quick switch panel stays up. */
    public static final Settings<Integer> quickSwitchTimeout = new Settings<>("quick_switch_timeout", Integer.valueOf(3000));
    /** Back leaves the player only when pressed twice within 2 s. */
    public static final Settings<Boolean> confirmExit = new Settings<>("confirm_exit", Boolean.TRUE);
    /** The same for archive playback on phones and tablets. */
    public static final Settings<Boolean> confirmExitArchive = new Settings<>("confirm_exit_archive", Boolean.FALSE);
    /** What Back does on touch devices ("pip": picture-in-picture; unset: leave). */
    public static final Settings<String> backButtonAction = new Settings<>("back_button_action", null);
    /** Home on phones and tablets enters picture-in-picture. */
    public static final Settings<Boolean> pipOnHome = new Settings<>("pip_on_home", Boolean.FALSE);
    /** The stream's format is shown when playback starts. */
    public static final Settings<Boolean> showStreamInfo = new Settings<>("show_stream_info", Boolean.FALSE);
    /** A format the engine can't play is retried without telling the user. */
    public static final Settings<Boolean> showUnsupportedNotice = new Settings<>("show_unsupported_notice", Boolean.FALSE);
    /** Base delay before a failed stream is tried again (the player scales it by 1 to 3). */
    public static final Settings<Integer> retryDelay = new Settings<>("retry_delay", Integer.valueOf(0));
    /** 1: live streams can't be seeked. */
    public static final Settings<Integer> liveSeekMode = new Settings<>("live_seek_mode", Integer.valueOf(0));
    /** The overlay laid over the picture (unset: none). */
    public static final Settings<String> screenEffect = new Settings<>("screen_effect", null);
    /** The player publishes a media session (system media controls). */
    public static final Settings<Boolean> mediaSessionEnabled = new Settings<>("media_session_enabled", Boolean.TRUE);
    /** The stored volume percentage replaces the player's gain. */
    public static final Settings<Boolean> normalizeVolume = new Settings<>("normalize_volume", Boolean.FALSE);
    /** Display mode switching ("no": off). */
    public static final Settings<String> DISPLAY_MODE = new Settings<>("display_mode", "no");
    /** The provider's settings entry is shown in the main menu. */
    public static final Settings<Boolean> menuOption = new Settings<>("menu_option", Boolean.TRUE);
    /** The audio track cast picks when none is chosen (-1: none). */
    public static final Settings<Integer> castQuality = new Settings<>("cast_quality", Integer.valueOf(0));
    /** Studio: percent of the screen the focused view takes. */
    public static final Settings<Integer> STUDIO_FOCUS_SIZE = new Settings<>("studio_focus_size", Integer.valueOf(70));
    /** Studio: seconds the view overlays stay up. */
    public static final Settings<Integer> STUDIO_OVERLAY_DELAY = new Settings<>("studio_overlay_delay", Integer.valueOf(5));

    private Prefs() {
    }

    /** A double kept in the preferences as the bits of a long (0.0 when none is kept). */
    public static double readDouble(android.content.SharedPreferences preferences, String key) {
        return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToRawLongBits(0.0d)));
    }
}
