package unnamed;

import android.net.Uri;

import studio.daldefen.ottnavigator.App;

/** The android.resource address of one of the app's drawables, by name, for the image loader. */
public final class ResourceUris {
    private ResourceUris() {
    }

    public static Uri resource(String name) {
        return Uri.parse("android.resource://" + App.appContext.getPackageName() + "/drawable/" + name);
    }
}
