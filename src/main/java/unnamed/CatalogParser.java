package unnamed;

import java.util.List;

/**
 * The VOD catalogue's JSON as CallbackDispatcher reads it (kinds 2 and 3): a title's details with
 * its genres, video files and seasons, and each season's episodes. The parser is handed along to
 * the readers of the nested objects.
 */
public final class CatalogParser {

    /** One title: a film, or a series when isSeries is set (then seasons holds its episodes). */
    public static final class Details {
        public int id;
        public String name;
        public String description;
        public String actors;
        public String director;
        public String country;
        public String year;
        public String time;
        public String age;
        public String rating;
        public String poster;
        public String trailer;
        /** When the title was added (as the server counts it). */
        public int added;
        public boolean isSeries;
        public boolean adult;
        public List<Genre> genres;
        public List<VideoFile> files;
        public List<Season> seasons;
    }

    /** One genre of a title. */
    public static final class Genre {
    }

    /** One playable file of a title. */
    public static final class VideoFile {
    }

    /** One season: its number, name and episodes ("series"). */
    public static final class Season {
        public int number;
        public String name;
        public List<Episode> series;
    }

    /** One episode of a season: its id, number, name and files (each a UrlHolder with its "url"). */
    public static final class Episode {
        public int id;
        public int number;
        public String name;
        public List files;
    }
}
