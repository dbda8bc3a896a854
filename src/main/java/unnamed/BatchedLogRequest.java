/*
 * Wraps a list of LogRequest objects as an EntryList value whose equality and hash depend only on
 * that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.google.android.datatransport.cct.internal.LogRequest;

public final class BatchedLogRequest extends EntryList {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public final List<LogRequest> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any EntryList subtype counts as equal when its getLogRequests list equals this one, so
        // equality is not limited to BatchedLogRequest instances.
        if (o instanceof EntryList) {
            return this.logRequests.equals(((EntryList) o).getLogRequests());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixing with 1000003 keeps equal lists hashing equal, as equals requires.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
