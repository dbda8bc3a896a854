package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import kotlin.Pair;

/**
 * A network file server (SMB share or WebDAV folder) as NetFsServers hands it out. Paths are
 * relative to the server's root URL.
 */
public interface RemoteStorage extends StorageBackend {
    List<ResourceMetadata> listEntries(String path) throws IOException;

    /** Every file and folder below the root with its path, or null when the server can't list them in one go. */
    List<Pair<String, ResourceMetadata>> listRecursive();

    InputStream openAt(long offset, String path) throws IOException;

    long getFileSize(String path);

    /** Throws when the root can't be read or is not a folder. */
    void verifyConnection() throws IOException;
}
