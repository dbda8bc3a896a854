package androidx.recyclerview.widget;

/**
 * Door to the RecyclerView task that the app's merged task unnamed.TaskRunnable2 case 5 runs (the
 * obfuscated RecyclerView.S). Which RecyclerView member S was is lost in this copy (the library's
 * own posted tasks run consumePendingUpdateOperations or the item animator), so it throws.
 */
public final class RecyclerViewBridge {
    private RecyclerViewBridge() {
    }

    public static void runPostedTask(RecyclerView recyclerView) {
        throw new IllegalStateException("RecyclerView.S is lost in this copy");
    }
}
