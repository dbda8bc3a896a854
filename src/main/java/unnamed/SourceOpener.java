package unnamed;

import java.io.IOException;
import java.util.HashMap;

/** Opens a URL with request headers from a byte position; Helpers.openSource fills its defaults. */
public interface SourceOpener {
    OpenedSource open(String url, HashMap headers, long position, SourceListener listener, long length) throws IOException;
}
