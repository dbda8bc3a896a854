package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

public final class PlaylistItemFactory {

    public static DataSpec create(StreamRepresentation playlist,
                                  String manifestsBaseUrl,
                                  RangedReference descriptor,
                                  int registrationStatus) {

        Map<String, String> httpRequestHeaders = Collections.EMPTY_MAP;
        Uri uri = UriResolver.resolve(manifestsBaseUrl, descriptor.referenceUri);

        String key = playlist.getCacheKey();
        if (key == null) {
            key = UriResolver.resolve(playlist.baseUrls.get(0).url, descriptor.referenceUri).toString();
        }

        Assertions.j(uri, "The uri must be set.");
        return new DataSpec(uri, 1, null, httpRequestHeaders, descriptor.start, descriptor.length, key, registrationStatus);
    }

}
