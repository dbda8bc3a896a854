/*
 * Contract for filters that wrap an input stream, given a DataBuffers source, and report integer
 * flags.
 */
package unnamed;

import java.io.InputStream;

public interface StreamFilter extends StateQuery {
    public InputStream wrapStream(InputStream input, DataBuffers source);

    public int getFlags();
}
