/*
 * Reads two kinds of audio metadata for ExoPlayer extractors: a FLAC seek table from a metadata
 * block already in memory, and ID3 tags at the current position of an ExtractorInput.
 * parseSeekTable consumes exactly one block and leaves the array positioned after it.
 * readId3Metadata only peeks, so the input's read position is unchanged.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.metadata.Metadata;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class MetadataReader {
    public static FlacStreamMetadata.SeekTable parseSeekTable(ParsableByteArray metadataFrame) {
        metadataFrame.skipBytes(1);
        // One header byte is followed by the 24-bit block length. Each 18-byte seek point holds an
        // 8-byte sample number, an 8-byte offset and 2 skipped bytes, so a 54-byte block gives 3
        // points.
        int infoBlockSize = metadataFrame.readUnsignedInt24();
        long sampleNumberOffset = (long) metadataFrame.getPosition() + infoBlockSize;
        int seekPointSize = infoBlockSize / 18;
        long[] sampleNumbers = new long[seekPointSize];
        long[] pointOffsets = new long[seekPointSize];
        int i = 0;
        while (true) {
            if (i >= seekPointSize) {
                break;
            }
            long sampleNumber = metadataFrame.readLong();
            // A sample number of all ones (-1 as a signed long) marks a placeholder; the arrays
            // are cut to the points read so far and reading stops.
            if (sampleNumber == -1) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, i);
                pointOffsets = Arrays.copyOf(pointOffsets, i);
                break;
            }
            sampleNumbers[i] = sampleNumber;
            pointOffsets[i] = metadataFrame.readLong();
            metadataFrame.skipBytes(2);
            i++;
        }
        // Skips whatever remains of the block. For example, in a 54-byte block whose second point
        // is a placeholder, 18 + 8 bytes have been read, so 28 are skipped.
        metadataFrame.skipBytes((int) (sampleNumberOffset - metadataFrame.getPosition()));
        return new FlacStreamMetadata.SeekTable(sampleNumbers, pointOffsets);
    }

    public static Metadata readId3Metadata(ExtractorInput input, boolean parseId3Frames) throws IOException {
        // With parseId3Frames false, NO_FRAMES_PREDICATE goes to the decoder so that no frames are
        // decoded.
        Id3Decoder.FramePredicate id3FrameDecoder = parseId3Frames ? null : Id3Decoder.NO_FRAMES_PREDICATE;
        ParsableByteArray scratch = new ParsableByteArray(10);
        Metadata metadata = null;
        int totalLength = 0;
        while (true) {
            try {
                input.peekFully(scratch.getData(), 0, 10);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            // 4801587 is the "ID3" tag.
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the version and flag bytes; the size that follows is synchsafe, seven bits per
            // byte.
            scratch.skipBytes(3);
            int payloadSize = scratch.readSynchSafeInt();
            int tagSize = 10 + payloadSize;
            // Only the first tag is decoded; any later back-to-back tags are just peeked past.
            if (metadata == null) {
                byte[] id3Data = new byte[tagSize];
                System.arraycopy(scratch.getData(), 0, id3Data, 0, 10);
                input.peekFully(id3Data, 10, payloadSize);
                metadata = new Id3Decoder(id3FrameDecoder).decode(id3Data, tagSize);
            } else {
                input.advancePeekPosition(payloadSize);
            }
            totalLength += tagSize;
        }
        input.resetPeekPosition();
        // Leaves the peek position just past every tag found; e.g. tags of 10 + 100 and 10 + 50
        // bytes give 170.
        input.advancePeekPosition(totalLength);
        return (metadata == null || metadata.length() == 0) ? null : metadata;
    }
}
