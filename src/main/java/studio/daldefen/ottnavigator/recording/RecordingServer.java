/*
 * Runs a loopback HTTP server that lets players read recordings while they are being written or
 * after they finish. getUrl opens the ServerSocket on first use and builds URLs that carry
 * sessionToken. acceptLoop hands each connection to serve, which parses the request line and the
 * Range header and routes to the playlist builders, serveSegment or serveStream. Segmented
 * recordings are exposed as HLS: a master playlist points at per-type media playlists built from
 * the .idx files, whose entries point back into the server as byte ranges of part files. Other
 * recordings are sent as one byte stream across part01, part02 and so on, following file growth
 * while RecordingStore reports the recording in progress.
 */
package studio.daldefen.ottnavigator.recording;

import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import unnamed.CharsetHolder;
import unnamed.CollectionUtils;
import unnamed.FileStore;
import unnamed.Clock;
import unnamed.Closeables;
import unnamed.Logger5;
import unnamed.MapCache;
import unnamed.ObjectUtils;
import unnamed.SegmentEntry;
import unnamed.SegmentLineParser;
import unnamed.StringAffixes;
import unnamed.StringUtils;
import unnamed.Strings;

/**
 * Serves recordings to players over a local HTTP server on 127.0.0.1, as HLS playlists or
 * byte streams. URLs carry a random session token.
 */
public final class RecordingServer {
    public static final RecordingServer INSTANCE = new RecordingServer();

    /**
     * Chosen once when the class loads: a UUID without dashes, limited to 16 characters with
     * Strings.truncate; serve rejects any path whose first segment differs.
     */
    public static final String sessionToken = Strings.truncate(16, StringAffixes.replace(UUID.randomUUID().toString(), "-", "", false));
    /**
     * Assigned only inside getUrl's synchronized block; volatile so other threads see the latest
     * socket.
     */
    public static volatile ServerSocket serverSocket;

    /**
     * Incremental index state for in-progress recordings, keyed by recording id and playlist type,
     * such as "abc/v".
     */
    public static final MapCache<String, ParsedPlaylist> playlistCache = new MapCache<>(3);

