/*
 * Declares storage operations: a root and a readiness check, writing a file or a byte array under
 * a key, opening a stream by handle, lookups and IDs, listing names, directory and existence
 * checks, deletion and key matching.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface StorageBackend {
    String getRoot();
    boolean isReady();

    void writeFile(String itemKey, String str, File file) throws IOException;
    void writeBytes(String itemKey, String str, byte[] buffer) throws IOException;

    InputStream openStream(long handle, String name, String className) throws IOException;
    long findEntry(String oldName, String newName);
    long getId();

    List<String> listNames();

    boolean isDirectory2(String name);
    boolean exists3(String name);

    void delete(String cacheDir) throws IOException;

    boolean matches(String key, String className);
}
