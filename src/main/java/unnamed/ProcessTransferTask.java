/*
 * When active, refreshes the target node in its TreeIndex and reports the change at the node's
 * position. In every case it then asks CategoryManager for a rebuild with flags 3. The notify flag
 * decides whether updateNode runs before the change is reported.
 */
package unnamed;

import kotlin.Unit;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProcessTransferTask implements Function0 {
    public final boolean active;
    public final ChapterNode target;
    public final boolean notify;
    public final TreeIndex owner;

    public ProcessTransferTask(boolean active, boolean notify, TreeIndex owner, ChapterNode target) {
        this.active = active;
        this.notify = notify;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        if (this.active) {
            boolean notifyFirst = this.notify;
            TreeIndex treeIndex = this.owner;
            ChapterNode chapterNode = this.target;
            if (notifyFirst) {
                // The update happens before positionOf is read and the change is reported.
                treeIndex.updateNode(chapterNode, false);
            }
            // Nodes whose metadata is empty get no change report.
            if (!chapterNode.metadata.isEmptyInfo()) {
                treeIndex.notifyChanged(treeIndex.positionOf(chapterNode));
            }
        }
        CopyOnWriteArrayList copyOnWriteArrayList = CategoryManager.providers;
        // Runs even when active is false.
        CategoryManager.requestRebuildWithFlags(3, false);
        return Unit.INSTANCE;
    }
}
