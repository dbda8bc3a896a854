package unnamed;

import android.net.Uri;

import studio.daldefen.ottnavigator.PlayerActivity;

/** The player screen's name for analytics, and the packaged effect images (assets) it shows. */
public final class AssetLinks {
    public static final Logger5<String> playerScreenName = new Logger5<>(() -> PlayerActivity.class.getSimpleName());

    private AssetLinks() {
    }

    /** An image in the app's assets, e.g. "snow". */
    public static Uri asset(String name) {
        return Uri.parse("file:///android_asset/" + name);
    }
}
