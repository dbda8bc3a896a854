/*
 * Tracks outstanding BasePendingResult and TaskCompletionSource objects, each with a Boolean flag,
 * in weakly keyed synchronized maps. cancelAll fails them all with one Status. It snapshots each
 * map under that map's lock, then fails entries from the snapshots with no lock held.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;


import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultRegistry {
    /**
     * Weak keys let an entry drop out once nothing else references it. The synchronized wrapper
     * guards single calls, but iteration or copying must lock the map itself.
     */
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap());
    public final Map<TaskCompletionSource<?>, Boolean> pendingTasks = Collections.synchronizedMap(new WeakHashMap());

    /**
     * When z is true every tracked entry is failed, otherwise only entries whose flag is true.
     * Example: z false with {A=true, B=false} fails only A.
     */
    public final void cancelAll(boolean z, Status status) {
        HashMap hashMap;
        // The copy is made under the map's own lock. It also holds strong references, so keys
        // cannot vanish mid-loop, and the failure callbacks run without the lock held.
        synchronized (pendingResults) {
            hashMap = new HashMap(pendingResults);
        }
        HashMap hashMap2;
        synchronized (pendingTasks) {
            hashMap2 = new HashMap(pendingTasks);
        }
        Iterator it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // forceFailureUnlessReady leaves a result that already has its outcome untouched.
            if (z || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        // Tasks fail with an ApiException wrapping the same status, and trySetException does
        // nothing to a task that has already completed.
        Iterator it2 = hashMap2.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it2.next();
            if (z || ((Boolean) entry2.getValue()).booleanValue()) {
                ((TaskCompletionSource) entry2.getKey()).trySetException(new ApiException(status));
            }
        }
    }
}
