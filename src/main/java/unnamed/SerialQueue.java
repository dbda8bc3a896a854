package unnamed;

/** A queue that runs its tasks one after another; scheduleNext starts the waiting one (ScheduledTask2 kind 3). */
public interface SerialQueue {
    void scheduleNext();
}
