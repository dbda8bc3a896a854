package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * A place recordings are written to (a local folder, a document tree, an SMB share or an HTTP
 * folder). Each recording is a folder of the store; files are named inside it.
 */
public interface FileStore {
    /** Deletes a recording folder with everything in it. */
    boolean deleteDir(String dir) throws IOException;

    /** Size of the file, or -1 when it does not exist. */
    long fileSize(String dir, String file);

    OutputStream openOutput(String dir, String file) throws IOException;

    /** Opens the file for reading from byte pos. */
    InputStream openStream(long pos, String dir, String file) throws IOException;

    void writeFile(String dir, String file, byte[] data) throws IOException;

    boolean rename(String from, String to) throws IOException;

    /** Free bytes, or -1 when unknown. */
    long availableBytes();

    boolean isWritable();

    /** Largest size one file may reach. */
    long getQuota();

    /** Creates a new folder named baseName, or "baseName (2)"... when taken; null on failure. */
    String createUniqueFolder(String baseName) throws IOException;

    List<String> listDirectories() throws IOException;
}
