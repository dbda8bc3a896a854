/*
 * Builds a DataSpec for one ranged segment of a DASH representation. It resolves the segment URI
 * against the base URL and carries over the byte range.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;

import java.util.Collections;
import java.util.Map;

public final class PlaylistItemFactory {

    public static DataSpec create(Representation playlist,
                                  String manifestsBaseUrl,
                                  RangedUri descriptor,
                                  int registrationStatus) {

        Map<String, String> httpRequestHeaders = Collections.EMPTY_MAP;
        Uri uri = descriptor.resolveUri(manifestsBaseUrl);

        String key = playlist.getCacheKey();
        // Without a representation cache key, the segment URI resolved against the
        // representation's own base URL serves as the key.
        if (key == null) {
            key = descriptor.resolveUriString(playlist.baseUrl);
        }

        Assertions.j(uri, "The uri must be set.");
        // Headers are empty, and the ranged URI's start and length bound the request.
        return new DataSpec(uri, 1, null, httpRequestHeaders, descriptor.start, descriptor.length, key, registrationStatus);
    }

}
