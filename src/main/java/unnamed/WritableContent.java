/*
 * Describes a body that reports its content type and length and writes itself to an OutputStream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface WritableContent {

    String getContentType();

    long getContentLength();

    void writeTo(OutputStream out) throws IOException;

}
