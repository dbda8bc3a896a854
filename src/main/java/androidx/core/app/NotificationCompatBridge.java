package androidx.core.app;

/**
 * Public door to NotificationCompat.Builder's protected limitCharSequenceLength (texts longer than
 * 5120 characters are cut), which the program's copies of the notification action
 * (unnamed.ActionBuilder, unnamed.NotificationAction2) use for their titles.
 */
public final class NotificationCompatBridge {
    private NotificationCompatBridge() {
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }
}
