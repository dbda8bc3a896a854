/*
 * Fills gaps in a recording by fetching the same time spans again from the channel's archive and
 * splicing them in. fillHolesFromArchive is the entry point: it waits for the archive to catch up,
 * keeps the holes the archive can still serve, and sorts them by byte position. For a segmented
 * recording, each hole is fetched with downloadHole into a cache folder. The new segments are
 * copied in under the recording's next free numbers, and each track index is rebuilt with
 * insertAt. For a plain TS recording, each hole is fetched with downloadHoleTs. patchHoles then
 * rewrites the whole stream through HoleReader, ChunkWriter and copyChunks, shifting the
 * timestamps of each piece. Progress and outcomes are logged to the recording through logLine.
 */
package studio.daldefen.ottnavigator.recording;

import unnamed.Pair3;
import unnamed.DownloadListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

import studio.daldefen.ottnavigator.App;

import unnamed.ActionHelper;
import unnamed.ArrayUtils;
import unnamed.Channel2;
import unnamed.Closeables;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils;
import unnamed.ComparableUtils;
import unnamed.Diagnostics;
import unnamed.ArchiveSource;
import unnamed.DataFetcher;
import unnamed.FileStore;
import unnamed.Closeables;
import unnamed.FilterFunction2;
import unnamed.LongBox;
import unnamed.MapUtils;
import unnamed.MediaRequestUtilsKt;
import unnamed.FinishReason;
import unnamed.LoadOptions;
import unnamed.SegmentLoader;
import unnamed.SegmentSink;
import unnamed.SegmentLineFormatter;
import unnamed.SegmentLineParser;
import unnamed.SegmentEntry;
import unnamed.SegmentPatchUpdate;
import unnamed.SequenceOps;
import unnamed.SortComparator3;
import unnamed.TextCharsets;
import unnamed.TsPatchUpdate;
import unnamed.TsTimestampPair;
import unnamed.TsTimestampUtil;

import kotlin.collections.ArraysKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Fills holes of a recording with pieces fetched again from the channel's archive.
 */
public final class RecordingPatcher {

    /**
     * Downloads the archive span of a hole as a single TS file.
     * Returns true when the archive delivered a non-empty TS stream.
     */
    public static boolean downloadHoleTs(Channel2 channel, Recording rec, Hole hole, File destFile) {
        // The request starts 2000 ms before the hole so the piece overlaps the recorded part. For
        // a hole from 10000 to 40000, requestStart is 8000 and duration is 32000.
        long requestStart = hole.fromMs - 2000L;
        long duration = hole.toMs - requestStart;

        // Sink that sends every segment into the single destFile. Only the "v" track is accepted;
        // any other track gets null and a warning, and an index request throws, so this path
        // expects a plain stream and no index.
        SegmentSink index = new SegmentSink() {
            @Override public OutputStream openSegmentStream(int sNumber, String idxName) throws FileNotFoundException {
                // Segment 1 truncates destFile; later segment numbers append, so the file becomes
                // one continuous stream.
                return new FileOutputStream(destFile, sNumber > 1);
            }
            @Override public OutputStream openTrackStream(int sNumber, String pid, String idxName) throws IOException {
                if ("v".equals(pid)) return openSegmentStream(sNumber, idxName);
                Diagnostics.warn("no track " + pid + " here");
                return null;
            }
            @Override public OutputStream openIndexStream(String trackId) throws IOException { throw new IOException("no index here"); }
            @Override public long availableBytes() { return -1L; }
        };

        // The loader's deadline is three times the requested span, but never less than 600000 ms.
        // A 32000 ms span gives 96000 ms, so the 600000 ms floor applies.
        long expiresAt = System.currentTimeMillis() + Math.max(3L * duration, 600_000L);
        // The source covers requestStart up to the hole's end, and the listener ignores every
        // event. The outcome is judged only from the returned Result.
        SegmentLoader.Result result = new SegmentLoader(
                new LoadOptions(expiresAt, duration, true, Long.MAX_VALUE, 0L, 0, null, 0L, 496),
                new ArchiveSource(channel, rec.title, requestStart, hole.toMs),
                (DataFetcher) MediaRequestUtilsKt.getDispatcher().getValue(),
                index,
                new DownloadListener() {
                    // Callbacks are left empty on purpose; failures show up in the Result's reason
                    // and formats.
                    @Override public void onLog(String text) {}
                    @Override public void onProgress(int itemsCount, long totalBytesDone, long remainingMillis) {}
                    @Override public void onError(String contentType, String message) {}
                    @Override public void onHole(long startOffset, long length, long duration, String message) {}
                },
                96
        ).fetch();
        // Success needs all three: the load ended normally, the archive reported a "ts" video
        // format, and something was written. Any other outcome makes the caller log the hole as
        // not in the archive.
        return result.reason == FinishReason.Ended
                && Objects.equals(result.videoFormat, "ts")
                && destFile.length() > 0L;
    }

