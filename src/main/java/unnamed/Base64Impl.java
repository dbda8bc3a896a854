package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;

/** Base64 with the standard alphabet and padding; decoding skips whitespace. */
public final class Base64Impl {
    public Base64Impl() {
    }

    /** Writes the encoding of the first len bytes of data; returns the number of chars written. */
    public int encodeInto(byte[] data, int len, OutputStream out) throws IOException {
        byte[] encoded = Base64.getEncoder().encode(len == data.length ? data : ByteUtils.slice(0, data, len));
        out.write(encoded);
        return encoded.length;
    }

    /** Writes the bytes the string stands for; returns their number. */
    public int decodeInto(OutputStream out, String data) throws IOException {
        StringBuilder sb = new StringBuilder(data.length());
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                sb.append(c);
            }
        }
        byte[] decoded = Base64.getDecoder().decode(sb.toString());
        out.write(decoded);
        return decoded.length;
    }
}
