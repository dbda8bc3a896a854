package unnamed;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * A player command, as a remote key or a button resolves to it (NONE when a key means nothing to the player).
 * The order is the one PlayerKeyHandler.runAction and the dialogs' onEvent switch on (ordinal 1 to 73);
 * SEEK and the commands after it have no case of their own there.
 * Constants that only have a letter name lost their name in an earlier build.
 */
public enum KeyCode {
    NONE(false),
    CHANNEL_LIST(false),
    PRIMARY_GROUP(false),
    SECONDARY_GROUP(false),
    GROUP_MENU(false),
    CHANNEL_LIST_DIRECT(false),
    NEXT_RESIZE_MODE(true),
    RESIZE_FILL(true),
    RESIZE_FIXED_WIDTH(true),
    PICTURE_IN_PICTURE(false),
    PREVIOUS_CHANNEL(true),
    STOP(false),
    TOGGLE_SECONDARY_PLAYER(true, true),
    HIDE_SECONDARY_PLAYER(true),
    PLAYBACK_OPTIONS(false),
    VIDEO_TRACKS(false),
    AUDIO_TRACKS(false),
    SUBTITLE_TRACKS(false),
    TOGGLE_SUBTITLES(true),
    MENU(false),
    CHANNEL_MENU(false),
    PROGRAM_INFO(false),
    OPEN_SCREEN(false),
    REWIND(true),
    FAST_FORWARD(true),
    VOLUME_DOWN(false),
    VOLUME_UP(false),
    VOLUME_BAR(false),
    MUTE(false),
    CURRENT_CHANNEL_LIST(false),
    TIMESHIFT(true),
    NEXT_PROGRAM(true),
    PREVIOUS_PROGRAM(true),
    DISPLAY_OPTIONS(false),
    PANEL(false),
    PANEL_ALTERNATE(false),
    HISTORY(false),
    PLAY_PAUSE(true),
    OVERLAY_PLAYER(false),
    TOGGLE_HUD(true),
    BRIGHTNESS_BAR(false),
    VS_DIALOG(false, true),
    JUMP(false),
    TOGGLE_LOCK(false),
    SECONDARY_GROUP_LIST(false),
    TOGGLE_FAVORITE(true),
    BRIGHTNESS_MENU(false),
    PLAYER_SETTINGS(false),
    EXIT(false),
    RELOAD_PROVIDER(false),
    PROGRAM_DIALOG(false),
    SHOW_INFO(false),
    REFRESH_RATE(false),
    CHANNEL_ACTIONS(false),
    SEARCH_CHANNELS(false, true),
    SEARCH_GROUPS(false, true),
    VIDEO_EFFECT(false, true),
    TIME_JUMP(false),
    NUMBER_INPUT(false),
    RESTART_STREAM(true),
    CATCHUP_MENU(false),
    OPEN_SETTINGS(false),
    SHOW_GUIDE(false),
    OPEN_SEARCH(false, true),
    NEXT(true),
    PREVIOUS(true),
    RELOAD(true),
    RECORD(true),
    RECORD_PROGRAM(true),
    SCHEDULE_RECORDING(false),
    RECORD_NOW(true),
    RECORDINGS(false),
    STOP_RECORDING(false),
    RECORDINGS_LIST(false),
    SEEK(true),
    MENU_COMMAND(false),
    ACTION(false),
    HUD_CLICK(true),
    SETTINGS_CLICK(false),
    CENTER_RELEASED(false),
    LISTED_KEY(false),
    PLAYER_COMMAND(false),
    OVERLAY_CLEARED(false),
    H(false),
    I(false),
    J(false),
    K(false),
    L(false),
    N(false),
    U(false),
    k(false),
    v(false),
    l(false),
    m(false);

    /** Commands that open another screen; PlayerKeyHandler refuses them while BrowseFragment.restricted is set. */
    public static final Logger5<Set<KeyCode>> restrictedActions = new Logger5<>(() ->
            EnumSet.copyOf(Arrays.asList(OPEN_SCREEN, PLAYER_SETTINGS, RELOAD_PROVIDER, OPEN_SETTINGS, OPEN_SEARCH)));

    /** The command opens the VOD player's panel only on a TV device; elsewhere it goes to the player's plain action handling. Nothing sets it in this copy. */
    public boolean tvOnly;
    /** When set and true, the command runs on key down instead of key up. */
    public Function0<Boolean> condition;
    /** The command needs premium (PlayerKeyHandler refuses it otherwise): multi-view, the second player, effects, search. */
    public final boolean premium;
    /** The HUD is shown after the command has run. */
    public final boolean showHud;

    KeyCode(boolean showHud) {
        this(showHud, false);
    }

    KeyCode(boolean showHud, boolean premium) {
        this.showHud = showHud;
        this.premium = premium;
    }

    /** The command's name in words, e.g. "fast forward", for a button's content description. */
    public final String description() {
        return name().replace('_', ' ').toLowerCase(Locale.ROOT);
    }
}
