/*
 * Reads FLAC header packets and frame sizes for the TrackFormat base. readHeaders takes packets in
 * stream order: the first sets streamInfo and the format, a seek-table block adds a SeekMapImpl,
 * and the first frame packet returns false to end header reading. readTimestamp gives a frame's
 * sample count. reset with seek true drops both fields, so the next packet is read as the first
 * header again.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacMetadataReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public final class FlacReader extends TrackFormat {
    public FlacStreamMetadata streamInfo;
    public SeekMapImpl seekMap;

    @Override
    @EnsuresNonNullIf(expression = "#3.format", result = false)
    public final boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData) {
        byte[] data = packet.getData();
        if (streamInfo == null) {
            streamInfo = new FlacStreamMetadata(data, 17);
            setupData.format = streamInfo.getFormat(Arrays.copyOfRange(data, 9, packet.limit()), null);
            return true;
        } else if ((data[0] & 127) == 3) {
            FlacStreamMetadata.SeekTable seekMetadata = FlacMetadataReader.readSeekTableMetadataBlock(packet);
            FlacStreamMetadata streamInfoWithSeekMetadata = streamInfo.copyWithSeekTable(seekMetadata);
            this.streamInfo = streamInfoWithSeekMetadata;
            SeekMapImpl seekMap = new SeekMapImpl();
            seekMap.streamInfo = streamInfoWithSeekMetadata;
            seekMap.seekTable = seekMetadata;
            // -1 marks position and pending seek as unset until the first frame is seen.
            seekMap.position = -1;
            seekMap.seekOffset = -1;
            this.seekMap = seekMap;
            return true;
        } else if (data[0] == -1) {
            SeekMapImpl seekMap2 = this.seekMap;
            if (seekMap2 != null) {
                seekMap2.position = position;
                setupData.seeker = seekMap2;
            }
            setupData.format.getClass();
            return false;
        } else {
            // Other metadata block types are ignored and header reading continues.
            return true;
        }
    }

    @Override
    public final long readTimestamp(ParsableByteArray packet) {
        byte[] data = packet.getData();
        if (data[0] == -1) {
            // The high 4 bits of the third header byte are the block-size code. Codes 6 and 7
            // store the size after the header, so the 4 fixed bytes and the UTF-8 coded frame
            // number are skipped first.
            int blockSizeKey = (data[2] & 255) >> 4;
            if (blockSizeKey == 6 || blockSizeKey == 7) {
                packet.skipBytes(4);
                packet.readUtf8EncodedLong();
            }
            int samples = FlacFrameReader.readFrameBlockSizeSamplesFromKey(packet, blockSizeKey);
            // Rewinds so later readers see the frame from its start; packets that are not frames
            // return -1.
            packet.setPosition(0);
            return samples;
        }
        return -1L;
    }

    @Override
    public final void reset(boolean seek) {
        super.reset(seek);
        if (seek) {
            streamInfo = null;
            seekMap = null;
        }
    }
}
