package unnamed;

/** A channel's time shift from UTC, in milliseconds (negative for west of UTC). */
public final class TimeShiftInfo {
    public final long millis;

    public TimeShiftInfo(long millis) {
        this.millis = millis;
    }
}
