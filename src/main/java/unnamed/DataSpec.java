/*
 * Describes one request for a span of data at a URI: a method code, an optional body, headers, a
 * start position, a length, a key and flags, all checked in the main constructor. The shorter
 * constructors fill in method 1 (GET), no body, no headers, position 0 and the open-ended length
 * -1. subrange derives a spec that starts further in, and buildUpon copies the fields out for
 * editing.
 */
package unnamed;

import java.util.Collections;
import android.net.Uri;


import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec {
    public final Uri uri;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map<String, String> httpHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    public DataSpec(Uri uri) {
        this(uri, 0L, -1L);
    }

    public DataSpec(Uri uri, long position, long length) {
        this(uri, 1, null, Collections.EMPTY_MAP, position, length, null, 0);
    }

    public DataSpec(Uri uri, int i, byte[] bArr, Map map, long position, long length, String str, int i2) {
        boolean z = true;
        Assertions.checkArgument(position >= 0);
        Assertions.checkArgument(position >= 0);
        // The length must be positive or exactly -1, so a length of 0 or -5 is rejected.
        if (length <= 0 && length != -1) {
            z = false;
        }
        Assertions.checkArgument(z);
        this.uri = uri;
        this.httpMethod = i;
        // An empty body is stored as null, so an empty array and null mean the same.
        this.httpBody = (bArr == null || bArr.length == 0) ? null : bArr;
        // Copies the headers into an unmodifiable map, so later changes to the caller's map don't
        // reach this spec.
        this.httpHeaders = Collections.unmodifiableMap(new HashMap(map));
        this.position = position;
        this.length = length;
        this.key = str;
        this.flags = i2;
    }

    /**
     * Maps 1 to GET, 2 to POST and 3 to HEAD; any other code goes to Errors.unreachable.
     */
    public static String methodName(int i) {
        if (i != 1) {
            if (i == 2) {
                return "POST";
            }
            if (i == 3) {
                return "HEAD";
            }
            Errors.unreachable();
            return null;
        } else {
            return "GET";
        }
    }

    public final DataSpecBuilder buildUpon() {
        DataSpecBuilder builder = new DataSpecBuilder();
        builder.uri = this.uri;
        builder.httpMethod = this.httpMethod;
        builder.httpBody = this.httpBody;
        // The headers map is handed over as is; it is already unmodifiable.
        builder.httpHeaders = this.httpHeaders;
        builder.position = this.position;
        builder.length = this.length;
        builder.key = this.key;
        builder.flags = this.flags;
        return builder;
    }

    public final DataSpec subrange(long j) {
        long j2 = this.length;
        // Example: a length of 100 and an offset of 30 give a new spec at position + 30 with
        // length 70; a length of -1 stays -1.
        long j3 = j2 != -1 ? j2 - j : -1L;
        // An offset of 0 always leaves the length unchanged, so the same instance is returned.
        if (j == 0 && j2 == j3) {
            return this;
        }
        return new DataSpec(this.uri, this.httpMethod, this.httpBody, this.httpHeaders, this.position + j, j3, this.key, this.flags);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DataSpec[");
        sb.append(methodName(this.httpMethod));
        sb.append(" ");
        sb.append(this.uri);
        sb.append(", ");
        sb.append(this.position);
        sb.append(", ");
        sb.append(this.length);
        sb.append(", ");
        sb.append(this.key);
        sb.append(", ");
        return DispatchingAction.appendIntAndString(sb, this.flags, "]");
    }

    /** The fields of a DataSpec to change before building a new one. */
    public static final class Builder {
        public Uri uri;
        public int httpMethod;
        public byte[] httpBody;
        public Map<String, String> httpHeaders;
        public long position;
        public long length;
        public String key;
        public int flags;

        /**
         * Goes through the main constructor, so the same position and length checks apply to built
         * specs.
         */
        public DataSpec build() {
            return new DataSpec(this.uri, this.httpMethod, this.httpBody, this.httpHeaders, this.position, this.length, this.key, this.flags);
        }
    }
}
