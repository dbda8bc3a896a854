/*
 * Parses a two-segment HLS media playlist with the parser from
 * DrmRequestBuilder.createPlaylistParser. The builder gets one scheme UUID and a map from that
 * UUID to init data bytes, and the test checks which segments receive DrmInitData.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The HLS parser the DRM playback gives ExoPlayer: encrypted segments carry the given scheme and init data, clear ones none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrmPlaylistParserTest {
    /**
     * The same UUID as the KEYFORMAT urn:uuid in the playlist's EXT-X-KEY tag.
     */
    static final UUID WIDEVINE = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    @Test
    public void encryptedSegmentsGetTheGivenScheme() throws Exception {
        // The key tag sits between the two segments, so clear.ts comes before any key and only
        // enc.ts follows it.
        String playlist = "#EXTM3U\n#EXT-X-VERSION:6\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:4.0,\nclear.ts\n"
                + "#EXT-X-KEY:METHOD=SAMPLE-AES-CTR,KEYFORMAT=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\",KEYFORMATVERSIONS=\"1\",URI=\"data:text/plain;base64,AAAA\"\n"
                + "#EXTINF:4.0,\nenc.ts\n#EXT-X-ENDLIST\n";
        byte[] pssh = {1, 2, 3};
        ParsingLoadable.Parser<?> parser = new DrmRequestBuilder(new UUID[]{WIDEVINE}, Collections.singletonMap(WIDEVINE, pssh)).createPlaylistParser();
        // The URI only gives the playlist a location; the text itself comes from the stream.
        HlsMediaPlaylist media = (HlsMediaPlaylist) parser.parse(Uri.parse("http://127.0.0.1/p.m3u8"),
                new ByteArrayInputStream(playlist.getBytes(StandardCharsets.UTF_8)));

        assertNull(media.segments.get(0).drmInitData);
        DrmInitData drm = media.segments.get(1).drmInitData;
        assertEquals(1, drm.schemeDataCount);
        assertEquals(WIDEVINE, drm.get(0).uuid);
        // The scheme data holds the bytes from the map, not data taken from the key tag's URI.
        assertArrayEquals(pssh, drm.get(0).data);
        assertEquals(2, media.segments.size());
    }
}
