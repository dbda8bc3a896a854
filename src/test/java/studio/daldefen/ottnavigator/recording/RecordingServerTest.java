/*
 * Runs RecordingServer and the unnamed file server against a real recording folder on the first
 * storage location. The Before step clears RecordingStore's caches and stored file, marks every
 * external files dir mounted, and writes a 1000-byte part01.ts and a two-entry v.idx index into
 * "News 1". Each test registers its Recording through updateRecordings, asks the server for a URL
 * and fetches it with get over HttpURLConnection, checking status codes, playlist text, byte
 * ranges and token handling. The last two tests talk to SwitchRunnable directly over a loopback
 * socket pair with raw HTTP.
 */
package studio.daldefen.ottnavigator.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Recording server: a recording written into the program's recording folder is served on 127.0.0.1
 * behind the session token, as HLS playlists, byte ranges and one stream.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecTestApp.class)
public class RecordingServerTest {
    File dir;
    String root;

    /**
     * The folder "News 1" matches the one writeRecording creates; only the segmented flag, the
     * audio extension and the state vary between tests.
     */
    static Recording rec(String root, boolean segmented, String audioExt, Recording.State state) {
        return new Recording("r1", Recording.Type.Live, "c1", "One", 1, null, "News", null, null, 0L, 600_000L, 0L, 600_000L,
                state, null, null, root, "News 1", "ts", 2, 1000L, 4_000L, 0L, 0, 0L, 0L, 0L,
                Collections.<String>emptyList(), false, 0, 0L, false, Collections.<Hole>emptyList(), segmented, audioExt, null);
    }

