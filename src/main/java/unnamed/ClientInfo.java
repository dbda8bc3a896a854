/*
 * Abstract contract that supplies a Context, a name, and a primary and a secondary Store.
 */
package unnamed;

import android.content.Context;

public abstract class ClientInfo {
    public abstract Context getContext();

    public abstract String getName();

    public abstract Store getPrimaryStore();

    public abstract Store getSecondaryStore();
}
