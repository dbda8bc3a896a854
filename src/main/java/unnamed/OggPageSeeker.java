/*
 * Drives seeking in an Ogg stream as a state machine advanced by repeated read calls. State 0
 * records the first page and jumps near the end; state 1 scans to the last page to learn the total
 * granule count; seekTo starts state 2, a bisection over bytes guided by page granules; state 3
 * steps page by page; state 4 is idle. Each read returns a byte position for the caller to
 * continue from, -1 when idle, or a negative value encoding the granule reached.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekPoint;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageSeeker implements Seeker {
    public long firstPagePosition;
    public long targetGranule;
    public long searchStart;
    public long searchEnd;
    public long granuleAtSearchStart;
    public long lastGranule;
    public final TrackFormat streamInfo;
    public final long startOffset;
    public final long endOffset;
    public int state;
    public long totalSamples;
    public final OggPageReader pageReader;

    public OggPageSeeker(TrackFormat streamInfo, long startOffset, long endOffset, long streamLength, long granuleCount, boolean totalsKnown) {
        // Requires a non-negative start and an end beyond it.
        Assertions.f(startOffset >= 0 && endOffset > startOffset);
        this.streamInfo = streamInfo;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        // When the stream length equals the payload range, or totalsKnown is set, the passed
        // granule count is used and no scan is needed; otherwise the first read starts scanning.
        if (streamLength == endOffset - startOffset || totalsKnown) {
            this.totalSamples = granuleCount;
            this.state = 4;
        } else {
            this.state = 0;
        }
        this.pageReader = new OggPageReader();
    }

    @Override
    public final long read(ExtractorInput extractorInput) throws IOException {
        int state = this.state;
        long endOffset = this.endOffset;
        OggPageReader reader = this.pageReader;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        if (state == 4) {
                            return -1L;
                        }
                        Assertions.fail();
                        return 0L;
                    }
                } else {
                    long position;
                    // A collapsed range ends bisection, and the linear stepping stage takes over.
                    if (this.searchStart == this.searchEnd) {
                        position = -1L;
                    } else {
                        long startPosition = extractorInput.getPosition();
                        // If no page is found before searchEnd, the caller restarts from
                        // searchStart; if the input is already there, no page exists in range.
                        if (!reader.skipToNextPage(extractorInput, this.searchEnd)) {
                            position = this.searchStart;
                            if (position == startPosition) {
                                ParseFailure.raise("No ogg page can be found.");
                                return 0L;
                            }
                        } else {
                            reader.populate(extractorInput, false);
                            extractorInput.resetPeekPosition();
                            long target = this.targetGranule;
                            long granule = reader.granulePosition;
                            long granuleDistance = target - granule;
                            int pageSize = reader.headerSize + reader.bodySize;
                            // A target up to 72000 granules past this page is close enough to
                            // finish by stepping. For example, a target of 500000 against a page
                            // at 450000 ends bisection.
                            if (0L <= granuleDistance && granuleDistance < 72000L) {
                                position = -1L;
                            } else {
                                // A page past the target lowers the end to this page's start;
                                // otherwise the start moves beyond this page.
                                if (granuleDistance < 0L) {
                                    this.searchEnd = startPosition;
                                    this.lastGranule = granule;
                                } else {
                                    this.searchStart = extractorInput.getPosition() + pageSize;
                                    this.granuleAtSearchStart = reader.granulePosition;
                                }
                                long end = this.searchEnd;
                                position = this.searchStart;
                                // With under 100000 bytes left, the range collapses to its start.
                                // That start is returned, so the next call ends bisection and
                                // steps from there.
                                if (end - position < 100000L) {
                                    this.searchEnd = position;
                                } else {
                                    // Interpolates by bytes per granule from one page back, or two
                                    // when the target lies behind, then clamps into the range.
                                    // Example: range 0..1000000, granules 0..2000000, distance
                                    // 500000, base 300000 give 300000 + 250000 = 550000.
                                    long backOffset = pageSize * (granuleDistance <= 0L ? 2L : 1L);
                                    long estimateBase = extractorInput.getPosition() - backOffset;
                                    long rangeEnd = this.searchEnd;
                                    long rangeStart = this.searchStart;
                                    position = Defaults.constrain((rangeEnd - rangeStart) * granuleDistance / (this.lastGranule - this.granuleAtSearchStart) + estimateBase, rangeStart, rangeEnd - 1L);
                                }
                            }
                        }
                    }
                    // -1 switches to stepping; any other value is handed back as the next
                    // position.
                    if (position != -1L) {
                        return position;
                    }
                    this.state = 3;
                }
                // Peeks and skips pages until one lies past the target, then resets the peek so
                // input rests at that page. The result is -(granule + 2), using the last page not
                // past the target; the +2 keeps granule 0 at -2, distinct from -1.
                while (true) {
                    reader.skipToNextPage(extractorInput, -1L);
                    reader.populate(extractorInput, false);
                    if (reader.granulePosition > this.targetGranule) {
                        extractorInput.resetPeekPosition();
                        this.state = 4;
                        return -(this.granuleAtSearchStart + 2L);
                    }
                    extractorInput.skipFully(reader.headerSize + reader.bodySize);
                    this.searchStart = extractorInput.getPosition();
                    this.granuleAtSearchStart = reader.granulePosition;
                }
            }
        } else {
            // On the first call, remembers where the first page starts, then jumps to 65307 bytes
            // before endOffset if that lies ahead; otherwise it scans from here.
            long position = this.firstPagePosition = extractorInput.getPosition();
            this.state = 1;
            long lastPageSearchStart = endOffset - 65307L;
            if (lastPageSearchStart > position) {
                return lastPageSearchStart;
            }
        }
        // Clearing the reader first keeps a stale page from satisfying the checks below.
        reader.type = 0;
        reader.granulePosition = 0L;
        reader.segmentCount = 0;
        reader.headerSize = 0;
        reader.bodySize = 0;
        if (reader.skipToNextPage(extractorInput, -1L)) {
            reader.populate(extractorInput, false);
            extractorInput.skipFully(reader.headerSize + reader.bodySize);
            long lastGranuleFound = reader.granulePosition;
            // Stepping stops at a page with type bit 4 set, when no page follows, at endOffset, or
            // when populate fails; lastGranuleFound ends holding the last complete page's granule.
            while ((reader.type & 4) != 4 && reader.skipToNextPage(extractorInput, -1L) && extractorInput.getPosition() < endOffset && reader.populate(extractorInput, true)) {
                int pageSize = reader.headerSize + reader.bodySize;
                try {
                    extractorInput.skipFully(pageSize);
                } catch (EOFException e) {
                    break;
                }
                lastGranuleFound = reader.granulePosition;
            }
            // A known total enables the seek map; returning firstPagePosition sends the caller
            // back to the first page.
            this.totalSamples = lastGranuleFound;
            this.state = 4;
            return this.firstPagePosition;
        }
        Strings2.throwEof();
        return 0L;
    }

    @Override
    public final SeekMap createSeekMap() {
        // With a zero total no map is offered, which also keeps the divisions below away from
        // zero.
        if (this.totalSamples != 0) {
            final class OggSeekMap implements SeekMap {
                @Override
                public final boolean isSeekable() {
                    return true;
                }

                @Override
                public final long getDurationUs() {
                    OggPageSeeker seeker = OggPageSeeker.this;
                    // Samples are scaled to microseconds by the sample rate; for example, 4410000
                    // samples at 44100 Hz give 100000000 µs.
                    return (seeker.totalSamples * 1000000) / seeker.streamInfo.sampleRate;
                }

                @Override
                public final SeekPoints getSeekPoints(long j) {
                    OggPageSeeker seeker = OggPageSeeker.this;
                    // Converts time to a granule, maps it linearly to a byte offset, backs off
                    // 30000 bytes, and clamps into the range. Example: range 0..1000000 with
                    // 1000000 total samples and granule 500000 gives 470000.
                    long b = (seeker.streamInfo.sampleRate * j) / 1000000;
                    long j2 = seeker.startOffset;
                    long l = Defaults.constrain((((seeker.endOffset - j2) * b) / seeker.totalSamples) + j2 + (-30000), j2, seeker.endOffset - 1);
                    SeekPoint seekPoint = new SeekPoint(j, l);
                    return new SeekPoints(seekPoint, seekPoint);
                }
            }
            return new OggSeekMap();
        }
        return null;
    }

    @Override
    public final void seekTo(long j) {
        // The target is clamped to [0, totalSamples - 1], and the search covers the whole payload,
        // with granules 0 and totalSamples assumed at its ends.
        this.targetGranule = Defaults.constrain(j, 0L, this.totalSamples - 1);
        this.state = 2;
        this.searchStart = this.startOffset;
        this.searchEnd = this.endOffset;
        this.granuleAtSearchStart = 0L;
        this.lastGranule = this.totalSamples;
    }
}
