package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** The fixed pieces of a multipart/form-data body and the UTF-8 writing of its text. */
public final class MultipartConstants {
    public static final byte[] dashes = {'-', '-'};
    public static final byte[] crlf = {'\r', '\n'};

    private MultipartConstants() {
    }

    public static long encodedLength(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }

    public static void writeString(OutputStream output, String text) throws IOException {
        output.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
