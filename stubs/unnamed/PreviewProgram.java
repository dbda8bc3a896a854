// Stand-in for the TV provider library's BasePreviewProgram (androidx.tvprovider), which is not in
// the build: a program row held as ContentValues, with the preview program columns.
package unnamed;

import android.content.ContentValues;

public class PreviewProgram {
    /** The columns of a preview program row (the base program columns, then the preview ones). */
    public static final String[] COLUMNS = {
            "_id", "package_name", "title", "episode_title", "season_display_number", "season_title",
            "episode_display_number", "short_description", "long_description", "video_width", "video_height",
            "audio_language", "canonical_genre", "content_rating", "poster_art_uri", "thumbnail_uri", "searchable",
            "internal_provider_data", "internal_provider_flag1", "internal_provider_flag2",
            "internal_provider_flag3", "internal_provider_flag4", "version_number", "review_rating_style",
            "review_rating",
            "internal_provider_id", "preview_video_uri", "last_playback_position_millis", "duration_millis",
            "intent_uri", "transient", "type", "poster_art_aspect_ratio", "thumbnail_aspect_ratio", "logo_uri",
            "availability", "starting_price", "offer_price", "release_date", "item_count", "live",
            "interaction_type", "interaction_count", "author", "browsable", "content_id"};

    /** The row's values by column name. */
    public final ContentValues values = new ContentValues();

    /** A copy of the row's values, for inserting or updating it in the provider. */
    public ContentValues toContentValues() {
        return new ContentValues(values);
    }
}
