package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * An action of a UPnP service (Provider4.lookup gives it by name; DeviceScanner runs "Browse"
 * with its arguments and reads the "Result" of the answer). The UPnP library that builds and runs
 * actions is lost in this copy.
 */
public interface ChannelRef {
    Map invoke(Map arguments, boolean flag) throws IOException;

    Provider4 getService();
}
