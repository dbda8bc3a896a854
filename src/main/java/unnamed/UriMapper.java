/*
 * Converts by mode: mode 0 turns a Uri into a File or null, and any other mode turns an HttpUrl
 * into its string form.
 */
package unnamed;

import coil.request.Options;

import android.net.Uri;

import java.io.File;

import okhttp3.HttpUrl;

public final class UriMapper implements Transformer {
    public final int mode;

    public UriMapper(int mode) {
        this.mode = mode;
    }

    @Override // unnamed.Transformer
    public final Object transform(Object obj, Options conversionContext) {
        switch (this.mode) {
            case 0: {
                Uri uri = (Uri) obj;
                // A File results only when UriChecks.isExcluded passes the URI, the scheme is null
                // or file, the path starts with '/', and elementOrNull finds a path segment;
                // otherwise the result is null.
                if (!UriChecks.isExcluded(uri)) {
                    String scheme = uri.getScheme();
                    if (scheme == null || scheme.equals("file")) {
                        String path = uri.getPath();
                        if (StringUtils.startsWith(path == null ? "" : path, '/') && (String) CollectionUtils.elementOrNull(uri.getPathSegments()) != null) {
                            if (!Comparisons.areEqual(uri.getScheme(), "file")) {
                                return new File(uri.toString());
                            }
                            String filePath = uri.getPath();
                            if (filePath != null) {
                                return new File(filePath);
                            }
                        }
                    }
                }
                return null;
            }
            default:
                return ((HttpUrl) obj).toString();
        }
    }
}
