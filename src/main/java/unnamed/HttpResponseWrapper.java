/*
 * Pairs a status line with its message content and hands writing, header access and toString to
 * that content; the status line is only kept as a field. FACTORY holds a HttpResponseFactory
 * instance.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class HttpResponseWrapper implements HttpMessage {
    public static final HttpResponseFactory FACTORY = new HttpResponseFactory();
    public final StatusLine startLine;
    public final MessageContent message;

    public HttpResponseWrapper(StatusLine statusLine, MessageContent message) {
        this.startLine = statusLine;
        this.message = message;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        this.message.writeTo(outputStream);
    }

    @Override
    public final String getHeader(String name) {
        // Reads go to the content's header collection directly, while writes go through the
        // content's own setHeader.
        return this.message.headers.getHeader(name);
    }

    @Override
    public final void setHeader(String name, String value) {
        this.message.setHeader(name, value);
    }

    @Override
    public final String toString() {
        return this.message.toString();
    }
}
