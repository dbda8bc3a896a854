package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** A store of stored text files, opened by path from an offset (DispatchRunnable3 kind 4 reads one whole). */
public interface TextStorage {
    InputStream openStream(long offset, String path) throws IOException;
}
