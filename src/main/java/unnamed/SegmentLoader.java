/*
 * run drives the whole download: each pass asks the SeekSource for a URL at the current media
 * position, and load sniffs the body and hands it to loadHls or copyStream. Those two write
 * through writePart (plain TS parts) or TrackFiles (indexed tracks), which advance the shared
 * counters bytes, segments and positionMs that run and Result report. A null answer from load
 * means "try again": run checks how long no data has arrived, notes the failure time and pauses
 * before asking the source again. stop may be called from another thread; it flips the volatile
 * flag, cancels open requests and wakes any pause.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Downloads a stream into a recording until its end time, its wanted length, or stop(). An HLS
 * playlist is taken segment by segment (a live one is reloaded, a skip in its media sequence is a
 * hole); any other body must be a TS stream, copied as it comes (a reconnect is a hole). TS goes
 * into part files (partNN.ts); fMP4 segments go into track files with an index of byte ranges
 * (v.idx), which RecordingServer turns back into a playlist.
 * <p>
 * The options are read as: sequence the wall-clock time to stop at, startOffset the media length
 * wanted (0: up to the stop time), live whether the source is a finished piece (an archive: its
 * end is the end), durationUs the largest part file, maxBytes the free space to keep, timeoutMs
 * the pause after a failed attempt, maxWaitMs how long nothing may arrive before it fails.
 */
public final class SegmentLoader {

    /** How a download ended and what it left. */
    public static final class Result {
        public final FinishReason reason;
        public final FailReason failure;
        public final String message;
        public final long bytes;
        public final int segments;
        public final long durationMs;
        /** Extension of the video files: "ts" or "mp4". */
        public final String videoFormat;
        /** Extension of the audio track files, or null when the audio is in the video. */
        public final String audioFormat;
        /** Whether the files are indexed segments (v.idx) rather than plain parts. */
        public final boolean segmented;
        /** Whether the segments are encrypted with a key the loader does not hold (SAMPLE-AES). */
        public final boolean encrypted;

        public Result(FinishReason reason, FailReason failure, String message, long bytes, int segments, long durationMs,
                      String videoFormat, String audioFormat, boolean segmented, boolean encrypted) {
            this.reason = reason;
            this.failure = failure;
            this.message = message;
            this.bytes = bytes;
            this.segments = segments;
            this.durationMs = durationMs;
            this.videoFormat = videoFormat;
            this.audioFormat = audioFormat;
            this.segmented = segmented;
            this.encrypted = encrypted;
        }
    }

    public final LoadOptions options;
    public final SeekSource source;
    public final DataFetcher fetcher;
    public final SegmentSink sink;
    public final DownloadListener listener;
    /** The default-argument mask of the Kotlin call; no optional argument is left. */
    public final int mask;

    /**
     * Written by stop on another thread and read by the loading thread between steps, hence
     * volatile.
     */
    public volatile boolean stopped;
    /**
     * Handed to every fetcher.open call, so stop can abort a request that is blocked on the
     * network.
     */
    private final CancelHandle cancel = new CancelHandle();
    private final Object sleepLock = new Object();

    private long bytes;
    private int segments;
    /**
     * Media position reached, in ms; it is also the position given to source.seek and the
     * durationMs of the Result.
     */
    private long positionMs;
    private String videoFormat = "ts";
    private boolean segmented;
    private boolean encrypted;
    // plain part files
    private OutputStream partOut;
    private int partNumber;
    private long partBytes;
    // segmented: the files of track "v", and of track "a" when the audio comes apart
    private final TrackFiles video = new TrackFiles("v");
    private TrackFiles audio;
    private Playlist audioList;
    private String audioUrl;
    /**
     * -1 until the first audio segment is stored; afterwards the media sequence number of the last
     * one, so reloaded playlists skip what is already on disk.
     */
    private long audioSequence = -1L;
    private long audioPositionMs;
    private String audioMap;
    private byte[] audioKey;
    private String audioKeyUrl;
    /**
     * Set by hole and cleared once the next video segment is written with flag "D".
     */
    private boolean discontinuity;
    /**
     * Wall-clock time of the first failed attempt since data last arrived, 0 when none is pending;
     * noteGapBeforeData turns it into the length of a hole.
     */
    private long failedSince;
    /**
     * Same role as audioSequence for the video playlist: -1 means nothing loaded yet, which also
     * enables starting near the live edge.
     */
    private long hlsSequence = -1L;
    private boolean formatTold;

