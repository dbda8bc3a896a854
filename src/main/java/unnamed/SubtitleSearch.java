package unnamed;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

/**
 * A search of the online subtitle service for the playing title (SwitchAction2 kind 11 runs it
 * off the main thread and hands the results back). The service calls are lost in this copy.
 */
public final class SubtitleSearch {
    public final Activity activity;

    public SubtitleSearch(Activity activity) {
        this.activity = activity;
    }

    /** The raw search results; the query is lost in this copy. */
    public final ArrayList fetch() throws SubtitleApiException {
        throw new IllegalStateException("SubtitleSearch.fetch is lost in this copy");
    }

    /** One result as a subtitle entry; the conversion is lost in this copy. */
    public static Object toSubtitle(Object result) {
        throw new IllegalStateException("SubtitleSearch.toSubtitle is lost in this copy");
    }

    /** Hands the converted results to the search on the main thread; what it shows is lost in this copy. */
    public static final class SubtitleResultTask implements Runnable {
        public final SubtitleSearch search;
        public final List subtitles;

        public SubtitleResultTask(SubtitleSearch search, List subtitles) {
            this.search = search;
            this.subtitles = subtitles;
        }

        @Override
        public final void run() {
            throw new IllegalStateException("SubtitleSearch.SubtitleResultTask is lost in this copy");
        }
    }
}
