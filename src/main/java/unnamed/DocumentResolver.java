package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

/**
 * The folder a document-tree URI (as the storage picker returns it) stands for on the device's
 * volumes: "primary:Movies" is the Movies folder of the shared storage, "1234-ABCD:Rec" is
 * /storage/1234-ABCD/Rec. The path is null for any other URI.
 */
public final class DocumentResolver {
    public final String path;

    public DocumentResolver(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public static DocumentResolver fromUri(Context context, Uri uri) {
        if (!DocumentsContract.isTreeUri(uri)) {
            return new DocumentResolver(null);
        }
        String id = DocumentsContract.getTreeDocumentId(uri);
        String volume = StringUtils.substringBefore(':', id, id);
        String rest = StringUtils.substringAfter(':', id, "");
        String root = "primary".equalsIgnoreCase(volume) ? Environment.getExternalStorageDirectory().getPath() : "/storage/" + volume;
        return new DocumentResolver(rest.isEmpty() ? root : root + "/" + rest);
    }

    public static DocumentResolver resolveDocument(Context context, Uri uri) {
        return fromUri(context, uri);
    }
}
