/*
 * Maps wallpaper ids to display labels and image URIs: ids 0 to 188 are real wallpapers, -1 means
 * none and -99 means a random pick.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import studio.daldefen.ottnavigator.App;
import unnamed.AppConfig;
import studio.daldefen.ottnavigator.R;

public final class WallpaperUtils {


    public static final IntRange wallpaperRange = new IntRange(0, 188, 1);
    public static final PlayerMenuFunction wallpaperUriProvider = new PlayerMenuFunction(24);
    public static final boolean enabled = !(BuildInfo.limitedBuild);

    public static String labelFor(int id) {
        if(id == -1) return App.appContext.getString(R.string.no);
        if(id == -99) return App.appContext.getString(R.string.random_choice);
        // Real ids are shown one-based, so id 0 is labelled 1 and id 188 is labelled 189.
        return String.valueOf(id + 1);
    }

    public static Uri uriFor(int id) {
        // Limited builds get null for every id.
        if(!enabled) return null;
        IntRange range = wallpaperRange;
        if(id == -99) {
            // Each call resolves -99 to a fresh random id, so two calls can return different URIs.
            id = Ranges.randomOrFail(range, RandomBase.random);
        }
        // Rejects -1 and any other out-of-range id with null.
        if (!(range.first <= id && id <= range.last))
            return null;
        return (Uri) wallpaperUriProvider.invoke(id);
    }
}
