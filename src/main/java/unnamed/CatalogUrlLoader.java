package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The reader of a media library source of format 3 (PlaylistSource2.fetchChildren and handleRequest), which
 * loads the catalog from its URL. Judged from its call's shape (a reader made with no headers whose
 * load(url, context) gives the list's nodes), it is the menu-playlist reader that UriPlaylistSource calls the
 * same way (PlaylistReader.readItems); the options are its request headers. MediaLibraryFormat never answers 3,
 * so nothing reaches it in this copy.
 */
public final class CatalogUrlLoader {
    public final Object options;

    public CatalogUrlLoader(Object options) {
        this.options = options;
    }

    public final List<ChapterNode> load(String url, LoadContext context) throws IOException {
        return new PlaylistReader((Map<String, String>) this.options).readItems(url, context);
    }
}
