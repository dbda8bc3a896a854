package unnamed;

import android.app.Activity;

// What the main screen shows when the start routing meets no provider.
public final class UiHelper2 {

    private UiHelper2() {
    }

    /** No visible provider: the provider list opens, where one is added. */
    public static void showNoProvider(Activity activity) {
        new ProvidersDialog().show2(activity);
    }
}
