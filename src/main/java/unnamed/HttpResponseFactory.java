/*
 * Builds a blank HTTP/1.1 response whose status line is HTTP_INVALID with code 0 and an empty
 * reason, shared with its message content.
 */
package unnamed;

public final class HttpResponseFactory {
    public static HttpResponseWrapper create() {
        StatusLine statusLine = new StatusLine();
        statusLine.status = HttpStatus.HTTP_INVALID;
        statusLine.statusCode = 0;
        statusLine.reasonPhrase = "";
        statusLine.version = "HTTP/1.1";
        return new HttpResponseWrapper(statusLine, new MessageContent(statusLine, null));
    }
}