    /**
     * Starts the server if needed and returns the local URL of the recording: a master playlist for
     * segmented recordings, otherwise the video stream, with "?live=1" appended when requested.
     */
    public final String getUrl(Recording recording, boolean external) {
        try {
            int port;
            // Locked so concurrent callers do not each open a server; a missing or closed socket
            // is replaced by a new one.
            synchronized (this) {
                ServerSocket ss = RecordingServer.serverSocket;
                if (ss != null && !ss.isClosed()) {
                    port = ss.getLocalPort();
                } else {
                    // Port 0 lets the system pick a free port; the backlog is 16, and the socket
                    // is bound to the loopback address only.
                    ss = new ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"));
                    RecordingServer.serverSocket = ss;
                    ServerSocket listening = ss;
                    // The accept loop gets this exact socket and stops once it is closed; as a
                    // daemon thread it does not keep the process running.
                    Thread thread = new Thread(() -> acceptLoop(listening), "rec-server");
                    thread.setDaemon(true);
                    thread.start();
                    Logger5 logger = Clock.logger;
                    port = ss.getLocalPort();
                }
            }
            boolean isLive = recording.segmented;
            String id = recording.id;
            // Example: port 41234 and id "abc" give ".../<token>/abc.m3u8" for segmented
            // recordings, otherwise ".../<token>/abc.ts"; the "live=1" query is what serve passes
            // to serveStream as its kodi flag.
            if (isLive) {
                return "http://127.0.0.1:" + port + "/" + sessionToken + "/" + id + ".m3u8";
            } else {
                String ext = recording.videoExt;
                String suffix = (external) ? "?live=1" : "";
                return "http://127.0.0.1:" + port + "/" + sessionToken + "/" + id + "." + ext + suffix;
            }
        } catch (IOException e) {
            // sneakyThrow rethrows the IOException unchecked; it never returns, so the throw
            // keyword only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    /** Accepts connections until the socket is closed; each request is answered on its own thread. */
    public static void acceptLoop(ServerSocket serverSocket) {
        while (!serverSocket.isClosed()) {
            Socket socket;
            try {
                // A closed socket makes accept throw, which ends the loop.
                socket = serverSocket.accept();
            } catch (IOException e) {
                return;
            }
            Thread thread = new Thread(() -> serve(socket), "rec-serve");
            thread.setDaemon(true);
            thread.start();
        }
    }

    /**
     * Answers one request on the local server: /token/id.m3u8 (master playlist), /token/id/v.m3u8
     * (media playlist), /token/id/f/name (segment file) or /token/id.ext (whole stream). Anything
     * without the session token gets 404.
     */
    public static void serve(Socket socket) {
        try {
            try {
                request:
                {
                    // Each read blocks for at most 30 seconds, so a silent client ends its request
                    // with an exception caught below.
                    socket.setSoTimeout(30000);
                    final BufferedInputStream input = new BufferedInputStream(socket.getInputStream());
                    final String requestLine = readLine(input);
                    // Nothing to read ends the request without any response.
                    if (requestLine == null) break request;

                    Long rangeStart = null;
                    Long rangeEnd = null;
                    // Headers are read up to the blank line, and only Range is kept:
                    // "bytes=500-999" gives 500 and 999, "bytes=500-" gives 500 and null, and
                    // "bytes=-300" gives null and 300.
                    while (true) {
                        final String line = readLine(input);
                        if (line == null || line.length() == 0)
                            break;
                        if (StringAffixes.startsWith(line, "Range:", true)) {
                            final String rangeValue = StringUtils.substringAfter('=', line, "");
                            rangeStart = StringsKt.toLongOrNull(StringUtils.trim(StringUtils.substringBefore('-', rangeValue, rangeValue)).toString());
                            rangeEnd = StringsKt.toLongOrNull(StringUtils.trim(StringUtils.substringAfter('-', rangeValue, "")).toString());
                        }
                    }

                    final List<String> parts = StringUtils.split(requestLine, new char[]{' '}, 0, 6);
                    final String method = (String) CollectionUtils.getOrNull(0, parts);
                    if (method == null) break request;

                    final String uri  = (String) CollectionUtils.getOrNull(1, parts);
                    if (uri == null) break request;

                    final OutputStream output = socket.getOutputStream();
                    final String path = StringUtils.substringBefore('?', uri, uri);
                    // Example: "/<token>/abc/f/part01.ts?x" loses its query and outer slashes and
                    // splits into the token, "abc", "f" and "part01.ts"; each piece is then
                    // URL-decoded.
                    final List<String> segments = StringUtils.split(StringUtils.trim(path, '/'), new char[]{'/'}, 0, 6);

                    final List<String> decoded = new ArrayList(CollectionsKt.collectionSizeOrDefault(segments, 10));

                    for (String it : segments) {
                        decoded.add(URLDecoder.decode(it, "UTF-8"));
                    }

                    // A wrong or missing token answers 404, whatever the rest of the path is.
                    if (decoded.size() < 2 || !ObjectUtils.equal(decoded.get(0), sessionToken)) {
                        writeStatus(output, 404);
                    } else {
                        final boolean isHead = method.equals("HEAD");
                        // Route order matters: a two-part path ending in ".m3u8" is the master
                        // playlist and never reaches the plain stream route below.
                        if (decoded.size() == 2 && StringAffixes.endsWith(decoded.get(1), ".m3u8", false)) {
                            final String recordingId = StringUtils.removeSuffix(decoded.get(1), ".m3u8");
                            final Recording recording = RecordingStore.findById(recordingId);
                            if (recording == null) {
                                writeStatus(output, 404);
                            } else {
                                writePlaylist(output, isHead, buildMasterPlaylist(recording));
                            }
                        } else if (decoded.size() == 3 && StringAffixes.endsWith(decoded.get(2), ".m3u8", false)) {
                            final Recording recording = RecordingStore.findById(decoded.get(1));
                            if (recording == null) {
                                writeStatus(output, 404);
                            } else {
                                final String body = buildMediaPlaylist(recording, StringUtils.removeSuffix(decoded.get(2), ".m3u8"));
                                if (body == null) {
                                    writeStatus(output, 404);
                                } else {
                                    writePlaylist(output, isHead, body);
                                }
                            }
                        } else if (decoded.size() == 4 && ObjectUtils.equal(decoded.get(2), "f")) {
                            final Recording recording = RecordingStore.findById(decoded.get(1));
                            if (recording == null) {
                                writeStatus(output, 404);
                            } else {
                                serveSegment(output, isHead, recording, decoded.get(3), rangeStart, rangeEnd);
                            }
                        } else if (decoded.size() == 2) {
                            final String itemId = decoded.get(1);
                            // The id is the text before the last dot, so "abc.ts" looks up "abc".
                            final Recording recording = RecordingStore.findById(StringUtils.substringBeforeLast('.', itemId, itemId));
                            if (recording == null) {
                                writeStatus(output, 404);
                            } else {
                                // The check covers the whole URI, query included, as getUrl builds
                                // it for external players.
                                final boolean isLive = StringUtils.contains(uri, "live=1", false);
                                serveStream(output, isHead, recording, rangeStart, isLive);
                            }
                        } else {
                            writeStatus(output, 404);
                        }
                    }
                }
            } catch (SocketException ignored) {
            } catch (Exception ignored) {
                // any other failure just ends this request
            }
        } catch (Throwable t) {
            // Errors not caught above still close the socket before propagating; the normal path
            // closes it below.
            Closeables.closeFinally(socket, t);
            throw t;
        }
        Closeables.closeFinally(socket, null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void serveSegment(OutputStream out, boolean headOnly, Recording recording, String name, Long rangeFrom, Long rangeTo) throws IOException {
        String storagePath = recording.storagePath;
        if (storagePath == null) {
            writeStatus(out, 404);
            return;
        }
        String recordingId = recording.recordingId;
        if (recordingId == null) {
            writeStatus(out, 404);
            return;
        }
        // Only plain file names inside the recording folder are served.
        if (StringUtils.containsChar(name, '/') || StringUtils.contains(name, "..", false)) {
            writeStatus(out, 404);
            return;
        }
        FileStore files = RecordingFiles.getRecordingFiles(storagePath);
        long size = files.fileSize(recordingId, name);
        // A negative size is treated as a missing file.
        if (size < 0L) {
            writeStatus(out, 404);
            return;
        }
        // Example: a 1,000-byte file and a range starting at 500 with no end give 500-999,
        // Content-Length 500 and Content-Range 500-999/1000.
        // A range with only an end, such as "-300", asks for that many final bytes.
        boolean suffix = rangeFrom == null && rangeTo != null;
        long from = (rangeFrom != null) ? rangeFrom : suffix ? Math.max(0L, size - rangeTo) : 0L;
        // The end is clamped to the last byte: "bytes=0-5000" on a 1,000-byte file serves 0-999,
        // and a suffix of "-300" gives 700-999.
        long to = suffix ? size - 1L : Math.min(rangeTo != null ? rangeTo.longValue() : size - 1L, size - 1L);
        // A start at or past the end, such as 1000 on a 1,000-byte file, or any request for an
        // empty file, yields 416.
        if (from > to) {
            writeStatus(out, 416);
            return;
        }
        long remaining = to - from + 1L;
        // The content type follows the name: ".mp4" is video, ".aac" is audio, and anything else
        // is MPEG-TS.
        String contentType = StringAffixes.endsWith(name, ".mp4", false) ? "video/mp4"
                : StringAffixes.endsWith(name, ".aac", false) ? "audio/aac" : "video/mp2t";

        // The status is 206 only when a range was given.
        StringBuilder sb = new StringBuilder(rangeFrom != null || suffix ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
        sb.append("Content-Type: ").append(contentType);
        sb.append("\r\nContent-Length: ").append(remaining);
        sb.append("\r\nAccept-Ranges: bytes\r\n");
        if (rangeFrom != null || suffix) {
            sb.append("Content-Range: bytes ").append(from).append('-').append(to).append('/').append(size).append("\r\n");
        }
        out.write(sb.append("Connection: close\r\n\r\n").toString().getBytes(CharsetHolder.UTF_8));
        // HEAD requests get the same headers, including Content-Length, but no body.
        if (headOnly) {
            return;
        }

        // The stream opens at the range start; each read asks for at most 64 KiB and never more
        // than what is left, so the body matches Content-Length unless the file ends early.
        try (InputStream input = files.openStream(from, recordingId, name)) {
            byte[] buf = new byte[65536];
            int read;
            for (; remaining > 0L; remaining -= read) {
                read = input.read(buf, 0, (int) Math.min(65536L, remaining));
                if (read < 0) {
                    break;
                }
                out.write(buf, 0, read);
            }
        }
        out.flush();
    }

    public static String buildMasterPlaylist(Recording recording) {
        String bw = "2000000";
        
        if (recording.durationMs > 0L) {
            // Bits per second from size and duration: 150,000,000 bytes over 600,000 ms gives
            // 150,000,000 × 8,000 / 600,000 = 2,000,000; the floor is 100,000, and 2,000,000 is
            // kept when the duration is not positive.
            bw = String.valueOf(Math.max(100_000L, recording.sizeBytes * 8_000L / recording.durationMs));
        }
        
        final String id = recording.id;
        boolean hasAudio = recording.audioExt != null;
        
        StringBuilder sb = new StringBuilder();
        
        sb.append("#EXTM3U\n");
        sb.append("#EXT-X-VERSION:7\n");
        sb.append("#EXT-X-INDEPENDENT-SEGMENTS\n");
        
        if (hasAudio) {
            // The rendition URI is relative to the master playlist, so "abc/a.m3u8" resolves to
            // "/<token>/abc/a.m3u8", the three-part route in serve.
            sb.append("#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"audio\",DEFAULT=YES,AUTOSELECT=YES,URI=\"" + id + "/a.m3u8\"\n");
        }
        
        // The variant points at the video playlist and, when an audio extension exists, at audio
        // group "a".
        sb.append("#EXT-X-STREAM-INF:BANDWIDTH=" + bw + (hasAudio ? ",AUDIO=\"a\"" : "") + "\n");
        sb.append(id + "/v.m3u8\n");
        
        return sb.toString();
    }

    public static String buildMediaPlaylist(Recording recording, String type) {
        List<SegmentEntry> segments = null;
        
        if (recording.storagePath != null && recording.recordingId != null) {
            FileStore files = RecordingFiles.getRecordingFiles(recording.storagePath);
            
            // Cache key per recording and playlist type.
            final String cacheKey = recording.id + "/" + type;
                
            try {
                // While the recording is still being written, its index grows and is parsed incrementally.
                boolean incremental = false;
                
                Recording current = RecordingStore.findById(recording.id);
                // The live state comes from RecordingStore rather than the passed recording, so
                // the stored state decides.
                if (current != null && current.state != null && current.state.inProgress) {
                    incremental = true;
                }
                
                if (incremental) {
                    // One ParsedPlaylist per key; concurrent requests for the same playlist lock
                    // on it, so offset and segments advance together.
                    final ParsedPlaylist cached = playlistCache.getOrPut(cacheKey, () -> {
                        return new ParsedPlaylist();
                    });
                    
                    synchronized (cached) {
                        String fileName = RecordingFiles.indexFileName(type);
                        String text;
                        
                        // Only bytes after the saved offset are read, so each request parses just
                        // the part of the index appended since then.
                        try (InputStream stream = files.openStream(cached.offset, recording.recordingId, fileName)) {
                            // ISO-8859-1 turns each byte into exactly one char, which lets the
                            // char index lineEnd be added to the byte offset.
                            text = new String(ByteStreamsKt.readBytes(stream), CharsetHolder.ISO_8859_1);
                        }
                        
                        // Example: if the new text is two one-character lines plus a partial line
                        // "par", the last newline is at index 3, so lineEnd is 4; those 4 bytes
                        // are parsed, offset grows by 4, and "par" is read again on the next
                        // request. With no newline, lineEnd is 0 and nothing is consumed.
                        int lineEnd = StringUtils.lastIndexOf(text, '\n', 0, 6) + 1;
                        if (lineEnd > 0) {
                            // Only complete lines are parsed; a partly written last line is read next time.
                            CollectionsKt.addAll(cached.segments, (Iterable) SequencesKt.toList(SequencesKt.mapNotNull(StringsKt.lineSequence(text.substring(0, lineEnd)), new SegmentLineParser())));
                            cached.offset += lineEnd;
                        }
                        
                        // A copy is taken while locked, so the playlist below is built from a
                        // snapshot that other requests cannot append to.
                        segments = new ArrayList<>(cached.segments);
                    }
                } else {
                    // Finished recording: the whole index is read at once, without the parsed-entry cache.
                    playlistCache.put(cacheKey, null);
                    
                    try (InputStream stream = files.openStream(0L, recording.recordingId, RecordingFiles.indexFileName(type))) {
                        String text = new String(ByteStreamsKt.readBytes(stream), CharsetHolder.UTF_8);
                        segments = SequencesKt.toList(SequencesKt.mapNotNull(StringsKt.lineSequence(text), new SegmentLineParser()));
                    }
                }
            }
            catch (Exception e) {
                // Any read or parse failure leads to a null result and a 404 in serve.
                segments = null;
            }
        }
        
        if (segments == null) {
            return null;
        }
        
        // "v" selects the video extension and every other type uses the audio one; a missing
        // extension returns null.
        String ext = ObjectUtils.equals(type, "v") ? recording.videoExt : recording.audioExt;
        
        if (ext == null) {
            return null;
        }
        
        boolean live = false;
        
        String mediaExt = (ext);
            
        Recording current = RecordingStore.findById(recording.id);
        live = (current != null && current.state != null && current.state.inProgress);
        
        Long maxKey = null;
        Iterator<SegmentEntry> iterator = segments.iterator();
        if (iterator.hasNext()) {
            maxKey = iterator.next().durationMs;
            while (iterator.hasNext()) {
                Long duration = iterator.next().durationMs;
                if (maxKey.compareTo(duration) < 0) {
                    maxKey = duration;
                }
            }
        }
        long targetMs = (maxKey != null) ? maxKey : 2_000L;
        // The target duration is the longest segment rounded up to whole seconds: 6,400 ms gives
        // (6,400 + 999) / 1,000 = 7; with no segments, the 2,000 ms default gives 2, and the
        // minimum is 1.
        long target = Math.max(1L, ((targetMs + 999L) / 1000L));
        
        StringBuilder sb = new StringBuilder();
        
        sb.append("#EXTM3U\n");
        sb.append("#EXT-X-VERSION:7\n");
        sb.append("#EXT-X-TARGETDURATION:" + target + "\n");
        sb.append("#EXT-X-MEDIA-SEQUENCE:0\n");
        // While recording, the playlist is EVENT and has no EXT-X-ENDLIST, so players reload it
        // and see appended segments; once finished it becomes VOD with the end marker.
        sb.append("#EXT-X-PLAYLIST-TYPE:" + (live ? "EVENT" : "VOD") + "\n");
        
        final String keyHex = recording.keyHex;
        if (keyHex != null) {
            // The key is the text after the first ':' when there is one, otherwise the whole
            // string; its first 32 hex digits become 16 bytes.
            String hex = StringUtils.substringAfterChar(':', keyHex, keyHex);
            
            if (hex != null) {
                byte[] key = new byte[16];
                
                for (int ii = 0; ii < 16; ii++) {
                    key[ii] = ((byte)Integer.parseInt(hex.substring(ii * 2, ii * 2 + 2), 16));
                }
                
                // The key bytes reach the player Base64-encoded inside a data URI in the key tag.
                String keyB64 = Base64.encodeToString(key, Base64.NO_WRAP);
                
                sb.append("#EXT-X-KEY:METHOD=SAMPLE-AES-CTR,KEYFORMAT=\"urn:uuid:e2719d58-a985-b3c9-781a-b030af78d30e\",KEYFORMATVERSIONS=\"1\",URI=\"data:text/plain;base64," + keyB64 + "\"\n");
            }
        }
        
        for (SegmentEntry seg : segments) {
            // Segment URIs are relative to "<token>/<id>/", so "f/part03.ts" reaches serveSegment
            // through the four-part route; mediaFileName picks part or audio names by type.
            final String name = "f/" + RecordingFiles.mediaFileName(seg.index, type, mediaExt);
            
            // Entries flagged 'I' become the initialization map and are not listed as media
            // segments.
            if (StringUtils.containsChar(seg.flags, 'I')) {
                sb.append("#EXT-X-MAP:URI=\"" + name + "\",BYTERANGE=\"" + seg.length + '@' + seg.offset + "\"\n");
                continue;
            }
            
            if (StringUtils.containsChar(seg.flags, 'D')) {
                sb.append("#EXT-X-DISCONTINUITY\n");
            }
            
            // Durations are written in seconds with three decimals, so 4,000 ms becomes "4.000",
            // followed by the byte range "length@offset" within the part file.
            sb.append("#EXTINF:" + String.format(Locale.US, "%.3f", Arrays.copyOf(new Object[] {Double.valueOf((seg.durationMs / 1000.0))}, 1)) + ",\n");
            sb.append("#EXT-X-BYTERANGE:" + seg.length + '@' + seg.offset + "\n");
            sb.append(name + "\n");
        }
        
        if (!live) {
            sb.append("#EXT-X-ENDLIST\n");
        }
        
        return sb.toString();
    }

    public static void serveStream(OutputStream out, boolean headOnly, Recording r, Long rangeStart, boolean kodi) throws IOException, InterruptedException {
        String storagePath = r.storagePath;
        String ext = r.videoExt;
        final String id = r.id;
        
        if (storagePath == null) {
            writeStatus(out, 404);
            return;
        }
        
        String recordingId = r.recordingId;
        
        if (recordingId == null) {
            writeStatus(out, 404);
            return;
        }
        
        FileStore files = RecordingFiles.getRecordingFiles(storagePath);
        
        List<Long> parts = new ArrayList<>();
        
        for (int i = 1; ; i++) {
            // Parts are probed from part01 upward until the first missing one; sizes are taken
            // once here, and the files may keep growing afterwards.
            long size = files.fileSize(recordingId, getSegmentName(r, i));
            
            if (size < 0L) {
                break;
            }
            
            parts.add(Long.valueOf(size));
        }
        
        if (parts.isEmpty()) {
            writeStatus(out, 404);
            return;
        }
        
        boolean live = false;
        
        Recording x = RecordingStore.findById(id);
        if (x != null && x.state != null && x.state.inProgress) {
            live = true;
        }
        
        long total = 0L;
        
        for (Long size : parts) {
            total = total + size;
        }
        
        String ct;
        // Only the extension "mp4" is sent as video/mp4; all others are sent as MPEG-TS.
        ct = (ObjectUtils.equals(ext, "mp4")) ? "video/mp4" : "video/mp2t";
        long start = 0L;
        
        if (rangeStart != null) {
            // Only the start of a range is used; any end is ignored and the rest of the stream is
            // sent.
            start = rangeStart;
        } else if (kodi && live) {
            // Without a range, a live request starts at a computed offset instead of the beginning.
            long h = 0L;
            
            // Sum of all part sizes except the last.
            for (Number p : (List<Number>) (List) parts.subList(0, parts.size() - 1)) {
                h += p.longValue();
            }
            
            if (ObjectUtils.equals(ext, "ts")) {
                // TS offsets are aligned to 188-byte packets.
                long tail = Math.max(0L, ((Number) CollectionUtils.last(parts)).longValue() - 3145728L);
                h = h + tail / 188L * 188L;
            }
            
            // Example: TS parts of 10,000,000 and 5,000,000 bytes give 10,000,000 plus (5,000,000
            // − 3,145,728 = 1,854,272, rounded down to 1,854,244) = 11,854,244, about 3 MiB before
            // the current end; for other extensions the start is the beginning of the last part.
            start = h;
        }
        
        StringBuilder sb = new StringBuilder();
        // Live responses carry no Content-Length or Content-Range because the total keeps growing;
        // the body ends when the connection closes.
        if (live) {
            sb.append((rangeStart != null) ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
        } else {
            // A start past the end of a finished recording yields 416; when every part is empty
            // (total 0), the response still goes out with Content-Length 0.
            if (start >= total && total > 0L) {
                writeStatus(out, 416);
                return;
            }
            sb.append((rangeStart != null) ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
            // For example, a total of 1,000 with a range start of 400 gives Content-Length 600 and
            // Content-Range 400-999/1000.
            sb.append("Content-Length: ").append(total - start).append("\r\n");
            if (rangeStart != null) {
                sb.append("Content-Range: bytes ").append(start).append('-').append(total - 1L).append('/').append(total).append("\r\n");
            }
            sb.append("Accept-Ranges: bytes\r\n");
        }
        
        sb.append("Content-Type: ").append(ct).append("\r\nConnection: close\r\nCache-Control: no-store\r\n\r\n");
            
        out.write(sb.toString().getBytes(CharsetHolder.UTF_8));
        if (headOnly) {
            return;
        }
        
        int part = 1;
        long local = start;
        
        for (Long size : parts) {
            // Walks to the part that holds start: with parts of 1,000 and 500 bytes, start 1,200
            // skips part 1 and opens part 2 at local offset 200; the last part is never skipped,
            // even when start lies beyond it.
            if (local >= size && part != parts.size()) {
                local -= size;
                part++;
                continue;
            }
            
            byte[] buf = new byte[131_072];
            // partStart is the absolute offset where the current part begins, so start - partStart
            // is the position inside that part.
            long partStart = (start - local);
            InputStream input = files.openStream(local, recordingId, getSegmentName(r, part));
            // The inner loop leaves only by return or exception; later parts are opened inside it,
            // not by the outer loop.
            try { while (true) {
                // start tracks the absolute position sent so far; after each end of file, the
                // checks below decide how to continue.
                int n = input.read(buf);
                if (n > 0) {
                    out.write(buf, 0, n);
                    start += n;
                    continue;
                }
                
                long cur = files.fileSize(recordingId, getSegmentName(r, part));
                
                // The part has grown since it was opened, so it is reopened at the current
                // position to read the new bytes.
                if (cur > start - partStart) {
                    input.close();
                    input = files.openStream(start - partStart, recordingId, getSegmentName(r, part));
                } else if (files.fileSize(recordingId, getSegmentName(r, part + 1)) >= 0L) {
                    // The next part exists: switch to it once the current part has been sent completely.
                    if (files.fileSize(recordingId, getSegmentName(r, part)) <= start - partStart) {
                        partStart = start;
                        input.close();
                        // partStart moves to the current position, which is the new part's first
                        // byte.
                        input = files.openStream(0L, recordingId, getSegmentName(r, ++part));
                    }
                } else {
                    // With no next part, the recording state decides between waiting for growth
                    // and finishing.
                    Recording rr = RecordingStore.findById(id);
                    if (rr != null && rr.state != null && rr.state.inProgress) {
                        // Still recording: wait for more data.
                        Thread.sleep(500L);
                    } else if (files.fileSize(recordingId, getSegmentName(r, part)) <= start - partStart) {
                        // Recording is finished and everything has been sent.
                        out.flush();
                        return;
                    }
                }
            } } finally { try { input.close(); } catch (Exception ex) {} }
        }
    }

    /** Part file name, using the stored recording's current video extension when available. */
    public static final String getSegmentName(Recording r, int part) {
        Recording x = RecordingStore.findById(r.id);
        String ext;
        if (x == null || (ext = x.videoExt) == null) {
            ext = r.videoExt;
        }
        
        return RecordingFiles.partFileName(part, ext);
    }

    public static void writePlaylist(OutputStream out, boolean headOnly, String text) throws IOException {
        // Content-Length counts the UTF-8 bytes of the text, not its characters; HEAD gets the
        // headers only.
        byte[] body = text.getBytes(CharsetHolder.UTF_8);
        
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/vnd.apple.mpegurl\r\nContent-Length: " + body.length + "\r\nConnection: close\r\nCache-Control: no-store\r\n\r\n").getBytes(CharsetHolder.UTF_8));
        if (!headOnly) {
            out.write(body);
        }
    }

    public static void writeStatus(OutputStream out, int code) throws IOException {
        // Every status uses the reason phrase "X" and an empty body, and asks for the connection
        // to close.
        String line = "HTTP/1.1 " + code + " X\r\nContent-Length: 0\r\nConnection: close\r\n\r\n";
        out.write(line.getBytes(CharsetHolder.UTF_8));
    }

    public static String readLine(BufferedInputStream input) throws IOException {
        StringBuilder line = new StringBuilder();
        
        for (;;) {
            // Each byte is appended as one char, so header text is read byte for byte without a
            // charset; a trailing CR is removed when LF arrives.
            int b = input.read();
            if (b < 0) {
                // At end of stream, a partial line is returned and an empty one becomes null,
                // which serve treats as the end of the request or headers.
                return (line.length() != 0) ? line.toString() : null;
            }
            if (b == 10) {
                return StringUtils.trimEnd(line.toString(), '\r');
            }
            // Lines longer than 8192 characters are rejected.
            if (line.length() > 8192) {
                // Returning null makes serve stop reading headers, or drop the request when this
                // is the request line.
                return null;
            }
            line.append((char)b);
        }
    }
}
