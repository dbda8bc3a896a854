// Stand-in for ExoPlayer r1's metadata.id3.Id3Parser, which no registry serves: splits an ID3v2
// tag into its frames (id and raw body); frame bodies are not decoded.
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Id3Parser {
    public static final class Frame {
        public final String id;
        public final byte[] data;

        public Frame(String id, byte[] data) {
            this.id = id;
            this.data = data;
        }
    }

    public List<Frame> decode(int size, byte[] data) throws IOException {
        if (size < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            throw new ParserException("Unexpected ID3 header");
        }
        // The flags byte is not read, so an extended header is taken for frames here, where the
        // real parser skips it.
        int version = data[3];
        int end = Math.min(size, 10 + synchsafe(data, 6));
        List<Frame> frames = new ArrayList<>();
        int pos = 10;
        while (pos + 10 <= end && data[pos] != 0) {
            String id = new String(data, pos, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
            int frameSize = version >= 4 ? synchsafe(data, pos + 4) : readInt(data, pos + 4);
            if (frameSize < 0 || pos + 10 + frameSize > end) {
                throw new ParserException("Bad ID3 frame size");
            }
            byte[] body = new byte[frameSize];
            System.arraycopy(data, pos + 10, body, 0, frameSize);
            frames.add(new Frame(id, body));
            pos += 10 + frameSize;
        }
        return frames;
    }

    static int synchsafe(byte[] data, int offset) {
        return (data[offset] & 0x7f) << 21 | (data[offset + 1] & 0x7f) << 14 | (data[offset + 2] & 0x7f) << 7 | (data[offset + 3] & 0x7f);
    }

    static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xff) << 24 | (data[offset + 1] & 0xff) << 16 | (data[offset + 2] & 0xff) << 8 | (data[offset + 3] & 0xff);
    }
}
