// Stand-in for ExoPlayer r1's util.Util (the helpers the r1 engine pieces call under the name Loader), which no registry serves.
package unnamed;

import java.io.IOException;
import java.text.ParseException;

public final class Loader {
    private Loader() {
    }

    public static boolean matchesScheme(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Milliseconds since the epoch of an xs:dateTime value. */
    public static long parseIsoDate(String value) throws ParseException {
        try {
            return com.google.android.exoplayer2.util.Util.parseXsDateTime(value);
        } catch (com.google.android.exoplayer2.ParserException e) {
            throw new ParseException(value, 0);
        }
    }

    /** The rest of a request after {@code bytesLoaded} bytes of it have been read. */
    public static Request2 subrange(Request2 spec, long bytesLoaded) {
        if (bytesLoaded == 0) {
            return spec;
        }
        long length = spec.length == -1 ? -1 : spec.length - bytesLoaded;
        return new Request2(spec.uri, spec.absolutePosition + bytesLoaded, spec.position + bytesLoaded, length, spec.key, spec.flags);
    }

    public static Request2 adjustSpec(Request2 spec, long bytesLoaded) {
        return subrange(spec, bytesLoaded);
    }

    public static void closeQuietly(DataSource dataSource) {
        try {
            dataSource.close();
        } catch (IOException e) {
            // Closing is best effort.
        }
    }

    /** Index of the last element not above {@code value}; with {@code stayInBounds} never below 0. */
    public static int binarySearch(long[] array, long value, boolean stayInBounds) {
        return Defaults.binarySearchFloor(array, value, stayInBounds);
    }
}
