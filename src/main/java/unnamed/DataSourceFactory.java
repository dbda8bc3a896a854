/*
 * A factory whose single method creates a new MsgValue and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface DataSourceFactory {
    MsgValue newSequence() throws IOException;
}
