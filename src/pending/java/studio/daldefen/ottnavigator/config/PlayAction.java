package studio.daldefen.ottnavigator.config;

/**
 * An action a remote key or a touch gesture of the VOD player is set to. VodPlayPresenter.processAction
 * handles it by ordinal, so the order of the constants is fixed; constants named ACTION_n are ones whose
 * name no caller shows.
 */
public enum PlayAction {
    NONE,
    ACTION_1,
    ACTION_2,
    ACTION_3,
    ACTION_4,
    ACTION_5,
    RESIZE_CYCLE,
    RESIZE_FIT,
    RESIZE_ZOOM,
    PICTURE_IN_PICTURE,
    ACTION_10,
    ACTION_11,
    ACTION_12,
    ACTION_13,
    ACTION_14,
    VIDEO_TRACK,
    AUDIO_TRACK,
    SUBTITLE_TRACK,
    TOGGLE_SUBTITLES,
    STREAM_INFO,
    ACTION_20,
    ACTION_21,
    SEEK_STEP_MENU,
    SEEK_STEP_DOWN,
    SEEK_STEP_UP,
    VOLUME_DOWN,
    VOLUME_UP,
    VOLUME_BAR,
    MUTE,
    ACTION_29,
    ACTION_30,
    ACTION_31,
    ACTION_32,
    PANEL,
    ACTION_34,
    EPISODES,
    ACTION_36,
    PLAY_PAUSE,
    ACTION_38,
    SHOW_CONTROLS,
    BRIGHTNESS_BAR,
    SEARCH,
    ACTION_42,
    LOCK_SCREEN,
    ACTION_44,
    ACTION_45,
    SCREEN_OVERLAY,
    SLEEP_TIMER,
    EXIT,
    ACTION_49,
    ITEM_DETAILS,
    SOURCES,
    ACTION_52,
    ACTION_53,
    ACTION_54,
    ACTION_55,
    ACTION_56,
    PLAYER_SETTINGS,
    ACTION_58,
    ACTION_59,
    TRACKS,
    ACTION_61,
    ACTION_62,
    ACTION_63,
    EPISODE_LIST,
    ACTION_65;

    /** Only premium users may run it (processAction refuses it otherwise). */
    public final boolean requiresPremium;

    /** Once handled, the player controls are shown as well. */
    public final boolean showsControls;

    PlayAction() {
        this(false, false);
    }

    PlayAction(boolean requiresPremium, boolean showsControls) {
        this.requiresPremium = requiresPremium;
        this.showsControls = showsControls;
    }
}
