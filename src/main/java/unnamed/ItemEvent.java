package unnamed;

/** An event about an item that NotifyRunnable hands to a fragment's notifier; its members are lost in this copy. */
public class ItemEvent {
}
