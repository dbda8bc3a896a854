/*
 * Reads a raw AC-3 elementary stream as an ExoPlayer extractor. sniff skips any leading ID3 tags,
 * then requires four AC-3 frames in a row, each found by its sync word and stepped over by its
 * computed size, within 8192 bytes of searching. init exposes the single track of an Ac3Reader
 * with a constant seek map. read feeds fixed-size chunks to that reader, opening one packet before
 * the first chunk and again after each seek.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class AudioExtractor implements Extractor {
    public final Ac3Reader reader = new Ac3Reader(null);
    /**
     * Reused read buffer sized to one maximum-size packet.
     */
    public final ParsableByteArray sampleData = new ParsableByteArray(MAX_PACKET_SIZE);
    /**
     * Set once the reader has been told a packet started. seek clears it so the next read opens a
     * new packet.
     */
    public boolean startedPacket;

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // The ten-byte scratch holds an ID3 header while tags are skipped, and later the first six
        // bytes of each candidate frame.
        ParsableByteArray scratch = new ParsableByteArray(ID3_HEADER_LENGTH);
        int totalSkip = 0;
        while (true) {
            ((DefaultExtractorInput) input).peekFully(scratch.getData(), 0, ID3_HEADER_LENGTH, false);
            scratch.setPosition(0);
            // 0x494433 is "ID3" in three ASCII bytes. After it come two version bytes and one
            // flags byte, then the synchsafe tag size. Example: size 1000 adds 1010 to totalSkip.
            if (scratch.readUnsignedInt24() == ID3_TAG) {
                scratch.skipBytes(3);
                int length = scratch.readSynchSafeInt();
                totalSkip += length + ID3_HEADER_LENGTH;
                ((DefaultExtractorInput) input).advancePeekPosition(length, false);
            } else {
                ((DefaultExtractorInput) input).resetPeekPosition();
                ((DefaultExtractorInput) input).advancePeekPosition(totalSkip, false);
                int headerSearchPosition = totalSkip;
                int validFramesCount = 0;
                while (true) {
                    ((DefaultExtractorInput) input).peekFully(scratch.getData(), 0, 6, false);
                    scratch.setPosition(0);
                    // The 0x0B77 sync word is missing. The run of frames resets to zero and the
                    // search retries one byte further on.
                    if (scratch.readUnsignedShort() != AC3_SYNC_WORD) {
                        validFramesCount = 0;
                        ((DefaultExtractorInput) input).resetPeekPosition();
                        headerSearchPosition++;
                        // Gives up once 8192 positions past the tags have been tried without
                        // finding a run of four frames.
                        if (headerSearchPosition - totalSkip >= MAX_SNIFF_BYTES) {
                            return false;
                        }
                        ((DefaultExtractorInput) input).advancePeekPosition(headerSearchPosition, false);
                    } else {
                        validFramesCount++;
                        // Four consecutive frames, each starting exactly where the previous
                        // frame's size says, count as AC-3.
                        if (validFramesCount >= 4) {
                            return true;
                        }
                        // The frame size is computed from the header bytes. A result of -1 rejects
                        // the stream outright instead of resyncing.
                        int audioSize = Ac3Util.getFrameSize(scratch.getData());
                        if (audioSize == -1) {
                            return false;
                        }
                        ((DefaultExtractorInput) input).advancePeekPosition(audioSize - 6, false);
                    }
                }
            }
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        IdSequence idSequence = new IdSequence(0, 1);
        reader.createTracks(output, idSequence);
        output.endTracks();
        // The usual unset-time sentinel (Long.MIN_VALUE + 1), passed to the seek map.
        long dummyUnknownLength = -9223372036854775807L;
        output.seekMap(new ConstantSeekMap(dummyUnknownLength));
    }

    @Override
    public int read(ExtractorInput input, TimestampHolder timestampHolder) throws IOException {
        ParsableByteArray parsableBytes = sampleData;
        int readLength = MAX_PACKET_SIZE;
        // Reads up to one packet size. -1 marks end of input and is returned as it is.
        int bytesRead = input.read(parsableBytes.getData(), 0, readLength);
        if (bytesRead == -1) {
            return -1;
        }
        parsableBytes.setPosition(0);
        // The limit stops consume at the bytes just read, because the buffer is reused between
        // calls.
        parsableBytes.setLimit(bytesRead);

        if (!startedPacket) {
            // A single packet is opened before the first chunk. Later chunks continue it until a
            // seek.
            reader.packetStarted(4, 0);
            startedPacket = true;
        }

        reader.consume(parsableBytes);
        // 0 asks the caller to keep reading.
        return 0;
    }

    @Override
    public void seek(long position, long timeUs) {
        // Clearing the flag makes the next read open a fresh packet after the reader resets.
        startedPacket = false;
        reader.seek();
    }

    @Override
    public void release() {
    }

    private static final int ID3_TAG = 4801587;
    private static final int AC3_SYNC_WORD = 2935;
    private static final int MAX_PACKET_SIZE = 2786;
    private static final int MAX_SNIFF_BYTES = 8192;
    private static final int ID3_HEADER_LENGTH = 10;
}
