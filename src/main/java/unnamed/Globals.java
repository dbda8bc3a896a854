package unnamed;

/** Process-wide state of the display mode switching. */
public final class Globals {
    /** Set while no mode broadcast may go out. */
    public static volatile boolean suppressModeBroadcast;
    /** When the last mode broadcast went out, on the offset-corrected clock. */
    public static volatile long lastModeBroadcastTime;
}
