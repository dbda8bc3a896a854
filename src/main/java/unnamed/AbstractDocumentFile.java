package unnamed;

import android.net.Uri;

/**
 * A document of the Storage Access Framework as the copy's document-file base has it (the part of
 * androidx DocumentFile that SafDocumentFile fills): create a child, delete, name, address, kind,
 * children and rename.
 */
public abstract class AbstractDocumentFile {
    public abstract AbstractDocumentFile createFile(String mimeType, String displayName);

    public abstract boolean delete();

    public abstract String getName();

    public abstract Uri getUri();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract AbstractDocumentFile[] listFiles();

    public abstract boolean renameTo(String displayName);
}