    /**
     * Downloads the archive span of a hole as indexed segments into {@code destDir}.
     * Returns the fetch result, or null when no usable video index came back.
     */
    public static SegmentLoader.Result downloadHole(Channel2 channel, Recording rec, Hole hole, File destDir) {
        // Segmented fetches start 6000 ms before the hole. For a hole from 10000 to 40000, that
        // gives requestStart 2000 and duration 38000.
        long requestStart = hole.fromMs - 6000L;
        long duration = hole.toMs - requestStart;

        // Each segment, track file and index goes to its own file in destDir, named by
        // RecordingFiles. fillHolesFromArchive later finds them there by those same names.
        SegmentSink index = new SegmentSink() {
            @Override public OutputStream openSegmentStream(int sNumber, String idxName) throws FileNotFoundException {
                return new FileOutputStream(new File(destDir, RecordingFiles.partFileName(sNumber, idxName)));
            }
            @Override public OutputStream openTrackStream(int sNumber, String pid, String idxName) throws FileNotFoundException {
                return new FileOutputStream(new File(destDir, RecordingFiles.mediaFileName(sNumber, pid, idxName)));
            }
            @Override public OutputStream openIndexStream(String trackId) throws FileNotFoundException {
                return new FileOutputStream(new File(destDir, RecordingFiles.indexFileName(trackId)));
            }
            @Override public long availableBytes() { return -1L; }
        };

        // Same deadline rule as downloadHoleTs: three times the span, at least 600000 ms.
        long expiresAt = System.currentTimeMillis() + Math.max(3L * duration, 600_000L);
        SegmentLoader.Result result = new SegmentLoader(
                new LoadOptions(expiresAt, duration, true, Long.MAX_VALUE, 0L, 0, ArrayUtils.toList(ActionHelper.createSlots(4)), 0L, 432),
                new ArchiveSource(channel, rec.title, requestStart, hole.toMs),
                (DataFetcher) MediaRequestUtilsKt.getDispatcher().getValue(),
                index,
                new DownloadListener() {
                    @Override public void onLog(String text) {}
                    @Override public void onProgress(int itemsCount, long totalBytesDone, long remainingMillis) {}
                    @Override public void onError(String contentType, String message) {}
                    @Override public void onHole(long startOffset, long length, long duration, String message) {}
                },
                32
        ).fetch();

        // A result is returned only if it completed, was segmented and left a non-empty video index.
        return result.reason == FinishReason.Ended
                && result.segmented
                && new File(destDir, RecordingFiles.indexFileName("v")).length() > 0L
                ? result : null;
    }

