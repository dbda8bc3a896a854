/*
 * Reassembles sections that arrive split across packet payloads and hands each complete one to the
 * SectionConsumer. Both dispatch and flush force resynchronisation, and dispatch also initialises
 * the consumer. writeMessage waits for a payload whose flag marks a section start and skips to the
 * offset given by its pointer byte. It then reads a three-byte header for the length, collects the
 * body into one growing buffer and checks an optional CRC before passing the section on. framePos,
 * frameLength, hasChecksum and needsSync carry state between calls.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class FrameDecoder implements FrameSink {

    /**
     * Holds the section being assembled, header included; it grows as needed up to 4098 bytes.
     */
    public final ParsableByteArray buffer;
    public final SectionConsumer source;
    public int frameLength;
    public int framePos;
    public boolean hasChecksum;
    public boolean needsSync;

    public FrameDecoder(SectionConsumer sourceReader) {
        this.source = sourceReader;
        this.buffer = new ParsableByteArray(32);
    }

    @Override
    public final void dispatch(TimestampAdjuster timestampAdjuster, ExtractorOutput output, IdSequence idSequence) {
        this.source.init(timestampAdjuster, output, idSequence);
        this.needsSync = true;
    }

    @Override
    public final void flush() {
        this.needsSync = true;
    }

    @Override
    public final void writeMessage(int messageType, ParsableByteArray payload) {
        // Bit 0 of messageType means the payload begins with a pointer byte giving where a new
        // section starts.
        boolean flag = (messageType & 1) != 0;
        int endOffset = -1;
        if (flag) {
            // A pointer byte gives the offset of the next section start
            int length = payload.readUnsignedByte();
            endOffset = payload.getPosition() + length;
        }
        // After sync is lost, payloads without that flag are dropped, because their bytes continue
        // a section whose start was missed.
        if (needsSync) {
            if (!flag) {
                return;
            }
            needsSync = false;
            // Jumps past the tail of the earlier section straight to the new one.
            payload.setPosition(endOffset);
            framePos = 0;
        }
        while (payload.bytesLeft() > 0) {
            int state = framePos;
            ParsableByteArray frameBuffer = buffer;
            
            // Positions 0 to 2 collect the three header bytes, possibly across several payloads.
            if (state < 3) {
                if (state == 0) {
                    int currentPos = payload.readUnsignedByte();
                    // Peeks at the byte without consuming it; 255 in place of a section start ends
                    // this payload and waits for the next flagged one.
                    payload.setPosition(payload.getPosition() - 1);
                    if (currentPos == 255) {
                        needsSync = true;
                        return;
                    }
                }
                int toRead = Math.min(payload.bytesLeft(), 3 - framePos);
                byte[] bufferBytes = frameBuffer.getData();
                int offset = framePos;
                payload.readBytes(bufferBytes, offset, toRead);
                int newPos = offset + toRead;
                framePos = newPos;
                
                if (newPos == 3) {
                    frameBuffer.setPosition(0);
                    frameBuffer.setLimit(3);
                    // Skips the first header byte; the next two give the checksum flag in the top
                    // bit and a 12-bit length.
                    frameBuffer.skipBytes(1);
                    
                    int byte1 = frameBuffer.readUnsignedByte();
                    int byte2 = frameBuffer.readUnsignedByte();
                    
                    hasChecksum = (byte1 & 128) != 0;
                    // The length counts bytes after the header, so 3 is added; for example 0x80
                    // then 0x20 gives 32 + 3 = 35 with a checksum.
                    int length = ((byte1 & 15) << 8 | byte2) + 3;
                    frameLength = length;
                    
                    byte[] frameBytes = frameBuffer.getData();
                    if (frameBytes.length < length) {
                        int newLen = Math.max(length, frameBytes.length * 2);
                        // Capacity grows to the section length, or to double the current size if
                        // that is larger, but never past 4098, which is the largest 12-bit length
                        // plus 3.
                        int cap = Math.min(4098, newLen);
                        frameBuffer.ensureCapacity(cap);
                    }
                }
            } else {
                // Copies only up to the section's end, so a following section in the same payload
                // is parsed on the next loop pass.
                int toRead2 = Math.min(payload.bytesLeft(), frameLength - framePos);
                byte[] bufferBytes2 = frameBuffer.getData();
                int offset2 = framePos;
                payload.readBytes(bufferBytes2, offset2, toRead2);
                int newPos2 = offset2 + toRead2;
                framePos = newPos2;
                
                int expectedLen = frameLength;
                if (newPos2 == expectedLen) {
                    if (!hasChecksum) {
                        frameBuffer.setLimit(expectedLen);
                    } else {
                        byte[] checksumBytes = frameBuffer.getData();
                        int crc = -1;
                        // Runs the CRC MSB-first from all ones over the whole section, trailing
                        // checksum included; a correct section leaves 0.
                        for (int i = 0; i < expectedLen; i++) {
                            int idx = (checksumBytes[i] & 0xFF) ^ (crc >>> 24);
                            crc = (crc << 8) ^ Defaults.crc32Table[idx & 0xFF];
                        }
                        if (crc != 0) {
                            // A failed CRC drops the section and the rest of this payload and
                            // waits for the next section start.
                            needsSync = true;
                            return;
                        }
                        // Hides the four checksum bytes from the consumer.
                        frameBuffer.setLimit(expectedLen - 4);
                    }
                    frameBuffer.setPosition(0);
                    source.consume(frameBuffer);
                    // Resetting means the next byte starts a new header.
                    framePos = 0;
                }
            }
        }
    }
}
