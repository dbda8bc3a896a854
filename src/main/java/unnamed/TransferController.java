/*
 * State holder with no behaviour: a set of pending IDs, a pending count, a cast SessionState, a
 * task and a CastStateChecker.
 */
package unnamed;

import com.google.android.gms.cast.SessionState;

import java.util.HashSet;

public final class TransferController {
    public static final TagLogger logger = new TagLogger("TransferController");

    public final HashSet pendingIds = new HashSet<>();
    public SessionState sessionState;
    public int pendingCount = 0;
    public ClaimableFrame<Void> task;
    public CastStateChecker controller;
}
