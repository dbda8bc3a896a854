/*
 * Pairs each numeric status code with its reason phrase, and callers read both through the public
 * final fields. The constants are declared in ascending code order, so ordinal comparisons agree
 * with code comparisons.
 */
package unnamed;

/**
 * The status of an HTTP-style response (StatusLine): its code and reason phrase. The copy's own
 * list is lost; the standard codes of RFC 9110 stand here, and HTTP_INVALID marks a status not
 * read yet or not known.
 */
public enum HttpStatus {
    /**
     * Code 0 lies below every real status code, so it can never collide with a status received
     * from a server.
     */
    HTTP_INVALID(0, ""),
    HTTP_CONTINUE(100, "Continue"),
    HTTP_SWITCHING_PROTOCOLS(101, "Switching Protocols"),
    HTTP_OK(200, "OK"),
    HTTP_CREATED(201, "Created"),
    HTTP_ACCEPTED(202, "Accepted"),
    HTTP_NON_AUTHORITATIVE_INFORMATION(203, "Non-Authoritative Information"),
    HTTP_NO_CONTENT(204, "No Content"),
    HTTP_RESET_CONTENT(205, "Reset Content"),
    /**
     * For example, this constant yields 206 and "Partial Content", which together form the status
     * line HTTP/1.1 206 Partial Content.
     */
    HTTP_PARTIAL_CONTENT(206, "Partial Content"),
    HTTP_MULTIPLE_CHOICES(300, "Multiple Choices"),
    HTTP_MOVED_PERMANENTLY(301, "Moved Permanently"),
    HTTP_FOUND(302, "Found"),
    HTTP_SEE_OTHER(303, "See Other"),
    HTTP_NOT_MODIFIED(304, "Not Modified"),
    HTTP_TEMPORARY_REDIRECT(307, "Temporary Redirect"),
    HTTP_PERMANENT_REDIRECT(308, "Permanent Redirect"),
    HTTP_BAD_REQUEST(400, "Bad Request"),
    HTTP_UNAUTHORIZED(401, "Unauthorized"),
    HTTP_FORBIDDEN(403, "Forbidden"),
    HTTP_NOT_FOUND(404, "Not Found"),
    HTTP_METHOD_NOT_ALLOWED(405, "Method Not Allowed"),
    HTTP_NOT_ACCEPTABLE(406, "Not Acceptable"),
    HTTP_REQUEST_TIMEOUT(408, "Request Timeout"),
    HTTP_CONFLICT(409, "Conflict"),
    HTTP_GONE(410, "Gone"),
    HTTP_LENGTH_REQUIRED(411, "Length Required"),
    HTTP_PRECONDITION_FAILED(412, "Precondition Failed"),
    HTTP_CONTENT_TOO_LARGE(413, "Content Too Large"),
    HTTP_URI_TOO_LONG(414, "URI Too Long"),
    HTTP_UNSUPPORTED_MEDIA_TYPE(415, "Unsupported Media Type"),
    HTTP_RANGE_NOT_SATISFIABLE(416, "Range Not Satisfiable"),
    HTTP_EXPECTATION_FAILED(417, "Expectation Failed"),
    HTTP_INTERNAL_SERVER_ERROR(500, "Internal Server Error"),
    HTTP_NOT_IMPLEMENTED(501, "Not Implemented"),
    HTTP_BAD_GATEWAY(502, "Bad Gateway"),
    HTTP_SERVICE_UNAVAILABLE(503, "Service Unavailable"),
    HTTP_GATEWAY_TIMEOUT(504, "Gateway Timeout"),
    HTTP_VERSION_NOT_SUPPORTED(505, "HTTP Version Not Supported");

    /**
     * Each constant has a different code, so a map keyed by code can be built from values()
     * without collisions.
     */
    public final int code;
    public final String reason;

    HttpStatus(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
