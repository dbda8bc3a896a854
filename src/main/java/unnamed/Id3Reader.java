/*
 * Turns ID3 tags carried in stream payloads into metadata samples, one sample per complete tag.
 * packetStarted arms a sample only when flag bit 4 is set. consume collects the ten-byte header to
 * learn the tag's full size, then forwards bytes to the track. packetFinished commits the sample
 * once exactly that many bytes were written and a timestamp is known. createTracks must run before
 * consume or packetFinished.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Log;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.TrackOutput;

import com.google.android.exoplayer2.Format;


public final class Id3Reader implements ElementaryStreamReader {

    private static final int ID3_HEADER_LENGTH = 10;
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Collects the header across calls, because it can arrive split over several payloads.
     */
    public final ParsableByteArray id3Header;

    public TrackOutput id3Output;
    /**
     * Timestamp of the current tag. It stays TIME_UNSET until a packet supplies one, and seek
     * resets it.
     */
    public long sampleTimeUs;
    /**
     * Full tag length including the header. It is 0 until the header is complete.
     */
    public int sampleSize;
    public int sampleBytesWritten;
    public boolean writingSample;

    public Id3Reader() {
        id3Header = new ParsableByteArray(ID3_HEADER_LENGTH);
        sampleTimeUs = TIME_UNSET;
    }

    @Override
    public void seek() {
        writingSample = false;
        sampleTimeUs = TIME_UNSET;
    }

    @Override
    public void consume(ParsableByteArray data) {
        Assertions.i(id3Output);
        if (!writingSample) {
            return;
        }

        int bytesAvailable = data.bytesLeft();
        if (sampleBytesWritten < ID3_HEADER_LENGTH) {
            // We're still reading the ID3 header.
            int headerBytesAvailable = Math.min(bytesAvailable, ID3_HEADER_LENGTH - sampleBytesWritten);
            // The copy does not advance data, so the same bytes are still forwarded to the track
            // below.
            System.arraycopy(data.getData(), data.getPosition(), id3Header.getData(), sampleBytesWritten,
                    headerBytesAvailable);
            if (sampleBytesWritten + headerBytesAvailable == ID3_HEADER_LENGTH) {
                id3Header.setPosition(0);
                // The header has to start with the bytes 'I', 'D', '3'.
                if (73 != id3Header.readUnsignedByte()
                        || 68 != id3Header.readUnsignedByte()
                        || 51 != id3Header.readUnsignedByte()) {
                    Log.w("Id3Reader", "Discarding invalid ID3 tag");
                    writingSample = false;
                    return;
                }
                id3Header.skipBytes(3); // version, flags
                // The synchsafe size excludes the header, so ten is added. Example: 500 gives a
                // sampleSize of 510.
                sampleSize = id3Header.readSynchSafeInt() + ID3_HEADER_LENGTH;
            }
        }

        int bytesToWrite = Math.min(bytesAvailable, sampleSize - sampleBytesWritten);
        id3Output.sampleData(data, bytesToWrite);
        sampleBytesWritten += bytesToWrite;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        // 5 is ExoPlayer's metadata track type.
        id3Output = extractorOutput.track(idGenerator.getTrackId(), 5);
        Format.Builder formatBuilder = new Format.Builder();
        formatBuilder.setId(idGenerator.getFormatId());
        formatBuilder.setSampleMimeType("application/id3");
        id3Output.format(formatBuilder.build());
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        // Packets without flag bit 4 are ignored, and a sample already in progress is left as it
        // is.
        if ((flags & 4) == 0) {
            return;
        }
        writingSample = true;
        // A packet with no time keeps the previous timestamp.
        if (pesTimeUs != TIME_UNSET) {
            sampleTimeUs = pesTimeUs;
        }
        sampleSize = 0;
        sampleBytesWritten = 0;
    }

    @Override
    public void packetFinished() {
        Assertions.i(id3Output);
        // Only a fully written tag is committed. A partial or empty one stays pending.
        if (!writingSample || sampleSize == 0 || sampleBytesWritten != sampleSize) {
            return;
        }
        if (sampleTimeUs != TIME_UNSET) {
            // Flag 1 marks a key frame. Without a timestamp the bytes are already written, but no
            // sample is committed.
            id3Output.sampleMetadata(sampleTimeUs, 1, sampleSize, 0, null);
        }
        // The next tag needs a new packetStarted.
        writingSample = false;
    }
}
