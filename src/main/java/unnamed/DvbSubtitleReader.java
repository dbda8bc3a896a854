/*
 * Turns DVB subtitle packets from a transport stream into samples on one track per subtitle
 * description. The extractor calls createTracks first; then, for each packet, packetStarted, then
 * consume for each payload chunk, then packetFinished. started, sectionsLeft, bytesWritten and
 * timeUs carry state across those calls. A packet is kept only if its first two payload bytes are
 * 32 and 0; its remaining bytes go unchanged to every output and are committed as one sample when
 * the packet ends with a known time.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import com.google.android.exoplayer2.Format;

import java.util.Collections;
import java.util.List;

public final class DvbSubtitleReader implements ElementaryStreamReader {
    /**
     * Bytes written to each output in the current packet, not summed over outputs; it becomes the
     * sample size.
     */
    public int bytesWritten;
    /**
     * How many of the two leading check bytes are still to be read: 2 after packetStarted, 0 once
     * both have matched.
     */
    public int sectionsLeft;
    public final List<TsPayloadReader.DvbSubtitleInfo> subtitleInfos;
    public boolean started;
    /**
     * -9223372036854775807 marks no time, and packetFinished commits nothing while timeUs holds
     * it. Because packetStarted overwrites timeUs only with a known time, a packet without one
     * reuses the previous packet's time.
     */
    public long timeUs;
    public final TrackOutput[] outputs;

    public DvbSubtitleReader(List<TsPayloadReader.DvbSubtitleInfo> subtitleInfos) {
        this.subtitleInfos = subtitleInfos;
        this.outputs = new TrackOutput[subtitleInfos.size()];
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public void seek() {
        // Drops any packet in progress and forgets the last time, so a packet after a seek that
        // arrives without a time writes no sample.
        this.started = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public void consume(ParsableByteArray parsableByteArray) {
        if (!this.started) {
            return;
        }
        // Each check byte is read only while it is still expected; after both have matched, whole
        // chunks pass straight through. For example, a chunk of 32, 0, then ten data bytes
        // consumes both check bytes and writes 10.
        if (this.sectionsLeft != 2 || startsSection(parsableByteArray, 32)) {
            if (this.sectionsLeft != 1 || startsSection(parsableByteArray, 0)) {
                int position = parsableByteArray.getPosition();
                int bytesLeft = parsableByteArray.bytesLeft();
                for (TrackOutput trackOutput : this.outputs) {
                    // The position is rewound before each output, so every track receives the same
                    // bytes.
                    parsableByteArray.setPosition(position);
                    trackOutput.sampleData(parsableByteArray, bytesLeft);
                }
                this.bytesWritten += bytesLeft;
            }
        }
    }

    private boolean startsSection(ParsableByteArray parsableByteArray, int i) {
        // An empty chunk leaves sectionsLeft as it was, so the same byte is checked at the start
        // of the next chunk.
        if (parsableByteArray.bytesLeft() == 0) {
            return false;
        }
        // A wrong byte ends the packet: with started false, consume ignores the rest and
        // packetFinished writes no sample. sectionsLeft still counts down.
        if (parsableByteArray.readUnsignedByte() != i) {
            this.started = false;
        }
        this.sectionsLeft--;
        return this.started;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idSequence) {
        // outputs starts filled with nulls, so this must run before a started packet reaches
        // consume or packetFinished.
        for (int i = 0; i < this.outputs.length; i++) {
            TsPayloadReader.DvbSubtitleInfo namedBlob = this.subtitleInfos.get(i);
            idSequence.generateNewId();
            TrackOutput track = extractorOutput.track(idSequence.getTrackId(), 3);
            Format.Builder builder = new Format.Builder();
            builder.setId(idSequence.getFormatId());
            builder.setSampleMimeType("application/dvbsubs");
            builder.setInitializationData(Collections.singletonList(namedBlob.initializationData));
            builder.setLanguage(namedBlob.language);
            track.format(builder.build());
            this.outputs[i] = track;
        }
    }

    @Override
    public void packetFinished() {
        if (this.started) {
            if (this.timeUs != -9223372036854775807L) {
                for (TrackOutput trackOutput : this.outputs) {
                    TrackOutput trackOutput2 = trackOutput;
                    long j = this.timeUs;
                    int i = this.bytesWritten;
                    // Commits the sample with time timeUs, flags 1, size bytesWritten, offset 0
                    // and no encryption data.
                    trackOutput2.sampleMetadata(j, 1, i, 0, null);
                }
            }
            this.started = false;
        }
    }

    @Override
    public void packetStarted(long j, int i) {
        // Packets whose flags lack the 4 bit return at once and reset no state, so their payload
        // is ignored.
        if ((i & 4) == 0) {
            return;
        }
        this.started = true;
        if (j != -9223372036854775807L) {
            this.timeUs = j;
        }
        this.bytesWritten = 0;
        this.sectionsLeft = 2;
    }
}
