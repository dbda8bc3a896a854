package unnamed;

import java.io.File;

/**
 * The picture a launcher card is drawn from (CardImageCache.ensureThumbnail): a local file, or
 * else a source coil loads (an address). Nothing in this copy builds one.
 */
public final class ArtworkSource {
    public final File file;
    public final Object source;

    public ArtworkSource(File file, Object source) {
        this.file = file;
        this.source = source;
    }
}
