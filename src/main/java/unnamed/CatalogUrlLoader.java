package unnamed;

import java.util.List;

/**
 * The reader of a media library source of format 3 (PlaylistSource2.fetchChildren and handleRequest), which
 * loads the catalog from its URL. Its format is not in this copy (MediaLibraryFormat never answers 3), so
 * loading throws.
 */
public final class CatalogUrlLoader {
    public final Object options;

    public CatalogUrlLoader(Object options) {
        this.options = options;
    }

    public final List<ChapterNode> load(String url, LoadContext context) {
        throw new IllegalStateException("media library format 3 not in this copy");
    }
}
