package unnamed;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * A chunk that parses its loaded bytes into a playlist.
 */
public final class MetadataChunk extends StreamReaderTask {

    public byte[] rawBytes;
    public HlsSegmentList parsedMetadata;
    public final int variantIndex;
    public final HlsPlaylistParser metadataParser;
    public final String chunkUrl;

    /**
     * @param dataSource A input to load the data.
     * @param dataSpec Defines the data to be loaded.
     * @param data The initial data buffer.
     * @param metadataParser The playlist parser.
     * @param variantIndex An integer useful For identifying the variant to which this chunk belongs.
     * @param chunkUrl The chunk's URL.
     */
    public MetadataChunk(Context2 dataSource, Request2 dataSpec, byte[] data,
                         HlsPlaylistParser metadataParser, int variantIndex, String chunkUrl) {
        super(dataSource, dataSpec, 4, data);
        this.variantIndex = variantIndex;
        this.metadataParser = metadataParser;
        this.chunkUrl = chunkUrl;
    }

    @Override
    public final void consume(int length, byte[] data) throws IOException {
        this.rawBytes = Arrays.copyOf(data, length);
        ByteArrayInputStream stream = new ByteArrayInputStream(rawBytes);
        this.parsedMetadata = (HlsSegmentList) this.metadataParser.parse(Uri.parse(chunkUrl), stream);
    }

}
