package unnamed;

/**
 * The player's playback-options and display-options dialogs (the keys PLAYBACK_OPTIONS and
 * DISPLAY_OPTIONS). Their entries are lost: opening either throws.
 */
public final class PlayerDialogs {
    public static void showPlaybackOptions(PlayerState state) {
        throw new IllegalStateException("PlayerDialogs.showPlaybackOptions");
    }

    public static void showDisplayOptions(PlayerState state) {
        throw new IllegalStateException("PlayerDialogs.showDisplayOptions");
    }
}