    public SegmentLoader(LoadOptions options, SeekSource source, DataFetcher fetcher, SegmentSink sink, DownloadListener listener, int mask) {
        this.options = options;
        this.source = source;
        this.fetcher = fetcher;
        this.sink = sink;
        this.listener = listener;
        this.mask = mask;
    }

    /** Ends a running download from another thread: open requests are cancelled. */
    public final void stop() {
        stopped = true;
        cancel.cancel();
        synchronized (sleepLock) {
            sleepLock.notifyAll();
        }
    }

    /**
     * Same as run: it blocks on the calling thread until the download ends.
     */
    public final Result fetch() {
        return run();
    }

    /** Blocks until the download ends. */
    public final Result run() {
        FailReason lastFailure = FailReason.NoData;
        String lastMessage = null;
        long lastDataAt = System.currentTimeMillis();
        // Byte count at the start of a pass; a pass that adds bytes resets the no-data timer even
        // if it later fails.
        long bytesBefore = 0L;
        try {
            while (true) {
                FinishReason done = checkDone();
                // Reaching the end with nothing loaded tells what kept the data away.
                if (done == FinishReason.Ended && bytes == 0L) return result(done, lastFailure, lastMessage);
                if (done != null) return result(done, FailReason.None, null);
                if (lowOnSpace()) return result(FinishReason.Failed, FailReason.NoSpace, null);
                // Asked again on every pass, so a reconnect resumes at the position already
                // reached instead of the start.
                MediaUrl target = source.seek(positionMs);
                if (target == null || target.url == null) {
                    return result(FinishReason.Failed, FailReason.NoSource, null);
                }
                bytesBefore = bytes;
                try {
                    FinishReason end = load(target);
                    if (end == FinishReason.Ended && bytes == 0L) return result(end, FailReason.NoData, null);
                    if (end != null) return result(end, FailReason.None, null);
                } catch (HttpError e) {
                    lastFailure = FailReason.Http;
                    lastMessage = "HTTP " + e.code;
                    listener.onLog(lastMessage);
                } catch (UnsupportedFormat e) {
                    return result(FinishReason.Failed, FailReason.UnsupportedFormat, e.getMessage());
                } catch (WriteError e) {
                    return result(FinishReason.Failed, FailReason.WriteError, e.getMessage());
                } catch (IOException e) {
                    // A request aborted by stop shows up as an IOException; looping back lets
                    // checkDone report Stopped instead of a network failure.
                    if (stopped) continue;
                    lastFailure = FailReason.Network;
                    lastMessage = e.getMessage();
                    listener.onLog("connection: " + e.getMessage());
                }
                long now = System.currentTimeMillis();
                if (bytes > bytesBefore) {
                    lastDataAt = now;
                } else if (now - lastDataAt > options.maxWaitMs) {
                    return result(FinishReason.Failed, bytes == 0L && lastFailure == FailReason.NoData ? FailReason.NoData : lastFailure, lastMessage);
                }
                if (failedSince == 0L) failedSince = now;
                // The wait is capped at 5 s whatever timeoutMs says; stop wakes it early.
                pause(Math.min(options.timeoutMs, 5000L));
            }
        } finally {
            // Runs on every exit, including exceptions, so the current part file and both tracks'
            // files and indexes are closed.
            closeQuietly(partOut);
            partOut = null;
            video.close();
            if (audio != null) audio.close();
        }
    }

