package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The content of one HTTP-style message of the UPnP copy (HttpResponseWrapper hands all but its
 * start line to it): the start line, the headers (Headers2, keyed by lower-case name) and the body.
 * parse reads a message from a stream (start line, header lines up to an empty line, then
 * Content-Length bytes of body, or the rest of the stream when there is no length); writeTo
 * writes it back in that form.
 */
public final class MessageContent {
    public final StartLine startLine;
    public final Headers2 headers = new Headers2();
    public byte[] body;

    public MessageContent(StartLine startLine, byte[] body) {
        this.startLine = startLine;
        this.body = body;
    }

    public final void setHeader(String name, String value) {
        this.headers.headers.put(name.toLowerCase(Locale.US), new Header(name, value));
    }

    public final void parse(InputStream in) throws IOException {
        String line = readLine(in);
        if (line == null || line.isEmpty()) {
            throw new IOException("no start line");
        }
        this.startLine.parse(line);
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                setHeader(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        String length = this.headers.getHeader("Content-Length");
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        long left = length != null ? Long.parseLong(length.trim()) : Long.MAX_VALUE;
        byte[] buffer = new byte[1024];
        while (left > 0) {
            int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
            if (read < 0) {
                break;
            }
            content.write(buffer, 0, read);
            left -= read;
        }
        this.body = content.size() > 0 ? content.toByteArray() : null;
    }

    /** One line without its CR LF (or LF); null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') {
            line.write(c);
        }
        if (c < 0 && line.size() == 0) {
            return null;
        }
        String text = line.toString("UTF-8");
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    public final void writeTo(OutputStream out) throws IOException {
        out.write((this.startLine.toStatusLine() + "\r\n" + this.headers + "\r\n").getBytes(StandardCharsets.UTF_8));
        if (this.body != null) {
            out.write(this.body);
        }
        out.flush();
    }

    @Override
    public final String toString() {
        return this.startLine.toStatusLine() + "\r\n" + this.headers + "\r\n"
                + (this.body != null ? new String(this.body, StandardCharsets.UTF_8) : "");
    }
}
