package unnamed;

import studio.daldefen.ottnavigator.App;

/** Whether the screen is wide enough for the wide layouts, measured as UiHelper.isWideLayout does (600 dp and over). */
public final class WideLayout {
    private WideLayout() {
    }

    public static boolean isEnabled() {
        return App.appContext.getResources().getConfiguration().screenWidthDp >= 600;
    }
}
