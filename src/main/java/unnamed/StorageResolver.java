package unnamed;

import android.net.Uri;

/** Tells what kind of storage a saved storage setting names, and how it is shown. */
public final class StorageResolver {
    /** A file-system path, a document tree picked through the system (content://), or the app's own storage. */
    public enum Kind {
        PATH,
        DOCUMENT,
        APP_SCOPED
    }

    private StorageResolver() {
    }

    public static Kind resolve(String source) {
        if (source.equals("app-scoped")) {
            return Kind.APP_SCOPED;
        }
        if (source.startsWith("content://")) {
            return Kind.DOCUMENT;
        }
        return Kind.PATH;
    }

    /** The last segment of the uri's path (a document tree id such as "primary:Movies"), or the uri itself. */
    public static String displayName(Uri uri) {
        String segment = uri.getLastPathSegment();
        return segment == null ? uri.toString() : segment;
    }
}
