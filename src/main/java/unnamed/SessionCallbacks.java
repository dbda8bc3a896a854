/*
 * Callbacks for adding WorkSpec items, checking connection state and reporting an error message.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public interface SessionCallbacks {
    void addMediaItems(WorkSpec... workSpecs);

    boolean isConnected();

    void reportError(String message);
}
