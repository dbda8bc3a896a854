package unnamed;

import android.net.Uri;

/**
 * Builds a request URL from a base URL: path segments are appended (encoded) and query
 * parameters added in call order. The same Uri.Builder is read under the names the callers use.
 */
public final class HttpUrlBuilder {
    public static final Companion Companion = new Companion();

    public final Uri.Builder uriBuilder;
    public final Uri.Builder builder;
    public final Uri.Builder url;
    public final Uri.Builder buffer;
    public final Uri.Builder urlBuilder;

    public HttpUrlBuilder(String baseUrl) {
        this.uriBuilder = Uri.parse(baseUrl).buildUpon();
        this.builder = uriBuilder;
        this.url = uriBuilder;
        this.buffer = uriBuilder;
        this.urlBuilder = uriBuilder;
    }

    public static final class Companion {
        public HttpUrlBuilder of(String baseUrl) {
            return new HttpUrlBuilder(baseUrl);
        }
    }

    public static void appendPath(HttpUrlBuilder b, String segment) {
        b.uriBuilder.appendPath(segment);
    }

    public static void addSegment(HttpUrlBuilder b, String segment) {
        appendPath(b, segment);
    }

    public static void append(HttpUrlBuilder b, String segment) {
        appendPath(b, segment);
    }

    public static void addPathSegment(HttpUrlBuilder b, String segment) {
        appendPath(b, segment);
    }

    public static void appendSegment(HttpUrlBuilder b, String segment) {
        appendPath(b, segment);
    }

    public static void addPath(HttpUrlBuilder b, String segment) {
        appendPath(b, segment);
    }

    /** Value first, then the parameter's name. */
    public void addQueryParameter(String value, String name) {
        uriBuilder.appendQueryParameter(name, value);
    }

    /** Value first, then the parameter's name. */
    public void addParam(String value, String name) {
        uriBuilder.appendQueryParameter(name, value);
    }

    public void addParameter(String name, String value) {
        uriBuilder.appendQueryParameter(name, value);
    }
}
