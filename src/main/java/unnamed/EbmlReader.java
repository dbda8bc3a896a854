/*
 * Holds the parser's depth, state, read position and element stack. It reads fixed-width unsigned
 * big-endian integers through one reused 8-byte scratch buffer.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;
import java.util.Stack;

public final class EbmlReader {
    public int depth;
    public final byte[] scratch = new byte[8];
    public final Stack<EbmlElement> elementStack = new Stack<>();
    public final VarintReader byteBuffer = new VarintReader();
    public int state;
    public long readPosition;
    public Base64Codec handler;

    /**
     * length must be 0 to 8, the scratch size. Bytes are folded most significant first, so 0x01
     * 0x02 gives 258.
     */
    public final long readBigEndianLong(ExtractorInput input, int length) throws IOException, InterruptedException {
        byte[] buffer = this.scratch;
        input.readFully(buffer, 0, length, false);
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (buffer[i] & 255);
        }
        return value;
    }
}
