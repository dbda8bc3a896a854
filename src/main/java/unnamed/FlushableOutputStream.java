/*
 * An abstract OutputStream that adds a flushBuffer hook, which does nothing unless a subclass
 * overrides it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class FlushableOutputStream extends OutputStream {

    public void flushBuffer() throws IOException {

    }

}
