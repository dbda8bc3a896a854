/*
 * Picks HLS media segments and parts across variant playlists and builds key-loading chunks. The
 * constructor makes separate media and key data sources from one factory and starts with an
 * InitialTrackSelection over the non-trick-play variants. getMediaChunkIterators asks
 * findSegmentPosition where each selected variant with a cached playlist should resume, then
 * flattens the remaining segments, parts and trailing parts into a ChunkSegmentIterator.
 * getChunkAvailability checks a part chunk against the latest playlist. createEncryptionKeyChunk
 * consults the shared keyCache before building a key chunk.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.upstream.TransferListener;

import android.net.Uri;
import android.util.Pair;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.util.UriUtil;
import com.google.common.primitives.Ints;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class HlsChunkSource2 {
    public final Uri[] playlistUris;
    public final MediaCache playlistTracker;
    public final ExtractorFactory playlistSource;
    public final TrackGroup trackGroup;
    public final SessionHolder extractorFactory;
    public final DataSource mediaDataSource;
    public final DataSource encryptionDataSource;
    public final Format[] variantFormats;
    public final List<Format> muxedFormats;
    public final EncryptionKeyCache keyCache = new EncryptionKeyCache();
    public com.google.android.exoplayer2.trackselection.ExoTrackSelection trackSelection;
    /**
     * Starts as an empty array; createEncryptionKeyChunk copies whatever is here into each key
     * chunk.
     */
    public byte[] encryptionIv = Defaults.EMPTY_BYTES;
    /**
     * When true, findSegmentPosition always positions from the load time instead of the previous
     * chunk's start.
     */
    public boolean isLiveWindowed;
    /**
     * The value is the TIME_UNSET constant, meaning no chunk time has been recorded yet.
     */
    public long lastChunkTimeUs = -9223372036854775807L;
    public Uri keyUri;
    public KeyChunk keyChunk;
    public boolean pendingRefresh;
    public boolean hasPendingRequest;

    public HlsChunkSource2(ExtractorFactory playlistSource, MediaCache playlistTracker, Uri[] playlistUris, Format[] variantFormats, ProviderFactory2 dataSourceFactory, TransferListener listener, SessionHolder extractorFactory, List<Format> muxedFormats) {
        this.playlistSource = playlistSource;
        this.playlistTracker = playlistTracker;
        this.playlistUris = playlistUris;
        this.variantFormats = variantFormats;
        this.extractorFactory = extractorFactory;
        this.muxedFormats = muxedFormats;
        // The media source gets the transfer listener; the key source made next does not.
        this.mediaDataSource = dataSourceFactory.createDataSource(1);
        if (listener != null) {
            this.mediaDataSource.addListener(listener);
        }
        this.encryptionDataSource = dataSourceFactory.createDataSource(3);
        this.trackGroup = new TrackGroup(variantFormats);
        // Trick-play variants are left out of the initial selection.
        ArrayList<Integer> initialTrackIndices = new ArrayList<>();
        for (int i = 0; i < playlistUris.length; i++) {
            if ((variantFormats[i].roleFlags & 16384) == 0) {
                initialTrackIndices.add(Integer.valueOf(i));
            }
        }
        TrackGroup group = this.trackGroup;
        int[] trackIndices = Ints.toArray(initialTrackIndices);
        InitialTrackSelection initialSelection = new InitialTrackSelection(group, trackIndices);
        // Requires at least one non-trick-play variant, since trackIndices[0] is read; the first
        // such variant becomes the selected index.
        initialSelection.selectedIndex = initialSelection.indexOf(group.getFormat(trackIndices[0]));
        this.trackSelection = initialSelection;
    }

    public final MediaChunkIterator[] getMediaChunkIterators(HlsSegmentChunk previous, long loadPositionUs) {
        // -1 when there is no previous chunk, so every track counts as a switch and positioning
        // starts from time.
        int previousIndex = previous == null ? -1 : this.trackGroup.indexOf(previous.trackFormat);
        int length = this.trackSelection.length();
        MediaChunkIterator[] mediaChunkIterators = new MediaChunkIterator[length];
        for (int i = 0; i < length; i++) {
            int trackIndex = this.trackSelection.getIndexInTrackGroup(i);
            Uri playlistUrl = this.playlistUris[trackIndex];
            // Variants whose playlist is not cached yet get an empty iterator rather than a load.
            if (!this.playlistTracker.isCached(playlistUrl)) {
                mediaChunkIterators[i] = MediaChunkIterator.EMPTY;
            } else {
                HlsMediaPlaylist playlist = this.playlistTracker.startReadWrite(false, playlistUrl);
                playlist.getClass();
                // Playlist start in the period is its startTimeUs minus the tracker's getCacheSize
                // value.
                long startOfPlaylistInPeriodUs = playlist.startTimeUs - this.playlistTracker.getCacheSize();
                Pair<Long, Integer> segmentNumAndPartIndex = findSegmentPosition(previous, trackIndex != previousIndex, playlist, startOfPlaylistInPeriodUs, loadPositionUs);
                long segmentOffset = segmentNumAndPartIndex.first.longValue();
                int partOffset = segmentNumAndPartIndex.second.intValue();
                long segmentOffsetBase = playlist.mediaSequence;
                List segments = playlist.trailingParts;
                List chunks = playlist.segments;
                // Converts a media sequence number to a list index; with mediaSequence 100 and
                // segment 103 the offset is 3.
                int chunkOffset = (int) (segmentOffset - segmentOffsetBase);
                // An offset equal to the segment count is allowed, leaving only trailing parts;
                // anything below 0 or above it yields an empty list.
                if (chunkOffset < 0 || chunks.size() < chunkOffset) {
                    chunks = ArrayBackedList.EMPTY;
                } else {
                    ArrayList allSegments = new ArrayList<>();
                    if (chunkOffset < chunks.size()) {
                        // -1 means whole segments; 0 takes the whole current segment, a higher
                        // value takes its parts from that index on, and either way that segment is
                        // then skipped.
                        if (partOffset != -1) {
                            HlsMediaPlaylist.Segment trackedSegment = (HlsMediaPlaylist.Segment) chunks.get(chunkOffset);
                            if (partOffset == 0) {
                                allSegments.add(trackedSegment);
                            } else if (partOffset < trackedSegment.parts.size()) {
                                allSegments.addAll(trackedSegment.parts.subList(partOffset, trackedSegment.parts.size()));
                            }
                            chunkOffset++;
                        }
                        allSegments.addAll(chunks.subList(chunkOffset, chunks.size()));
                        // After the full segments, trailing parts are taken from the first one.
                        partOffset = 0;
                    }
                    // Trailing parts exist only in playlists with a part target duration; when the
                    // offset equals the segment count, partOffset still holds the index from
                    // findSegmentPosition.
                    if (playlist.partTargetDurationUs != -9223372036854775807L) {
                        if (partOffset == -1) {
                            partOffset = 0;
                        }
                        if (partOffset < segments.size()) {
                            allSegments.addAll(segments.subList(partOffset, segments.size()));
                        }
                    }
                    chunks = Collections.unmodifiableList(allSegments);
                }
                // The iterator adds the playlist start to each item's relative time.
                mediaChunkIterators[i] = new ChunkSegmentIterator(startOfPlaylistInPeriodUs, chunks);
            }
        }
        return mediaChunkIterators;
    }

    // Returns 0 for a preload part, 1 when the chunk is published or unknown, 2 when it is not.
    public final int getChunkAvailability(HlsSegmentChunk chunk) {
        int partIndex = chunk.partIndex;
        // Chunks that are whole segments, with partIndex -1, count as available.
        if (partIndex != -1) {
            HlsMediaPlaylist playlist = this.playlistTracker.startReadWrite(false, this.playlistUris[this.trackGroup.indexOf(chunk.trackFormat)]);
            playlist.getClass();
            List chunks = playlist.segments;
            // A negative offset means the segment has left the playlist, and the chunk falls
            // through to 1.
            int chunkOffset = (int) (chunk.chunkIndex - playlist.mediaSequence);
            if (chunkOffset >= 0) {
                List segments;
                if (chunkOffset < chunks.size()) {
                    segments = ((HlsMediaPlaylist.Segment) chunks.get(chunkOffset)).parts;
                } else {
                    // Past the last full segment, the part index refers to the trailing parts.
                    segments = playlist.trailingParts;
                }
                if (partIndex < segments.size()) {
                    HlsMediaPlaylist.Part segment = (HlsMediaPlaylist.Part) segments.get(partIndex);
                    if (segment.isPreload) {
                        return 0;
                    }
                    Uri initUri = Uri.parse(UriUtil.resolve(playlist.baseUri, segment.url));
                    // The part is available only if its resolved URL still matches what the chunk
                    // loaded.
                    if (Defaults.areEqual(initUri, chunk.dataSpec.uri)) {
                        return 1;
                    }
                }
                // A part index beyond the list, or a changed URL, gives 2.
                return 2;
            }
        }
        return 1;
    }

    public final Pair<Long, Integer> findSegmentPosition(HlsSegmentChunk previous, boolean switchingTrack, HlsMediaPlaylist playlist, long startOfPlaylistInPeriodUs, long nowPeriodUs) {
        // Staying on the same track resumes from the previous chunk: once loaded, a whole segment
        // moves to nextChunkIndex and a part moves to the next part (chunk 57 part 2 becomes 57
        // part 3); an unfinished chunk is retried as is.
        if (previous != null && !switchingTrack) {
            if (previous.loadCompleted) {
                return new Pair<>(Long.valueOf(previous.partIndex == -1 ? previous.nextChunkIndex() : previous.chunkIndex), Integer.valueOf(previous.partIndex != -1 ? previous.partIndex + 1 : -1));
            }
            return new Pair<>(Long.valueOf(previous.chunkIndex), Integer.valueOf(previous.partIndex));
        }
        long endOfPlaylistInPeriodUs = playlist.durationUs + startOfPlaylistInPeriodUs;
        List parts = playlist.trailingParts;
        // Time is the load position when there is no previous chunk or the window is live;
        // otherwise the previous chunk's start.
        long nowInPlaylistUs = previous == null || this.isLiveWindowed ? nowPeriodUs : previous.startTimeUs;
        // An ended playlist, or a time before its end, is searched; a live playlist already passed
        // jumps to the segment after the last listed one.
        if (playlist.hasEndTag || nowInPlaylistUs < endOfPlaylistInPeriodUs) {
            List segments = playlist.segments;
            long nowInPlaylistUs2 = nowInPlaylistUs - startOfPlaylistInPeriodUs;
            int segmentIndex = Defaults.binarySearchFloor(segments, Long.valueOf(nowInPlaylistUs2), !this.playlistTracker.isReadOnly() || previous == null);
            // The list index becomes a media sequence number; index -1 gives mediaSequence minus
            // 1.
            long segmentNumber = segmentIndex + playlist.mediaSequence;
            int partIndex = -1;
            if (segmentIndex >= 0) {
                HlsMediaPlaylist.Segment segment = (HlsMediaPlaylist.Segment) segments.get(segmentIndex);
                // Inside the found segment its own parts are scanned; past its end the trailing
                // parts are scanned instead.
                List parts2 = nowInPlaylistUs2 < segment.relativeStartTimeUs + segment.durationUs ? segment.parts : parts;
                int i = 0;
                while (true) {
                    if (i >= parts2.size()) {
                        break;
                    }
                    HlsMediaPlaylist.Part part = (HlsMediaPlaylist.Part) parts2.get(i);
                    // Parts ending at or before the time are skipped; the first part still running
                    // decides the result.
                    if (nowInPlaylistUs2 >= part.relativeStartTimeUs + part.durationUs) {
                        i++;
                    } else {
                        // Only an independent part sets a part index, and a trailing part adds 1
                        // because those parts belong to the segment after the last full one.
                        if (part.isIndependent) {
                            segmentNumber += parts2 == parts ? 1L : 0L;
                            partIndex = i;
                        }
                        break;
                    }
                }
            }
            return new Pair<>(Long.valueOf(segmentNumber), Integer.valueOf(partIndex));
        }
        return new Pair<>(Long.valueOf(playlist.mediaSequence + playlist.segments.size()), -1);
    }

    // Returns null when the key is already cached; the cached entry is moved to the end.
    public final EncryptedMediaChunk createEncryptionKeyChunk(int variantIndex, Uri keyUri, boolean isAescContent) {
        if (keyUri == null) {
            return null;
        }
        // Removing and putting the key back leaves its bytes in the cache unchanged.
        byte[] keyBytes = (byte[]) ((LruMap) this.keyCache.target).remove(keyUri);
        if (keyBytes != null) {
            byte[] keyBytes2 = (byte[]) ((LruMap) this.keyCache.target).put(keyUri, keyBytes);
            return null;
        }
        Map<String, String> emptyMap = Collections.EMPTY_MAP;
        // The request starts at position 0 with length -1, meaning the whole key resource is read.
        DataSpec dataSpec = new DataSpec(keyUri, 1, null, emptyMap, 0L, -1L, null, 1);
        DataSource dataSource = this.encryptionDataSource;
        if (isAescContent) {
            // SAMPLE-AES keys go through the wrapper so a failed key load does not throw from open
            // or read.
            dataSource = new SampleAesKeyDataSource(dataSource);
        }
        Format format = this.variantFormats[variantIndex];
        int trackSelectionReason = this.trackSelection.getSelectionReason();
        Object trackSelectionData = this.trackSelection.getSelectionData();
        byte[] streamKeyIv = this.encryptionIv;
        // The key chunk takes the variant's format and the current selection's reason and data,
        // with both time bounds left unset.
        EncryptedMediaChunk mediaChunk = new EncryptedMediaChunk(dataSource, dataSpec, 3, format, trackSelectionReason, trackSelectionData, -9223372036854775807L, -9223372036854775807L);
        if (streamKeyIv == null) {
            streamKeyIv = Defaults.EMPTY_BYTES;
        }
        // The IV travels in the chunk's inherited buffer field, falling back to an empty array
        // when none is set.
        mediaChunk.buffer = streamKeyIv;
        return mediaChunk;
    }
}
