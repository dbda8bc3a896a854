package unnamed;

/** Track counts of the player that decide whether its track menu is offered. */
public final class PlayerTracks {
    private PlayerTracks() {
    }

    /** More than one video track: the video tracks can be switched too. */
    public static boolean hasExtraTracks(PlayerState state) {
        return state.videoTracks > 1;
    }
}
