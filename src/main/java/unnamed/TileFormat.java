package unnamed;

import android.content.res.Resources;
import java.util.List;
import kotlin.collections.ArraysKt;
import studio.daldefen.ottnavigator.ui.views.CatalogTileView;

/**
 * Texts of the catalog tiles and the details panel: a tile's title, taken from a loaded entry or
 * from its block's columns, and the meta line of a loaded entry (year, duration, rating, genres),
 * laid out like the meta line of a block item.
 */
public final class TileFormat {
    private TileFormat() {
    }

    public static String titleOf(ChapterNode chapter) {
        return chapter.metadata.formatTitle();
    }

    public static String blockTitleOf(ItemColumns columns, int local) {
        return columns.titles[local];
    }

    public static String metaOf(ChapterNode chapter, Resources resources) {
        if (chapter == null) {
            return "";
        }
        EpgProgram metadata = chapter.metadata;
        // A year of 0 or below is left out, as are durations under a minute and ratings of 1.0 or below.
        String yearText = metadata.year > 0 ? String.valueOf(metadata.year) : null;
        int seconds = (int) (metadata.getDurationMillis() / 1000);
        String durationText = seconds >= 60 ? TimeFormatUtils.formatDuration(resources, seconds) : null;
        String ratingText = metadata.ratingValue > 1.0d
                ? TextConcat.concat("\u2605 ", CatalogTileView.RATING_FORMAT.format(metadata.ratingValue)) : null;
        List<String> genres = metadata.getGenresOrEmpty();
        String genreText = genres.isEmpty() ? null : CollectionUtils.joinToString(genres, " \u00b7 ", null, null, null, 62);
        return CollectionUtils.joinToString(ArraysKt.filterNotNull(new String[]{yearText, durationText, ratingText, genreText}),
                "   ", null, null, null, 62);
    }
}
