package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An HTTP-style message of the UPnP copy as its users see it (HttpResponseWrapper implements it):
 * it writes itself to a stream and reads and sets its headers by name.
 */
public interface HttpMessage {
    void writeTo(OutputStream outputStream) throws IOException;

    String getHeader(String name);

    void setHeader(String name, String value);
}