    private FinishReason checkDone() {
        if (stopped) return FinishReason.Stopped;
        // sequence is compared with the wall clock in ms, so it is an absolute stop time, not a
        // length.
        if (System.currentTimeMillis() >= options.sequence) return FinishReason.Ended;
        // With startOffset 0 only the stop time or stop ends the download.
        if (options.startOffset > 0L && positionMs >= options.startOffset) return FinishReason.Ended;
        return null;
    }

    private boolean lowOnSpace() {
        // A negative answer means the free space is unknown and never stops the download. Example:
        // 500 MB free with maxBytes 1 GB is too little.
        long free = sink.availableBytes();
        return free >= 0L && free < options.maxBytes;
    }

    private Result result(FinishReason reason, FailReason failure, String message) {
        // A snapshot of the counters at the moment the download ends; the audio extension is null
        // when the audio is not a track of its own.
        return new Result(reason, failure, message, bytes, segments, positionMs, videoFormat, audio != null ? audio.ext : null, segmented, encrypted);
    }

    /** Loads from one URL; returns how the download ended, or null to try again. */
    private FinishReason load(MediaUrl target) throws IOException {
        // An HTTP error here is thrown as HttpError and handled by run.
        DataFetcher.Result response = open(target, target.url);
        InputStream in = new BufferedInputStream(response.stream, 65536);
        try {
            // mark lets the first seven bytes be peeked and then read again, so the chosen path
            // still sees the whole body.
            in.mark(16);
            byte[] head = new byte[7];
            int n = readFully(in, head, head.length);
            in.reset();
            // The response's URL, not the requested one, becomes the base for relative references
            // in the playlist.
            if (n == 7 && "#EXTM3U".equals(new String(head, StandardCharsets.ISO_8859_1))) {
                String text = new String(readAll(in), StandardCharsets.UTF_8);
                in.close();
                return loadHls(target, response.url, text);
            }
            // 0x47 is the sync byte that starts every TS packet.
            if (n > 0 && head[0] == 0x47) {
                return copyStream(in);
            }
            // An empty body is not an error: run will retry after the pause.
            if (n <= 0) return null;
            throw new UnsupportedFormat("neither HLS nor TS");
        } finally {
            closeQuietly(in);
        }
    }

    /** Copies a TS body; its end is the end of an archive piece, or a break of a live stream. */
    private FinishReason copyStream(InputStream in) throws IOException {
        format(false);
        noteGapBeforeData("stream reconnected");
        // 188 is the TS packet size, so the buffer holds exactly 1000 packets.
        byte[] buf = new byte[188 * 1000];
        long startedAt = System.currentTimeMillis();
        long basePosition = positionMs;
        int reads = 0;
        while (true) {
            FinishReason done = checkDone();
            if (done != null) return done;
            int n = in.read(buf);
            if (n < 0) break;
            if (n == 0) continue;
            // The free space is looked at every 64 reads.
            if (++reads % 64 == 0 && lowOnSpace()) return null;
            writePart(buf, n);
            // A TS body carries no durations, so the position follows the wall clock. Example:
            // base 60000 ms and 5 s of reading give 65000 ms.
            positionMs = basePosition + (System.currentTimeMillis() - startedAt);
            listener.onProgress(segments, bytes, partBytes);
        }
        // Returning null sends run back to the source for a fresh URL at the reached position; the
        // time until it answers becomes a hole.
        return options.live ? FinishReason.Ended : null;
    }

    private static final class Segment {
        String url;
        long durationMs;
        long sequence;
        String keyMethod;
        String keyUrl;
        String keyIv;
        String mapUrl;
        boolean discontinuity;
    }

    private static final class Playlist {
        final ArrayList<Segment> segments = new ArrayList<>();
        long targetMs = 6000L;
        boolean ended;
        String variantUrl;
        /** The audio rendition of the chosen variant when it comes apart. */
        String audioUrl;
    }

