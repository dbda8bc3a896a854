package unnamed;

import android.webkit.MimeTypeMap;

/**
 * The mime type of a url or path, as the image library's fetchers guess it: the extension after
 * the last '.' of the last path segment (fragment and query cut off) looked up in the map.
 */
public final class UrlMimeTypes {
    private UrlMimeTypes() {
    }

    /** A blank url gives null, and so does an extension the map does not know. */
    public static String fromUrl(MimeTypeMap mimeTypeMap, String url) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        String path = url;
        int hash = path.lastIndexOf('#');
        if (hash != -1) {
            path = path.substring(0, hash);
        }
        int query = path.lastIndexOf('?');
        if (query != -1) {
            path = path.substring(0, query);
        }
        path = path.substring(path.lastIndexOf('/') + 1);
        int dot = path.lastIndexOf('.');
        String extension = dot == -1 ? "" : path.substring(dot + 1);
        return mimeTypeMap.getMimeTypeFromExtension(extension);
    }
}
