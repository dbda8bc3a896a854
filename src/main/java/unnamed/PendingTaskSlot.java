package unnamed;

/**
 * One task waiting to run once (DispatchRunnable15 case 2 runs it and empties the slot). Its
 * callers named it BitmapUtils, which is the bitmap size helper's name; this is the other meaning.
 */
public final class PendingTaskSlot {
    public Runnable pendingTask;
}
