/*
 * Bundles a mutable ready flag, a dedicated lock object and an initially empty listener list.
 */
package unnamed;

import java.util.ArrayList;

public final class SyncState {

    public boolean ready;
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();

    // Constructor
    public SyncState(BitmapUtils bitmapUtils, kotlin.jvm.functions.Function0 activity) {
    }
}
