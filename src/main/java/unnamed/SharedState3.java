/*
 * Static lock and flags: sInitialized must only be read or written while sLock is held.
 */
package unnamed;

import javax.annotation.concurrent.GuardedBy;

public final class SharedState3 {
    public static final Object sLock = new Object();

    @GuardedBy("sLock")
    public static boolean sInitialized;

    public static int sCount;
}
