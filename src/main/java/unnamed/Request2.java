package unnamed;

import android.net.Uri;

/**
 * Which data to load: the uri, where the wanted range starts in the stream and in the source,
 * its length (-1 when unbounded), a cache key and flags.
 */
public final class Request2 {
    public final Uri uri;
    public final long absolutePosition;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    public Request2(Uri uri, long absolutePosition, long position, long length, String key, int flags) {
        Assertions.checkArgument(absolutePosition >= 0);
        Assertions.checkArgument(position >= 0);
        Assertions.checkArgument(length > 0 || length == -1);
        this.uri = uri;
        this.absolutePosition = absolutePosition;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "DataSpec[" + uri + ", " + absolutePosition + ", " + position + ", " + length + ", " + key + ", " + flags + "]";
    }
}
