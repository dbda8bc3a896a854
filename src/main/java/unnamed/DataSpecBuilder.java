/*
 * Plain mutable holder for one request's fields; callers set them directly, and unset ones stay
 * zero or null.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DataSpecBuilder {
    public Uri uri;
    public int httpMethod;
    public byte[] httpBody;
    public Map<String, String> httpHeaders;
    public long position;
    public long length;
    public String key;
    public int flags;
}
