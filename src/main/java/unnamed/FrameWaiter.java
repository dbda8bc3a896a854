package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Notes that a frame has arrived (FrameAvailableListener sets state).
 */
public class FrameWaiter {
    public final AtomicBoolean state = new AtomicBoolean(false);
}