    /**
     * The index with the pieces put in at media position atMs: after the entries that end by then.
     * The first media piece and the entry after the pieces start a discontinuity ('D'); 'I'
     * entries (initialization sections) take no time.
     */
    public static List<SegmentEntry> insertAt(List<SegmentEntry> index, long atMs, List<SegmentEntry> pieces) {
        // The result is a new list; neither input list is changed.
        ArrayList<SegmentEntry> out = new ArrayList<>(index.size() + pieces.size());
        long position = 0L;
        int i = 0;
        // Copies leading entries while the running position plus the entry's duration stays within
        // atMs. With durations 4000, 4000, 4000 and atMs 9000, the first two entries are copied
        // (they end at 4000 and 8000) and the pieces go before the third (which would end at
        // 12000). If atMs is 0 and the first entry has a duration, the pieces go first; if atMs is
        // past the total, they go at the end.
        while (i < index.size() && position + index.get(i).durationMs <= atMs) {
            position += index.get(i).durationMs;
            out.add(index.get(i));
            i++;
        }
        // marked becomes true at the first media piece, so only that piece gets the 'D' flag; 'I'
        // pieces before it pass through unchanged.
        boolean marked = false;
        for (SegmentEntry e : pieces) {
            boolean media = e.flags.indexOf('I') < 0;
            // 'D' is appended only when it is missing, so flags never hold it twice; the entry is
            // rebuilt with all other fields unchanged.
            out.add(media && !marked && e.flags.indexOf('D') < 0 ? new SegmentEntry(e.index, e.offset, e.length, e.durationMs, e.flags + "D") : e);
            marked |= media;
        }
        // The first original entry after the pieces also gets 'D', marking the return to the
        // recorded stream. When the pieces land at the end, there is no such entry and nothing is
        // marked.
        if (i < index.size()) {
            SegmentEntry next = index.get(i);
            out.add(next.flags.indexOf('D') < 0 ? new SegmentEntry(next.index, next.offset, next.length, next.durationMs, next.flags + "D") : next);
            i++;
        }
        while (i < index.size()) out.add(index.get(i++));
        return out;
    }

