package unnamed;

import java.util.Map;
import java.util.UUID;

/**
 * Both factory methods set up the parser the same way. Empty arrays and maps are passed as null.
 */
public final class DrmRequestBuilder implements RequestFactory {
    public final Map<UUID, byte[]> keyData;
    public final UUID[] uuids;

    public DrmRequestBuilder(UUID[] uuidArr, Map<UUID, byte[]> map) {
        this.uuids = uuidArr;
        this.keyData = map;
    }

    @Override
    public final Base64Codec<PlaylistBase> loadDefault() {
        // The default parser uses the EMPTY playlist and no cache span.
        DrmPlaylistParser parser = new DrmPlaylistParser(MultivariantPlaylist.EMPTY, null);
        UUID[] uuidArr = this.uuids;
        parser.schemeIds = (uuidArr == null || uuidArr.length == 0) ? null : uuidArr;
        Map<UUID, byte[]> map = this.keyData;
        parser.initData = (map == null || map.isEmpty()) ? null : map;
        return parser;
    }

    @Override
    public final Base64Codec<PlaylistBase> loadWith(MultivariantPlaylist multivariantPlaylist, CacheSpan cacheSpan) {
        DrmPlaylistParser parser = new DrmPlaylistParser(multivariantPlaylist, cacheSpan);
        UUID[] uuidArr = this.uuids;
        parser.schemeIds = (uuidArr == null || uuidArr.length == 0) ? null : uuidArr;
        Map<UUID, byte[]> map = this.keyData;
        parser.initData = (map == null || map.isEmpty()) ? null : map;
        return parser;
    }
}
