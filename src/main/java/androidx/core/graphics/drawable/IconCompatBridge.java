package androidx.core.graphics.drawable;

/**
 * Public door to IconCompat's package-private field mObj1 (the platform Icon, bitmap or resource
 * package an icon wraps), which the program's copy of the notification action
 * (unnamed.NotificationAction2) reads to work out an icon's type.
 */
public final class IconCompatBridge {
    private IconCompatBridge() {
    }

    public static Object obj1(IconCompat icon) {
        return icon.mObj1;
    }
}
