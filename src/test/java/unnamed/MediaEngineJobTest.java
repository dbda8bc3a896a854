package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.UriUtil;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The media engine's job: a local server serves a TS (PAT, PMT, one AAC/ADTS stream of five PES packets with PTS) and an
 * HLS media playlist of it. MediaSourceBuilder.createMediaSource, called as ExoPlayerAdapter.openUrl calls it (type "?",
 * ExoPlayerAdapter.java:180), detects "ts" and "hls" but then stops: the names it compares the detected type with are
 * hidden strings (blank literals in this copy, MediaSourceBuilder.java:630/741/753/790/792), so no branch matches and it
 * fails at Errors.fail "sourceType ..." (MediaSourceBuilder.java:798); no source is built, so ExoPlayerAdapter cannot be
 * driven to READY. The rest of the path is driven with the program's own parts that the built source would hold: the
 * HTTP data source factory (createDataSourceFactory, as HttpSourceSupplier makes it), ExoPlayer's TsExtractor, the HLS
 * playlist parser factory (DrmRequestBuilder) and the HLS extractor factory (HlsHolder).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaEngineJobTest {
    private static final int PMT_PID = 0x1000;
    private static final int AUDIO_PID = 0x101;
    private static final int FRAMES = 5;

    private HttpServer server;
    private String base;

    @Before
    public void start() throws Exception {
        new AccountInfoTest.TestApp(RuntimeEnvironment.getApplication());
        Settings2.Store.init(RuntimeEnvironment.getApplication());
        Map<String, byte[]> files = new HashMap<>();
        files.put("/live.ts", ts());
        files.put("/live.m3u8", ("#EXTM3U\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:0.12,\nlive.ts\n#EXTINF:0.12,\nlive.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** PAT, PMT (stream type 0x0F, AAC ADTS) and one audio PES per ADTS frame (AAC LC, 44.1 kHz, stereo, 100 bytes). */
    private static byte[] ts() {
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        TsStreamReadersTest.packet(ts, 0, true, 0, TsStreamReadersTest.section(0x00, 0xB0, 13, 0, 1, 0xC1, 0, 0, 0, 1, 0xE0 | (PMT_PID >> 8), PMT_PID & 0xFF));
        TsStreamReadersTest.packet(ts, PMT_PID, true, 0, TsStreamReadersTest.section(0x02, 0xB0, 18, 0, 1, 0xC1, 0, 0, 0xE0 | (AUDIO_PID >> 8), AUDIO_PID & 0xFF, 0xF0, 0,
                0x0F, 0xE0 | (AUDIO_PID >> 8), AUDIO_PID & 0xFF, 0xF0, 0));
        for (int n = 0; n < FRAMES; n++) {
            byte[] frame = new byte[100];
            byte[] header = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, (byte) (100 >> 3), (byte) (((100 & 7) << 5) | 0x1F), (byte) 0xFC};
            System.arraycopy(header, 0, frame, 0, header.length);
            long pts = 90_000 + n * 2_090L;
            byte[] pes = new byte[14 + frame.length];
            byte[] pesHeader = {0, 0, 1, (byte) 0xC0, 0, (byte) (8 + frame.length), (byte) 0x80, (byte) 0x80, 5,
                    (byte) (0x21 | ((pts >> 29) & 0x0E)), (byte) (pts >> 22), (byte) (((pts >> 14) & 0xFE) | 1),
                    (byte) (pts >> 7), (byte) (((pts << 1) & 0xFE) | 1)};
            System.arraycopy(pesHeader, 0, pes, 0, pesHeader.length);
            System.arraycopy(frame, 0, pes, pesHeader.length, frame.length);
            TsStreamReadersTest.packet(ts, AUDIO_PID, true, n & 0xF, pes);
        }
        return ts.toByteArray();
    }

    private static DataSource dataSource() {
        return MediaSourceBuilder.createDataSourceFactory(RuntimeEnvironment.getApplication(), new Logger5(new SharedSupplier(20)),
                new HashMap<>(), "ExoPlayerLib/2.15.1").createDataSource();
    }

    private static ExtractorInput open(DataSource source, String url) throws Exception {
        source.open(new DataSpec(Uri.parse(url)));
        return new DefaultExtractorInput(source, 0, C.LENGTH_UNSET);
    }

    private static AdtsStreamExtractorTest.Track audio(AdtsStreamExtractorTest.Output output) {
        for (AdtsStreamExtractorTest.Track track : output.tracks) {
            if (track.format != null && "audio/mp4a-latm".equals(track.format.sampleMimeType)) return track;
        }
        throw new AssertionError("no AAC track");
    }

    @Test
    public void theBuilderDetectsTsAndHlsButStopsAtTheHiddenTypeNames() {
        Application context = RuntimeEnvironment.getApplication();
        IllegalStateException ts = assertThrows(IllegalStateException.class,
                () -> MediaSourceBuilder.createMediaSource(context, base + "/live.ts", "?", null, null, null, null, null, 112));
        assertEquals("sourceType SourceType(value=?) SourceType(value=ts)", ts.getMessage());
        IllegalStateException hls = assertThrows(IllegalStateException.class,
                () -> MediaSourceBuilder.createMediaSource(context, base + "/live.m3u8", "?", null, null, null, null, null, 112));
        assertEquals("sourceType SourceType(value=?) SourceType(value=hls)", hls.getMessage());
    }

    /**
     * A channel's key text of 21 letters and digits (under the extra whose hidden name is blank in this copy) is no base64
     * text, as one character is over: the builder skips it as a key id and goes on to the same stop as without it.
     */
    @Test
    public void keyTextOfNoBase64LengthIsSkipped() {
        Channel2 channel = new Channel2();
        channel.putExtra("", "abcdefghijklmnopqrstu");
        IllegalStateException ts = assertThrows(IllegalStateException.class, () -> MediaSourceBuilder.createMediaSource(
                RuntimeEnvironment.getApplication(), base + "/live.ts", "?", channel, null, null, null, null, 112));
        assertEquals("sourceType SourceType(value=?) SourceType(value=ts)", ts.getMessage());
    }

    @Test
    public void theProgramsDataSourceAndExtractorsDeliverTheTracksTheFilesHold() throws Exception {
        // The TS, as a progressive source reads it: the program's HTTP data source and ExoPlayer's TsExtractor.
        AdtsStreamExtractorTest.Output output = new AdtsStreamExtractorTest.Output();
        TsExtractor extractor = new TsExtractor();
        extractor.init(output);
        DataSource source = dataSource();
        ExtractorInput input = open(source, base + "/live.ts");
        PositionHolder seek = new PositionHolder();
        while (extractor.read(input, seek) != -1) {}
        source.close();
        assertEquals(1, output.tracks.size());
        AdtsStreamExtractorTest.Track track = audio(output);
        assertEquals(44_100, track.format.sampleRate);
        assertEquals(2, track.format.channelCount);
        assertEquals(FRAMES, track.samples.size());
        // A progressive TS starts its timeline at the first PTS; each 1024-sample AAC frame is 2,090 ticks at 90 kHz later.
        assertEquals(0, track.samples.get(0)[0]);
        assertEquals(23_222, track.samples.get(1)[0]);
        assertEquals(93, track.samples.get(0)[1]);

        // The playlist, as the HLS source reads it: the program's parser factory, then each segment through HlsHolder.
        Uri playlistUri = Uri.parse(base + "/live.m3u8");
        HlsMediaPlaylist playlist;
        try (DataSourceInputStream in = new DataSourceInputStream(dataSource(), new DataSpec(playlistUri))) {
            playlist = (HlsMediaPlaylist) new DrmRequestBuilder(new UUID[0], EmptyMaps.EMPTY).createPlaylistParser().parse(playlistUri, in);
        }
        assertEquals(2, playlist.segments.size());
        assertTrue(playlist.hasEndTag);
        for (HlsMediaPlaylist.Segment segment : playlist.segments) {
            Uri uri = UriUtil.resolveToUri(playlist.baseUri, segment.url);
            assertEquals(base + "/live.ts", uri.toString());
            source = dataSource();
            input = open(source, uri.toString());
            HlsMediaChunkExtractor chunk = new HlsHolder(1).createExtractor(uri, new Format.Builder().build(), null,
                    new TimestampAdjuster(TimestampAdjuster.DO_NOT_OFFSET), Collections.emptyMap(), input);
            output = new AdtsStreamExtractorTest.Output();
            chunk.init(output);
            while (chunk.read(input)) {}
            source.close();
            track = audio(output);
            assertEquals(FRAMES, track.samples.size());
            assertEquals(1_000_000, track.samples.get(0)[0]);
        }
    }
}
