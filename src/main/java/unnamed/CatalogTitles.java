/*
 * Each heading is read from the application context's string resources on every call rather than
 * kept, so it follows the app's current configuration.
 */
package unnamed;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/** Headings of the catalog screens by catalog type. */
public final class CatalogTitles {

    public static String moviesTitle() {
        return App.appContext.getString(R.string.vod_folder_movies);
    }

    public static String seriesTitle() {
        return App.appContext.getString(R.string.vod_folder_series);
    }

    public static String allTitle() {
        return App.appContext.getString(R.string.vod_catalog_all);
    }
}
