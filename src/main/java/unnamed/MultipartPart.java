package unnamed;

/**
 * One part of a multipart/form-data body. name holds the part's header lines (disposition with
 * the field name and file name, then the content type), ending in CRLF, as MultipartBody2 writes
 * them before the body.
 */
public final class MultipartPart {
    public final String name;
    public final WritableContent body;

    public MultipartPart(String fieldName, String filename, String contentType, WritableContent body) {
        StringBuilder header = new StringBuilder("Content-Disposition: form-data; name=\"").append(fieldName).append('"');
        if (filename != null) {
            header.append("; filename=\"").append(filename).append('"');
        }
        if (contentType != null) {
            header.append("\r\nContent-Type: ").append(contentType);
        }
        this.name = header.append("\r\n").toString();
        this.body = body;
    }
}
