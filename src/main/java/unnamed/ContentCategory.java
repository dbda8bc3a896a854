package unnamed;

/**
 * The kind of a VOD entry as MediaTitles.toMediaType maps it: a movie, one of the three series
 * kinds (the series, a season, an episode), or a folder.
 */
public enum ContentCategory {
    Movie,
    Series,
    Season,
    Episode,
    Folder
}