    @Before
    public void writeRecording() throws Exception {
        // Clearing the caches and the stored file keeps a previous test's recordings from leaking
        // into this one.
        RecordingStore.cachedRecordings = null;
        RecordingStore.cachedByChannel = null;
        RecordingStore.getStorageFile().delete();
        // the device's shared storage is mounted
        for (File d : RuntimeEnvironment.getApplication().getExternalFilesDirs(null)) ShadowEnvironment.setExternalStorageState(d, Environment.MEDIA_MOUNTED);
        // Storage locations are listed only after the external dirs are marked mounted above.
        root = ((RecordingFiles.StorageLocation) RecordingFiles.listStorageLocations().get(0)).path;
        dir = new File(root, "News 1");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        byte[] part = new byte[1000];
        // Byte i holds i mod 256, so a range's first byte reveals its offset: offset 600 reads as
        // (byte) 600 and offset 990 as (byte) 990.
        for (int i = 0; i < part.length; i++) part[i] = (byte) i;
        Files.write(new File(dir, "part01.ts").toPath(), part);
        // Two index lines split the 1000 bytes into 600 at offset 0 and 400 at offset 600, lasting
        // 2000 and 2001 ms; the second line's D flag is expected to turn into a discontinuity
        // before that segment.
        Files.write(new File(dir, "v.idx").toPath(), "1\t0\t600\t2000\t\n1\t600\t400\t2001\tD\n".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns the status, the body read as ISO-8859-1 so each byte maps to exactly one char, and
     * the Content-Range header.
     */
    static String[] get(String url, String range) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) c.setRequestProperty("Range", range);
        int code = c.getResponseCode();
        // getInputStream throws for error statuses, so these return early with an empty body and
        // no header.
        if (code >= 400) return new String[] {String.valueOf(code), "", null};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        }
        return new String[] {String.valueOf(code), out.toString("ISO-8859-1"), c.getHeaderField("Content-Range")};
    }

    @Test
    public void servesPlaylistsAndSegmentsWithTokenOnly() throws Exception {
        Recording r = rec(root, true, null, Recording.State.COMPLETED);
        RecordingStore.updateRecordings(list -> Collections.singletonList(r));
        String url = RecordingServer.INSTANCE.getUrl(r, false);
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/" + RecordingServer.sessionToken + "/r1.m3u8"));

        String[] master = get(url, null);
        assertEquals("200", master[0]);
        // 1000 bytes over 4 s
        assertTrue(master[1], master[1].contains("#EXT-X-STREAM-INF:BANDWIDTH=100000\nr1/v.m3u8\n"));

        // Stripping ".m3u8" gives the base that the media playlist and the "f/" file paths hang
        // from.
        String base = url.substring(0, url.length() - ".m3u8".length());
        String[] media = get(base + "/v.m3u8", null);
        assertEquals("200", media[0]);
        // The target duration of 3 is the longest segment, 2.001 s, rounded up.
        assertTrue(media[1], media[1].contains("#EXT-X-TARGETDURATION:3\n"));
        assertTrue(media[1], media[1].contains("#EXTINF:2.000,\n#EXT-X-BYTERANGE:600@0\nf/part01.ts\n#EXT-X-DISCONTINUITY\n#EXTINF:2.001,\n#EXT-X-BYTERANGE:400@600\nf/part01.ts\n#EXT-X-ENDLIST\n"));

        // Asks for 10 bytes starting at offset 600 and expects 206 with the file's total of 1000
        // in Content-Range.
        String[] seg = get(base + "/f/part01.ts", "bytes=600-609");
        assertEquals("206", seg[0]);
        assertEquals("bytes 600-609/1000", seg[2]);
        assertEquals(10, seg[1].length());
        assertEquals((byte) 600, (byte) seg[1].charAt(0));
        // a suffix range asks for the last 10 bytes
        String[] tail = get(base + "/f/part01.ts", "bytes=-10");
        assertEquals("206", tail[0]);
        assertEquals("bytes 990-999/1000", tail[2]);
        assertEquals(10, tail[1].length());
        assertEquals((byte) 990, (byte) tail[1].charAt(0));
        // A start equal to the file length cannot be satisfied, hence 416.
        assertEquals("416", get(base + "/f/part01.ts", "bytes=1000-")[0]);
        // A ".." file name is answered 404 rather than resolved to the parent folder.
        assertEquals("404", get(base + "/f/..", null)[0]);

        // A different token of the same length is refused both for the playlist and for a file
        // under it.
        String bad = url.replace(RecordingServer.sessionToken, "0123456789abcdef");
        assertEquals("404", get(bad, null)[0]);
        assertEquals("404", get(bad.replace(".m3u8", "") + "/f/part01.ts", null)[0]);
    }

    @Test
    public void servesWholeStreamAndMarksRunningPlaylistAsEvent() throws Exception {
        // A non-segmented recording is served as one .ts stream; the open range from 990 returns
        // the last 10 of the 1000 bytes.
        Recording stream = rec(root, false, null, Recording.State.COMPLETED);
        RecordingStore.updateRecordings(list -> Collections.singletonList(stream));
        String url = RecordingServer.INSTANCE.getUrl(stream, false);
        assertTrue(url, url.endsWith("/r1.ts"));
        String[] all = get(url, "bytes=990-");
        assertEquals("206", all[0]);
        assertEquals("bytes 990-999/1000", all[2]);
        assertEquals(10, all[1].length());

        // A recording still in progress gets an EVENT playlist with no end tag, since more
        // segments can follow.
        Recording running = rec(root, true, null, Recording.State.RECORDING);
        RecordingStore.updateRecordings(list -> Collections.singletonList(running));
        String media = RecordingServer.buildMediaPlaylist(running, "v");
        assertTrue(media, media.contains("#EXT-X-PLAYLIST-TYPE:EVENT\n"));
        assertFalse(media, media.contains("#EXT-X-ENDLIST"));
        // no audio rendition without an audio extension; none for a missing recording folder
        assertFalse(RecordingServer.buildMasterPlaylist(running).contains("TYPE=AUDIO"));
        assertEquals(null, RecordingServer.buildMediaPlaylist(rec(root, true, null, Recording.State.COMPLETED), "a"));
    }

    /** The file side (SwitchRunnable kind 9) answers a plain request for a registered folder's file. */
    @Test
    public void fileServerAnswersARequestForARegisteredFolder() throws Exception {
        // Source 7 serves the "News 1" folder under root; the "/7/" path segment in the request
        // selects it.
        unnamed.HttpServer.sources.put(7, new unnamed.RecordingSource(new unnamed.LocalStorage(root), "News 1"));
        // The client connects into the listen backlog and writes its request before accept, so
        // SwitchRunnable finds it waiting; the 5 s read timeout fails the test instead of hanging
        // it if no reply comes.
        try (java.net.ServerSocket server = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
                java.net.Socket client = new java.net.Socket(server.getInetAddress(), server.getLocalPort())) {
            client.setSoTimeout(5000);
            client.getOutputStream().write(("GET /" + unnamed.HttpServer.routeKey + "/7/part01.ts HTTP/1.1\r\nRange: bytes=0-9\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            // run handles the one connection on the test thread; readAllBytes below then reads
            // until the server side closes.
            new unnamed.SwitchRunnable(9, server.accept()).run();
            String reply = new String(client.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(reply, reply.startsWith("HTTP/1.1 206 ") && reply.contains("Content-Range: bytes 0-9/1000\r\n"));
        }
    }

    /** A plus sign in a requested file name stays part of the name. */
    @Test
    public void fileServerKeepsAPlusInTheFileName() throws Exception {
        // A 3-byte file whose name contains '+'; a 200 with Content-Length 3 shows the name was
        // not decoded to a space.
        Files.write(new File(dir, "a+b.ts").toPath(), new byte[] {1, 2, 3});
        unnamed.HttpServer.sources.put(7, new unnamed.RecordingSource(new unnamed.LocalStorage(root), "News 1"));
        try (java.net.ServerSocket server = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
                java.net.Socket client = new java.net.Socket(server.getInetAddress(), server.getLocalPort())) {
            client.setSoTimeout(5000);
            client.getOutputStream().write(("GET /" + unnamed.HttpServer.routeKey + "/7/a+b.ts HTTP/1.1\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            new unnamed.SwitchRunnable(9, server.accept()).run();
            String reply = new String(client.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(reply, reply.startsWith("HTTP/1.1 200 ") && reply.contains("Content-Length: 3\r\n"));
        }
    }
}