    public static void logLine(String recordingId, String message) {
        // Each message is prefixed with the local time as HH:mm:ss, then handed to the store as an
        // update of the recording.
        String line = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()) + " " + message;
        RecordingStore.updateAndFind(new FilterFunction2(line, 2), recordingId);
    }

    /**
     * Rewrites a TS recording into a temporary file, splicing the downloaded
     * hole pieces in at their byte offsets with shifted timestamps, then
     * replaces the original with it.
     */
    public static void patchHoles(String recordingId, String recordingPath, String trackId,
                                  ArrayList downloaded) throws IOException {
        // The recording may have been deleted while the holes downloaded; then nothing is done.
        Recording watched = RecordingStore.findById(recordingId);
        if (watched == null) return;
        FileStore files = RecordingFiles.getRecordingFiles(recordingPath);
        // The whole recording is rewritten as a copy, so there must be room for its size plus the
        // minimum free reserve. A negative value from the store skips the check.
        long available = files.availableBytes();
        if (available >= 0L) {
            if (available < RecordingManager.getMinFreeBytes() + watched.sizeBytes) {
                logLine(recordingId, "no room to fill the holes");
                return;
            }
        }
        // The copy is built in a new folder next to the original, named from trackId with
        // ".patched" and made unique by the store.
        String tempPath = files.createUniqueFolder(trackId + ".patched");
        // The writer fills the temporary folder; the reader walks the original part files in the
        // trackId folder. Both take the video extension as their part-file name argument.
        ChunkWriter recorded = new ChunkWriter(files, tempPath, watched.videoExt);
        HoleReader archive = new HoleReader(files, trackId, watched.videoExt);
        // The last PTS and PCR seen in the output, or -1 if none yet. copyChunks and the splice
        // loop both read and update them.
        LongBox ptsOf = new LongBox();
        ptsOf.value = -1L;
        LongBox pcrOf = new LongBox();
        pcrOf.value = -1L;
        // The buffer holds exactly 5000 TS packets (940000 bytes), which matches the 940000 and
        // 1880000 limits used when reading.
        byte[] buf = new byte[188 * 5000];
        try {
            try {
                // Each entry pairs a hole with its downloaded file. The caller passes them in
                // ascending atByte order, which the forward-only reader needs.
                for (Object o : downloaded) {
                    Pair3 pair = (Pair3) o;
                    Hole hole = (Hole) pair.first;
                    // Copies the original up to the hole's byte offset, so the piece is inserted
                    // exactly there.
                    copyChunks(archive, buf, recorded, ptsOf, pcrOf, hole.atByte);

                    // splice in the downloaded piece with its timestamps shifted to follow ours
                    FileInputStream in = new FileInputStream((File) pair.second);
                    // delta is set once per piece, from its first buffer, then reused for all its
                    // chunks.
                    Long delta = null;
                    try {
                        while (true) {
                            int filled = 0;
                            // Keeps reading until the buffer is full or the file ends, so every
                            // chunk except the last is a full 940000 bytes.
                            while (filled < 940000) {
                                int read = in.read(buf, filled, 940000 - filled);
                                if (read < 0) break;
                                filled += read;
                            }
                            // only whole 188-byte TS packets are written
                            int len = filled / 188 * 188;
                            // Stops at end of file, or when fewer than 188 bytes remain; those
                            // trailing bytes are left out.
                            if (len <= 0) break;
                            if (delta == null) {
                                TsTimestampPair here = TsTimestampUtil.readFirstTimestamps(len, buf);
                                long lastPts = ptsOf.value;
                                long lastPcr = pcrOf.value;
                                // The shift makes the piece start 3600 after the last written
                                // timestamp. PTS is preferred, then PCR; if neither side has a
                                // value, the piece is written unshifted. Example: last PTS 900000
                                // and piece PTS 500000 give delta 900000 + 3600 - 500000 = 403600.
                                if (lastPts >= 0L && here.pts >= 0L) delta = lastPts + 3600L - here.pts;
                                else if (lastPcr >= 0L && here.pcr >= 0L) delta = lastPcr + 3600L - here.pcr;
                                else delta = 0L;
                            }
                            // Shifts the timestamps in the chunk in place, before it is written.
                            TsTimestampUtil.writeTimestamps(delta, buf, len);
                            // Takes the last timestamps from the shifted chunk, so the next piece
                            // continues after this one.
                            TsTimestampPair after = TsTimestampUtil.readWrappedTimestamps(len, buf);
                            if (after.pts >= 0L) ptsOf.value = after.pts;
                            if (after.pcr >= 0L) pcrOf.value = after.pcr;
                            recorded.write(len, buf);
                        }
                    } catch (Throwable t) {
                        // Closes the file while keeping the original throwable as the one
                        // rethrown.
                        Closeables.closeFinally(in, t);
                        throw t;
                    }
                    in.close();
                }
                // Copies the rest of the recording after the last hole, up to the end of its
                // parts.
                copyChunks(archive, buf, recorded, ptsOf, pcrOf, Long.MAX_VALUE);
            } catch (Exception e) {
                // On failure, both streams are closed and the temporary folder is deleted, so the
                // original recording stays as it was; then the error is rethrown.
                try { InputStream in = archive.in; if (in != null) in.close(); } catch (Exception ignore) {}
                try {
                    OutputStream out = recorded.out;
                    // out is cleared before closing so the finally block below does not close it a
                    // second time.
                    recorded.out = null;
                    if (out != null) out.close();
                } catch (Exception ignore) {}
                files.deleteDir(tempPath);
                throw e;
            }
        } finally {
            // Runs on both paths. On success, this is where the last part file is flushed and
            // closed.
            try { InputStream in = archive.in; if (in != null) in.close(); } catch (Exception ignore) {}
            OutputStream out = recorded.out;
            recorded.out = null;
            if (out != null) out.close();
        }

        // If the recording was deleted during the rewrite, the copy is discarded.
        if (RecordingStore.findById(recordingId) == null) {
            files.deleteDir(tempPath);
            return;
        }
        // The original folder is removed first, then the copy is renamed into its place. If the
        // rename fails, the copy's own name is stored as the recording's folder.
        files.deleteDir(trackId);
        String finalName = files.rename(tempPath, trackId) ? trackId : tempPath;

        // Holes are gathered into a set, so a hole listed twice counts once in the filled time and
        // in the logged count.
        ArrayList holeList = new ArrayList<>(CollectionUtils.sizeOrDefault(downloaded, 10));
        for (Object o : downloaded) {
            holeList.add((Hole) ((Pair3) o).first);
        }
        Set holes = CollectionUtils.toSet(holeList);
        long filledMs = 0L;
        for (Hole h : (Set<Hole>) holes) filledMs += h.toMs - h.fromMs;
        // The writer is handed to the update, which can read its part count and total bytes for
        // the new files.
        Recording rec = RecordingStore.updateAndFind(new TsPatchUpdate(filledMs, holes, recorded, finalName), recordingId);
        if (rec == null) return;
        logLine(recordingId, "filled " + holes.size() + " holes from the archive");
        Recording latest = RecordingStore.findById(recordingId);
        // Writes the info file from the newest stored state, or from the update's result if the
        // lookup fails.
        RecordingFiles.writeInfoJson(latest != null ? latest : rec);
    }

    /** Writes TS data into numbered part files, starting a new part when the store's limit is reached. */
    public static final class ChunkWriter {
        public final FileStore fs;
        public final String path;
        public final String trackName;
        /**
         * Part numbering starts at 0, so the first write opens part 1.
         */
        public int segIndex;
        /**
         * Total bytes across all parts, unlike segBytes, which counts only the open part.
         */
        public long bytesWritten;
        public OutputStream out;
        public long segBytes;

        public ChunkWriter(FileStore fs, String path, String trackName) {
            this.fs = fs;
            this.path = path;
            this.trackName = trackName;
        }

        public void write(int len, byte[] buf) throws IOException {
            // A new part is opened when none is open or when this chunk would push the open part
            // past the store's quota. With a quota of 1000000 and 940000-byte chunks, each part
            // holds one chunk. A single chunk larger than the quota still goes whole into one
            // part.
            if (out == null || segBytes + len > fs.getQuota()) {
                if (out != null) out.close();
                segIndex++;
                out = fs.openOutput(path, RecordingFiles.partFileName(segIndex, trackName));
                segBytes = 0L;
            }
            out.write(buf, 0, len);
            segBytes += len;
            bytesWritten += len;
        }
    }

    /** Reads the recorded part files one after another as a single stream. */
    public static final class HoleReader {
        /**
         * Bytes delivered so far across all parts; copyChunks compares it with the target offset.
         */
        public long pos;
        public InputStream in;
        public final FileStore fs;
        public final String path;
        public final String trackName;
        public int index;

        public HoleReader(FileStore fs, String path, String trackName) {
            this.fs = fs;
            this.path = path;
            this.trackName = trackName;
            // Parts are numbered from 1, the same as ChunkWriter writes them.
            this.index = 1;
        }
    }

    /** Copies the recording up to byte {@code toByte}, or to its end. */
    public static void copyChunks(HoleReader r, byte[] buf, ChunkWriter dst,
                                  LongBox ptsOf, LongBox pcrOf, long toByte) throws IOException {
        // need is capped both by the buffer size and by the distance to toByte, so the copy stops
        // exactly at toByte. The cast to int is safe because the value never exceeds 940000.
        while (r.pos < toByte) {
            int need = (int) Math.min(940000L, toByte - r.pos);
            int read;
            // Opens the current part on demand. When a read returns nothing, it closes that part
            // and moves to the next number, so several parts read as one stream.
            while (true) {
                InputStream in = r.in;
                if (in == null) {
                    // A negative size means the part does not exist, which ends the recording;
                    // read becomes -1.
                    if (r.fs.fileSize(r.path, RecordingFiles.partFileName(r.index, r.trackName)) < 0L) {
                        read = -1;
                        break;
                    }
                    in = r.fs.openStream(0L, r.path, RecordingFiles.partFileName(r.index, r.trackName));
                    r.in = in;
                }
                read = in.read(buf, 0, need);
                if (read > 0) { r.pos += read; break; }
                in.close();
                r.in = null;
                r.index++;
            }
            // The end of all parts ends the copy early. With toByte set to Long.MAX_VALUE, this is
            // the normal way out.
            if (read <= 0) break;
            // near the splice point, remember the last timestamps to continue from
            if (toByte - r.pos < 1880000L) {
                TsTimestampPair pair = TsTimestampUtil.readWrappedTimestamps(read, buf);
                if (pair.pts >= 0L) ptsOf.value = pair.pts;
                if (pair.pcr >= 0L) pcrOf.value = pair.pcr;
            }
            // Writes only the bytes actually read, which may be fewer than need.
            dst.write(read, buf);
        }
    }

    /**
     * Fetches the holes of a recording from the channel's archive and patches
     * them into the recording, either as indexed segments or as a TS stream.
     */
    public static void fillHolesFromArchive(Channel2 channel, String recordingId) throws IOException, InterruptedException {
        // Returns quietly if the recording is gone, has no storage path or id, the channel is not
        // marked, or there are no holes.
        Recording rec = RecordingStore.findById(recordingId);
        if (rec == null) return;
        List<Hole> holes = rec.holes;
        String path = rec.storagePath;
        if (path == null) return;
        String fileName = rec.recordingId;
        if (fileName == null || !channel.isMarked || holes.isEmpty()) return;
        Iterator<Hole> iterator = holes.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // Finds the latest hole end. The empty case has already returned above, so the throw is
        // never reached.
        long lastEnd = iterator.next().toMs;
        while (iterator.hasNext()) {
            long end = iterator.next().toMs;
            if (lastEnd < end) lastEnd = end;
        }
        // give the archive time to catch up with the last hole
        long wait = lastEnd + 90000L - System.currentTimeMillis();
        if (wait > 0L) {
            Thread.sleep(Math.min(wait, 180000L));
        }
        ArrayList inArchive = new ArrayList<>();
        for (Hole hole : holes) {
            // Keeps only holes that start at or after the channel's expiry time.
            if (hole.fromMs >= channel.getExpiryMillis()) {
                inArchive.add(hole);
            }
        }
        // Sorted by byte offset, ascending; patchHoles relies on this because its reader only
        // moves forward.
        List sorted = CollectionUtils.sortedWith(inArchive,
                (o, o1) -> ComparableUtils.compare(((Hole) o).atByte, ((Hole) o1).atByte));
        if (sorted.isEmpty()) return;
        logLine(recordingId, "filling " + sorted.size() + " holes from the archive");

        if (rec.segmented) {
            String encryptionKey = rec.keyHex;
            String videoFormat = rec.videoExt;
            String audioFormat = rec.audioExt;
            // Encrypted recordings are left with their holes; the log line records this.
            if (encryptionKey != null) {
                logLine(recordingId, "holes of an encrypted recording stay");
                return;
            }
            FileStore files = RecordingFiles.getRecordingFiles(path);
            // Always "v", plus "a" only when the recording has an audio format.
            List tracks = ArraysKt.filterNotNull(new String[]{"v", audioFormat != null ? "a" : null});
            Pair3 videoPair = new Pair3("v", videoFormat);
            String audioName = audioFormat == null ? "" : audioFormat;
            // Maps each track to its file extension. A missing audio format becomes "" and is
            // never used, since "a" is then absent from tracks.
            Map formats = MapUtils.mapOf(videoPair, new Pair3("a", audioName));
            HashMap indexes = new HashMap<>();
            HashMap nextNumbers = new HashMap<>();
            // For each track, reads and parses the existing index and finds its highest segment
            // number. The next free number is that plus one, or 1 for an empty index. Numbers 1 to
            // 250 give 251.
            for (int i = 0; i < tracks.size(); i++) {
                String track = (String) tracks.get(i);
                InputStream in = files.openStream(0L, fileName, RecordingFiles.indexFileName(track));
                List entries;
                try {
                    String text = new String(ByteStreamsKt.readBytes(in), TextCharsets.DEFAULT);
                    entries = SequencesKt.toList(SequencesKt.mapNotNull(StringsKt.lineSequence(text), new SegmentLineParser()));
                } catch (Throwable t) {
                    Closeables.closeFinally(in, t);
                    throw t;
                }
                in.close();
                indexes.put(track, entries);
                Iterator entryIt = entries.iterator();
                Integer max;
                if (!entryIt.hasNext()) {
                    max = null;
                } else {
                    max = ((SegmentEntry) entryIt.next()).index;
                    while (entryIt.hasNext()) {
                        Integer number = ((SegmentEntry) entryIt.next()).index;
                        if (max.compareTo(number) < 0) {
                            max = number;
                        }
                    }
                }
                int next = max != null ? max : 0;
                next++;
                nextNumbers.put(track, next);
            }

            // A work folder per recording in the app cache, emptied first so files from an earlier
            // attempt cannot mix in.
            File work = new File(App.context.getCacheDir(), "rec-patch/".concat(recordingId));
            FilesKt.deleteRecursively(work);
            work.mkdirs();
            ArrayList filled = new ArrayList<>();
            LongBox copiedBytes = new LongBox();
            try {
                ArrayList placed = new ArrayList<>();
                for (Object o : sorted) {
                    // Only holes with a known media position can go through insertAt; the others
                    // are skipped here.
                    if (((Hole) o).atMediaMs >= 0L) {
                        placed.add(o);
                    }
                }
                // Latest hole first, so each insertion leaves the media positions of the holes
                // still to come unchanged.
                Iterator holeIt = CollectionUtils.sortedWith(placed, new SortComparator3(4)).iterator();
                int holeNo = 0;
                while (holeIt.hasNext()) {
                    Hole hole = (Hole) holeIt.next();
                    // Each hole is downloaded into its own subfolder, numbered in processing
                    // order.
                    File holeDir = new File(work, "hole" + holeNo);
                    holeNo++;
                    holeDir.mkdirs();
                    SegmentLoader.Result result = downloadHole(channel, rec, hole, holeDir);
                    long at = hole.atMediaMs;
                    // A hole the archive did not deliver is logged by its media second and
                    // skipped.
                    if (result == null) {
                        logLine(recordingId, "hole at " + at / 1000L + "s: not in the archive");
                        continue;
                    }
                    String audioGot = result.audioFormat;
                    String videoGot = result.videoFormat;
                    // Pieces whose video or audio format differs from the recording's are skipped,
                    // because their segments could not join the existing ones.
                    if (!Objects.equals(videoGot, videoFormat) || !Objects.equals(audioGot, audioFormat)) {
                        logLine(recordingId, "hole at " + at / 1000L + "s: the archive comes as "
                                + videoGot + "/" + audioGot);
                        continue;
                    }
                    for (int i = 0; i < tracks.size(); i++) {
                        String track = (String) tracks.get(i);
                        // Reads the downloaded index for this track from the hole's folder.
                        String text = FilesKt.readText(new File(holeDir, RecordingFiles.indexFileName(track)), Charsets.UTF_8);
                        List got = SequencesKt.toList(SequencesKt.mapNotNull(StringsKt.lineSequence(text), new SegmentLineParser()));
                        HashMap renumber = new HashMap<>();
                        ArrayList numbers = new ArrayList<>(CollectionUtils.sizeOrDefault(got, 10));
                        for (Object o : got) {
                            numbers.add(Integer.valueOf(((SegmentEntry) o).index));
                        }
                        // copy each downloaded segment under the next free number of the recording
                        Iterator numberIt = CollectionUtils.distinct(numbers).iterator();
                        while (numberIt.hasNext()) {
                            int fromNumber = ((Number) numberIt.next()).intValue();
                            int toNumber = ((Number) MapUtils.getValue(nextNumbers, track)).intValue();
                            nextNumbers.put(track, toNumber + 1);
                            renumber.put(fromNumber, toNumber);
                            String source = RecordingFiles.mediaFileName(fromNumber, track, (String) MapUtils.getValue(formats, track));
                            FileInputStream in = new FileInputStream(new File(holeDir, source));
                            try {
                                OutputStream out = files.openOutput(fileName,
                                        RecordingFiles.mediaFileName(toNumber, track, (String) MapUtils.getValue(formats, track)));
                                try {
                                    // Counts the copied bytes for the store update.
                                    copiedBytes.value += ByteStreamsKt.copyTo(in, out, 940000);
                                } catch (Throwable t) {
                                    Closeables.closeFinally(out, t);
                                    throw t;
                                }
                                out.close();
                            } catch (Throwable t) {
                                Closeables.closeFinally(in, t);
                                throw t;
                            }
                            in.close();
                        }
                        List old = (List) MapUtils.getValue(indexes, track);
                        ArrayList moved = new ArrayList<>(CollectionUtils.sizeOrDefault(got, 10));
                        for (SegmentEntry entry : (Iterable<SegmentEntry>) got) {
                            // Entries keep their offset, length, duration and flags; only the
                            // segment number is mapped to its new one.
                            moved.add(new SegmentEntry(((Number) MapUtils.getValue(renumber, Integer.valueOf(entry.index))).intValue(),
                                    entry.offset, entry.length, entry.durationMs, entry.flags));
                        }
                        // Splices the renumbered entries in at the hole's media position. The
                        // latest hole is processed first, so positions of earlier holes stay
                        // valid.
                        indexes.put(track, insertAt(old, at, moved));
                    }
                    // A hole counts as filled only after every track is done; its download folder
                    // is then removed.
                    filled.add(hole);
                    FilesKt.deleteRecursively(holeDir);
                }
            } catch (Throwable t) {
                // Removes the work folder before rethrowing.
                FilesKt.deleteRecursively(work);
                throw t;
            }
            FilesKt.deleteRecursively(work);
            // Index files are rewritten only when at least one hole was filled and the recording
            // still exists.
            if (filled.isEmpty()) return;
            if (RecordingStore.findById(recordingId) == null) return;
            for (int i = 0; i < tracks.size(); i++) {
                String track = (String) tracks.get(i);
                // Each track's index file is rebuilt from its updated entry list, formatted line
                // by line.
                files.writeFile(fileName, RecordingFiles.indexFileName(track),
                        CollectionUtils.joinToString((Iterable) (List) MapUtils.getValue(indexes, track), "", null, null,
                                new SegmentLineFormatter(), 30).getBytes(TextCharsets.DEFAULT));
            }
            // Adds up the time spans of the filled holes, from their start and end times.
            long filledMs = 0L;
            for (int i = 0; i < filled.size(); i++) {
                Hole hole = (Hole) filled.get(i);
                filledMs += hole.toMs - hole.fromMs;
            }
            Recording updated = RecordingStore.updateAndFind(new SegmentPatchUpdate(filled, copiedBytes, filledMs), recordingId);
            if (updated == null) return;
            logLine(recordingId, "filled " + filled.size() + " holes from the archive");
            Recording latest = RecordingStore.findById(recordingId);
            // Writes the info file from the newest stored state, falling back to the update's
            // result.
            RecordingFiles.writeInfoJson(latest != null ? latest : updated);
            return;
        }

        // TS path: each hole is downloaded to its own file, in ascending byte order.
        File work = new File(App.context.getCacheDir(), "rec-patch/".concat(recordingId));
        FilesKt.deleteRecursively(work);
        work.mkdirs();
        try {
            ArrayList downloaded = new ArrayList<>();
            Iterator holeIt = sorted.iterator();
            int holeNo = 0;
            while (holeIt.hasNext()) {
                Hole hole = (Hole) holeIt.next();
                File holeFile = new File(work, "hole" + holeNo + ".ts");
                // Only successful downloads are passed on; failures are logged by their byte
                // offset.
                if (downloadHoleTs(channel, rec, hole, holeFile)) {
                    downloaded.add(new Pair3(hole, holeFile));
                } else {
                    logLine(recordingId, "hole at " + hole.atByte + ": not in the archive");
                }
                holeNo++;
            }
            // If nothing was downloaded, the recording is not rewritten.
            if (downloaded.isEmpty()) return;
            patchHoles(recordingId, path, fileName, downloaded);
        } finally {
            // The work folder is deleted on every exit, including the early return and errors.
            FilesKt.deleteRecursively(work);
        }
    }
}
