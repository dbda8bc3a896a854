package unnamed;

/** The playback timer in force; a new PlaybackTimer clears it. */
public final class TimerRegistry {
    public static volatile PlaybackTimer current;
}
