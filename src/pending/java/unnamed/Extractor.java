package unnamed;

import java.io.IOException;

public interface Extractor {

    boolean sniff(ExtractorInput2 input) throws IOException;

    void init(zk1 output);

    int read(ExtractorInput2 input, TimestampHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();

}