    private FinishReason loadHls(MediaUrl target, String url, String text) throws IOException {
        // A master playlist yields only a variantUrl; the media playlist of that variant is
        // fetched next and replaces it.
        Playlist playlist = parse(url, text);
        if (playlist.variantUrl != null) {
            // The audio track is set up only once, on the first master playlist that names a
            // separate rendition.
            if (playlist.audioUrl != null && audio == null) {
                // Audio that comes apart makes both tracks indexed segments.
                audio = new TrackFiles("a");
                audioUrl = playlist.audioUrl;
                format(true);
            }
            url = playlist.variantUrl;
            playlist = parse(url, fetchText(target, url));
        }
        // The audio playlist is refreshed together with the video one so loadAudio sees the same
        // window.
        if (audioUrl != null) audioList = parse(audioUrl, fetchText(target, audioUrl));
        String loadedMap = null;
        // Key and map state live across reloads, so an unchanged key or init section is not
        // fetched again.
        byte[] key = null;
        String keyUrl = null;
        while (true) {
            List<Segment> list = playlist.segments;
            int from = 0;
            if (hlsSequence < 0L && !playlist.ended && !options.live && list.size() > 3) {
                // A live recording starts near the live edge.
                from = list.size() - 3;
            }
            for (int i = from; i < list.size(); i++) {
                Segment seg = list.get(i);
                // Segments up to the last stored sequence number were written in an earlier pass
                // or reload.
                if (seg.sequence <= hlsSequence) continue;
                FinishReason done = checkDone();
                if (done != null) return done;
                if (lowOnSpace()) return null;
                if (hlsSequence >= 0L && seg.sequence > hlsSequence + 1L) {
                    // Example: last stored 10, next 13, target 6000 ms: two segments are missing,
                    // a hole of 12000 ms.
                    long gapMs = (seg.sequence - hlsSequence - 1L) * playlist.targetMs;
                    hole(gapMs, "segments skipped");
                }
                if ("SAMPLE-AES".equals(seg.keyMethod) || "SAMPLE-AES-CTR".equals(seg.keyMethod)) {
                    // SAMPLE-AES segments are stored as they come; the flag only tells the Result
                    // that a key is needed to play them.
                    encrypted = true;
                } else if ("AES-128".equals(seg.keyMethod) && seg.keyUrl != null && !seg.keyUrl.equals(keyUrl)) {
                    key = readAll(open(target, seg.keyUrl).stream);
                    keyUrl = seg.keyUrl;
                }
                if (seg.mapUrl != null && !seg.mapUrl.equals(loadedMap)) {
                    videoFormat = "mp4";
                    video.ext = "mp4";
                    format(true);
                    // The init section goes into the track with duration 0 and flag "I", so it
                    // takes up no play time in the index.
                    video.write(readAll(open(target, seg.mapUrl).stream), 0L, "I");
                    loadedMap = seg.mapUrl;
                }
                byte[] data = readAll(open(target, seg.url).stream);
                if ("AES-128".equals(seg.keyMethod)) data = decrypt(data, key, seg);
                if (segmented) {
                    // A segment is marked "D" when the playlist says so or when a hole was noted
                    // since the last write.
                    video.write(data, seg.durationMs, seg.discontinuity || discontinuity ? "D" : "");
                    discontinuity = false;
                } else {
                    format(false);
                    writePart(data, data.length);
                }
                hlsSequence = seg.sequence;
                segments++;
                positionMs += seg.durationMs;
                // A stored segment clears any pending failure, so a later failure starts a new
                // hole measurement.
                failedSince = 0L;
                // Audio is fetched after each video segment so it never runs ahead of the video
                // position.
                loadAudio(target);
                listener.onProgress(segments, bytes, segmented ? video.partBytes : partBytes);
            }
            if (playlist.ended) {
                // A finished playlist (an archive or a VOD) is complete here.
                return options.live || playlist.segments.isEmpty() ? FinishReason.Ended : null;
            }
            // Reloads wait half the target duration but at least one second: 6000 ms gives 3000,
            // 1500 ms gives 1000.
            pause(Math.max(1000L, playlist.targetMs / 2L));
            FinishReason done = checkDone();
            if (done != null) return done;
            playlist = parse(url, fetchText(target, url));
            if (audioUrl != null) audioList = parse(audioUrl, fetchText(target, audioUrl));
        }
    }

