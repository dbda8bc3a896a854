/*
 * Holds a clock plus timing fields that start at zero and unpaused; constructing one clears
 * TimerRegistry.current.
 */
package unnamed;

import kotlin.Unit;

public final class PlaybackTimer {
    public final Clock clock;
    public long  startTime, lastTime, offset, interval, deadline, elapsed;
    public boolean paused;

    public PlaybackTimer(Clock clock) {
        this.clock = clock;
        TimerRegistry.current = null;
        Unit unit = Unit.INSTANCE;
    }

}
