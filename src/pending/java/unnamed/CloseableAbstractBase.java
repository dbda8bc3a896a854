package unnamed;

import java.io.Closeable;

public abstract class CloseableAbstractBase extends AbstractDispatcher implements Closeable {
}
