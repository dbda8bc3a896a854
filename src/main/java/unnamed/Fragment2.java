package unnamed;

/** The fragment NotifyRunnable posts an item event to; only its notifier is known in this copy. */
public class Fragment2 {
    public ItemNotifier notifier;
}