    /** Loads the audio rendition's segments up to the video's position. */
    private void loadAudio(MediaUrl target) throws IOException {
        if (audioList == null) return;
        List<Segment> list = audioList.segments;
        int from = 0;
        if (audioSequence < 0L && !audioList.ended && !options.live && list.size() > 3) {
            from = list.size() - 3;
        }
        // The loop stops once audio has caught up. Example: video at 12000 ms, audio at 6000 ms,
        // 6-s segments: exactly one segment is loaded.
        for (int i = from; i < list.size() && audioPositionMs < positionMs; i++) {
            Segment seg = list.get(i);
            if (seg.sequence <= audioSequence) continue;
            if ("AES-128".equals(seg.keyMethod) && seg.keyUrl != null && !seg.keyUrl.equals(audioKeyUrl)) {
                audioKey = readAll(open(target, seg.keyUrl).stream);
                audioKeyUrl = seg.keyUrl;
            }
            if (seg.mapUrl != null && !seg.mapUrl.equals(audioMap)) {
                audio.ext = "mp4";
                audio.write(readAll(open(target, seg.mapUrl).stream), 0L, "I");
                audioMap = seg.mapUrl;
            }
            byte[] data = readAll(open(target, seg.url).stream);
            if ("AES-128".equals(seg.keyMethod)) data = decrypt(data, audioKey, seg);
            // The extension is chosen from the first segment only and kept for all later files of
            // the track.
            if (audio.ext == null) audio.ext = audioExtension(seg.url, data);
            // A skip in audio sequence numbers is only marked "D" in the index; no hole is
            // reported for it.
            boolean gap = audioSequence >= 0L && seg.sequence > audioSequence + 1L;
            audio.write(data, seg.durationMs, seg.discontinuity || gap ? "D" : "");
            audioSequence = seg.sequence;
            audioPositionMs += seg.durationMs;
        }
    }

