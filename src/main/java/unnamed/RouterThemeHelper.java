/*
 * Builds themed contexts for media route dialogs: the host's dialog or alert dialog theme, with a
 * light or dark router theme laid over it.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import studio.daldefen.ottnavigator.R;

/**
 * Themes of the media route dialogs: the app's mediaRouteTheme when set, else the router theme
 * that matches a light or dark host theme.
 */
public final class RouterThemeHelper {
    private RouterThemeHelper() {
    }

    /**
     * Resolves attr in the context's theme; gives 0 when the theme does not define it.
     */
    public static int getThemeResource(int attr, Context context) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }

    public static int getDefaultTheme(Context context) {
        TypedValue value = new TypedValue();
        // Light only when isLightTheme resolves with nonzero data; an unset attribute means the
        // dark router theme.
        boolean light = context.getTheme().resolveAttribute(R.attr.isLightTheme, value, true) && value.data != 0;
        return light ? R.style.Theme_MediaRouter_Light : R.style.Theme_MediaRouter;
    }

    public static ContextThemeWrapper createThemedContext(Context context, boolean alertDialog) {
        int theme = getThemeResource(alertDialog ? R.attr.alertDialogTheme : R.attr.dialogTheme, context);
        ContextThemeWrapper themed = new ContextThemeWrapper(context, theme);
        // The router theme is added only when mediaRouteTheme resolves in the dialog-themed
        // context; otherwise the dialog theme stands alone.
        if (getThemeResource(R.attr.mediaRouteTheme, themed) != 0) {
            themed = new ContextThemeWrapper(themed, getDefaultTheme(themed));
        }
        return themed;
    }
}
