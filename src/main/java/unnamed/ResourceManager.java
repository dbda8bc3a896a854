package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Keeps a resource written from a stream (TaskDispatcher3 kind 5 copies a supplied stream into it). */
public interface ResourceManager {
    void writeStream(InputStream input) throws IOException;
}