    /** The extension of audio segments: from the URL's path, else "ts" for TS data and "aac" for the rest. */
    private static String audioExtension(String url, byte[] data) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        int dot = path.lastIndexOf('.');
        // The dot must lie after the last slash, so "a.b/seg" has no extension. Example:
        // ".../seg1.AAC?t=1" gives "aac".
        String ext = dot > path.lastIndexOf('/') ? path.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
        if (ext.equals("aac") || ext.equals("ts") || ext.equals("mp3") || ext.equals("ac3") || ext.equals("ec3") || ext.equals("mp4") || ext.equals("m4a")) {
            return ext;
        }
        return data.length > 0 && data[0] == 0x47 ? "ts" : "aac";
    }

    private Playlist parse(String base, String text) {
        Playlist p = new Playlist();
        long sequence = 0L;
        long duration = 0L;
        long bestBandwidth = -1L;
        boolean variantNext = false;
        long variantBandwidth = 0L;
        boolean discontinuity = false;
        // Key, map and duration carry over to every later segment until a tag changes them;
        // discontinuity applies to one segment only.
        String keyMethod = null, keyUrl = null, keyIv = null, mapUrl = null;
        String variantAudio = null;
        String bestAudio = null;
        // Each entry holds group id, language, DEFAULT and the resolved URI, in that order, as
        // chooseAudio reads them.
        ArrayList<String[]> media = new ArrayList<>();
        for (String raw : text.split("\n")) {
            String line = raw.trim();
            if (line.isEmpty()) continue;
            if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                sequence = Long.parseLong(line.substring(22).trim());
            } else if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                // Example: "#EXT-X-TARGETDURATION:6" gives 6000 ms, "#EXTINF:5.005,title" a
                // segment of 5005 ms.
                p.targetMs = (long) (Double.parseDouble(line.substring(22).trim()) * 1000.0);
            } else if (line.startsWith("#EXTINF:")) {
                String v = line.substring(8);
                int comma = v.indexOf(',');
                duration = (long) (Double.parseDouble((comma >= 0 ? v.substring(0, comma) : v).trim()) * 1000.0);
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                p.ended = true;
            } else if (line.startsWith("#EXT-X-DISCONTINUITY")) {
                discontinuity = true;
            } else if (line.startsWith("#EXT-X-KEY:")) {
                keyMethod = attribute(line, "METHOD");
                String uri = attribute(line, "URI");
                keyUrl = uri != null ? resolve(base, uri) : null;
                keyIv = attribute(line, "IV");
                // METHOD=NONE ends encryption for the following segments.
                if ("NONE".equals(keyMethod)) keyMethod = null;
            } else if (line.startsWith("#EXT-X-MAP:")) {
                String uri = attribute(line, "URI");
                mapUrl = uri != null ? resolve(base, uri) : null;
            } else if (line.startsWith("#EXT-X-MEDIA:")) {
                String uri = attribute(line, "URI");
                if ("AUDIO".equals(attribute(line, "TYPE")) && uri != null) {
                    media.add(new String[]{attribute(line, "GROUP-ID"), attribute(line, "LANGUAGE"), attribute(line, "DEFAULT"), resolve(base, uri)});
                }
            } else if (line.startsWith("#EXT-X-STREAM-INF:")) {
                String bw = attribute(line, "BANDWIDTH");
                variantBandwidth = bw != null ? Long.parseLong(bw) : 0L;
                variantAudio = attribute(line, "AUDIO");
                variantNext = true;
            } else if (!line.startsWith("#")) {
                if (variantNext) {
                    // A master playlist: the variant with the highest bandwidth is recorded.
                    if (variantBandwidth > bestBandwidth) {
                        bestBandwidth = variantBandwidth;
                        p.variantUrl = resolve(base, line);
                        bestAudio = variantAudio;
                    }
                    variantNext = false;
                    continue;
                }
                Segment s = new Segment();
                s.url = resolve(base, line);
                s.durationMs = duration;
                // Segments are numbered on from the media sequence tag, starting at 0 without one.
                s.sequence = sequence++;
                s.keyMethod = keyMethod;
                s.keyUrl = keyUrl;
                s.keyIv = keyIv;
                s.mapUrl = mapUrl;
                s.discontinuity = discontinuity;
                discontinuity = false;
                p.segments.add(s);
            }
        }
        // Only the audio group of the chosen variant is considered.
        if (bestAudio != null) p.audioUrl = chooseAudio(media, bestAudio);
        return p;
    }

    /**
     * The audio rendition of a group: the first language of the options' list that it has, else
     * its default, else its first.
     */
    private String chooseAudio(List<String[]> media, String group) {
        ArrayList<String[]> inGroup = new ArrayList<>();
        for (String[] m : media) {
            if (group.equals(m[0])) inGroup.add(m);
        }
        if (inGroup.isEmpty()) return null;
        if (options.tags != null) {
            for (String language : options.tags) {
                for (String[] m : inGroup) {
                    // Matching is by prefix, ignoring case: the wanted language "de" matches
                    // "de-DE".
                    if (language != null && m[1] != null && m[1].toLowerCase(Locale.ROOT).startsWith(language.toLowerCase(Locale.ROOT))) return m[3];
                }
            }
        }
        for (String[] m : inGroup) {
            if ("YES".equals(m[2])) return m[3];
        }
        return inGroup.get(0)[3];
    }

    private static String attribute(String line, String name) {
        int at = line.indexOf(name + "=");
        // The match must start an attribute, after ':' or ','; otherwise "URI=" would also be
        // found inside a longer name ending in URI.
        while (at > 0 && line.charAt(at - 1) != ':' && line.charAt(at - 1) != ',') {
            at = line.indexOf(name + "=", at + 1);
        }
        if (at < 0) return null;
        int start = at + name.length() + 1;
        // Example: in METHOD=AES-128,URI="k.bin" the method is read up to the comma and the URI
        // between the quotes, commas inside quotes kept.
        if (start < line.length() && line.charAt(start) == '"') {
            int end = line.indexOf('"', start + 1);
            return line.substring(start + 1, end < 0 ? line.length() : end);
        }
        int end = line.indexOf(',', start);
        return line.substring(start, end < 0 ? line.length() : end);
    }

    private static String resolve(String base, String ref) {
        try {
            // Spaces are encoded first because URI rejects them; a reference that still fails to
            // parse is returned unchanged.
            return URI.create(base).resolve(ref.replace(" ", "%20")).toString();
        } catch (IllegalArgumentException e) {
            return ref;
        }
    }

    private byte[] decrypt(byte[] data, byte[] key, Segment seg) throws IOException {
        try {
            byte[] iv = new byte[16];
            if (seg.keyIv != null) {
                String hex = seg.keyIv.startsWith("0x") || seg.keyIv.startsWith("0X") ? seg.keyIv.substring(2) : seg.keyIv;
                // Two hex digits per byte; a shorter IV leaves the remaining bytes 0.
                for (int i = 0; i < 16 && 2 * i + 2 <= hex.length(); i++) {
                    iv[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
                }
            } else {
                // Without an IV the media sequence number is the IV, big-endian.
                long s = seg.sequence;
                // Example: sequence 5 gives fifteen zero bytes followed by 5.
                for (int i = 15; i >= 8; i--) {
                    iv[i] = (byte) s;
                    s >>>= 8;
                }
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            // Any key, IV or padding failure becomes UnsupportedFormat, which ends the download
            // instead of retrying.
            throw new UnsupportedFormat("segment key: " + e.getMessage());
        }
    }

    private DataFetcher.Result open(MediaUrl target, String url) throws IOException {
        HashMap<String, String> headers = new HashMap<>();
        // The target's headers are copied into a fresh map for every request, so the fetcher never
        // alters the target's own map.
        if (target.headers != null) headers.putAll(target.headers);
        DataFetcher.Result r = fetcher.open(url, headers, 0L, cancel, -1L);
        // A missing stream counts as an HTTP error with whatever code came back.
        if (r.code >= 400 || r.stream == null) {
            closeQuietly(r.stream);
            throw new HttpError(r.code);
        }
        return r;
    }

    private String fetchText(MediaUrl target, String url) throws IOException {
        return new String(readAll(open(target, url).stream), StandardCharsets.UTF_8);
    }

    /** Tells the listener the format once: the video extension, or "multi" for indexed segments. */
    private void format(boolean indexed) {
        // Only the first call counts; later calls, even with another argument, leave segmented
        // unchanged.
        if (formatTold) return;
        formatTold = true;
        segmented = indexed;
        // The listener's error callback carries this report: "multi" for indexed segments,
        // otherwise the video extension.
        listener.onError(indexed ? "multi" : videoFormat, "format: " + (indexed ? "segmented " : "") + videoFormat);
    }

    /** A gap found before new data: the time since the last attempt failed. */
    private void noteGapBeforeData(String reason) {
        // A hole is noted only when earlier data exists. Example: failing since 100000 ms and
        // reconnecting at 130000 ms gives a 30000 ms hole.
        if (failedSince != 0L && bytes > 0L) {
            hole(System.currentTimeMillis() - failedSince, reason);
        }
        failedSince = 0L;
    }

    private void hole(long gapMs, String reason) {
        // Marks the next indexed segment "D" besides telling the listener where the gap lies.
        discontinuity = true;
        listener.onHole(positionMs, bytes, gapMs, reason);
    }

    private void writePart(byte[] data, int len) throws IOException {
        try {
            // durationUs bounds a part by its byte count; 0 or less means a single part. Example:
            // limit 100, 90 written, 20 more opens the next part.
            long limit = options.durationUs > 0L ? options.durationUs : Long.MAX_VALUE;
            if (partOut == null || partBytes + len > limit) {
                closeQuietly(partOut);
                partNumber++;
                partOut = sink.openSegmentStream(partNumber, videoFormat);
                partBytes = 0L;
            }
            partOut.write(data, 0, len);
        } catch (IOException e) {
            // Write failures become WriteError, which run does not retry.
            throw new WriteError(e.getMessage());
        }
        // The counters grow only after the write succeeded.
        partBytes += len;
        bytes += len;
    }

    /** The files of one track of indexed segments: the current file and the track's index. */
    private final class TrackFiles {
        final String track;
        String ext;
        OutputStream out;
        int part;
        long partBytes;
        OutputStream index;

        TrackFiles(String track) {
            this.track = track;
        }

        /** Appends a segment to the current file (a new one past the part size) and its line to the index. */
        void write(byte[] data, long durationMs, String flags) throws IOException {
            try {
                long limit = options.durationUs > 0L ? options.durationUs : Long.MAX_VALUE;
                // Same byte limit as writePart, applied per track.
                if (out == null || partBytes + data.length > limit) {
                    closeQuietly(out);
                    part++;
                    // Without an extension of its own the track uses the video format.
                    out = sink.openTrackStream(part, track, ext != null ? ext : videoFormat);
                    partBytes = 0L;
                }
                // Opened lazily once per track and kept until close.
                if (index == null) index = sink.openIndexStream(track);
                out.write(data);
                out.flush();
                // The offset is the file size before this write, which is where the segment
                // begins. Example: after a 1000-byte segment the next line starts at offset 1000.
                String line = new SegmentLineFormatter().invoke(new SegmentEntry(part, partBytes, data.length, durationMs, flags));
                index.write(line.getBytes(StandardCharsets.UTF_8));
                // Data and index are flushed per segment, so what is written can be read while the
                // recording goes on.
                index.flush();
            } catch (IOException e) {
                throw new WriteError(e.getMessage());
            }
            partBytes += data.length;
            bytes += data.length;
        }

        void close() {
            closeQuietly(out);
            closeQuietly(index);
            out = null;
            index = null;
        }
    }

    private void pause(long ms) {
        synchronized (sleepLock) {
            // Checking under the lock means a stop that came just before the wait is not missed;
            // otherwise the notifyAll would come too early and the wait would run to its end.
            if (stopped) return;
            try {
                sleepLock.wait(ms);
            } catch (InterruptedException e) {
                // An interrupt ends the download like stop, and the interrupt status is restored
                // for the caller.
                stopped = true;
                Thread.currentThread().interrupt();
            }
        }
    }

    private static int readFully(InputStream in, byte[] buf, int len) throws IOException {
        int n = 0;
        while (n < len) {
            // read may return fewer bytes than asked, so it loops; a short count means the stream
            // ended first.
            int r = in.read(buf, n, len - n);
            if (r < 0) break;
            n += r;
        }
        return n;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            return kotlin.io.ByteStreamsKt.readBytes(in);
        } finally {
            // The stream is closed even when reading fails.
            closeQuietly(in);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    private static final class HttpError extends IOException {
        final int code;

        HttpError(int code) {
            super(String.format(Locale.US, "HTTP %d", code));
            this.code = code;
        }
    }

    private static final class UnsupportedFormat extends IOException {
        UnsupportedFormat(String message) {
            super(message);
        }
    }

    private static final class WriteError extends IOException {
        WriteError(String message) {
            super(message);
        }
    }
}
