package androidx.appcompat.widget;

import android.view.Window;

/**
 * Door to ToolbarWidgetWrapper's package-private toolbar, title, window callback and
 * menu-prepared flag, for the copy of its navigation (home) click listener
 * (unnamed.ToolbarOverflowClickListener).
 */
public final class ToolbarWidgetWrapperBridge {
    private ToolbarWidgetWrapperBridge() {
    }

    public static Toolbar toolbar(ToolbarWidgetWrapper wrapper) {
        return wrapper.mToolbar;
    }

    public static CharSequence title(ToolbarWidgetWrapper wrapper) {
        return wrapper.mTitle;
    }

    public static Window.Callback windowCallback(ToolbarWidgetWrapper wrapper) {
        return wrapper.mWindowCallback;
    }

    public static boolean isMenuPrepared(ToolbarWidgetWrapper wrapper) {
        return wrapper.mMenuPrepared;
    }
}
