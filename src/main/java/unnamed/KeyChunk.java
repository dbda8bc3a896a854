package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * A chunk that keeps the loaded bytes of a key.
 */
public final class KeyChunk extends StreamReaderTask {

    public byte[] keyData;

    public final String keyUrl;

    public final int sequenceNumber;

    /**
     * @param dataSource A input to load the data.
     * @param dataSpec Defines the data to be loaded.
     * @param data The initial data buffer.
     * @param keyUrl The key URL.
     * @param sequenceNumber The sequence number.
     */
    public KeyChunk(Context2 dataSource, Request2 dataSpec, byte[] data,
                    String keyUrl, int sequenceNumber) {
        super(dataSource, dataSpec, 3, data);
        this.keyUrl = keyUrl;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public final void consume(int length, byte[] data) throws IOException {
        keyData = Arrays.copyOf(data, length);
    }

}
