/*
 * A coroutine dispatcher that can also be closed; it declares nothing further.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableAbstractBase extends kotlinx.coroutines.CoroutineDispatcher implements Closeable {
}
