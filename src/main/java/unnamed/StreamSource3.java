/*
 * Combines ViewFactory and DataSourceFactory and adds a way to open an InputStream.
 */
package unnamed;

import java.io.InputStream;

public interface StreamSource3 extends ViewFactory, DataSourceFactory {

    InputStream openStream();
}
