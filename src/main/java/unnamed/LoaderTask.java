/*
 * Two tasks for a SortableCatalogScreen, chosen by constructor parameter order. Kind 0 lists tree
 * entries for the owner's category type, logs any exception and uses an empty list instead, then
 * posts a ChannelRefresh carrying expectedId to the main handler. Kind 1 returns whether
 * expectedId still equals the owner's layoutGeneration, so a result tied to an older generation
 * can be told apart.
 */
package unnamed;

import kotlin.Unit;

import kotlin.collections.EmptyList;
import kotlin.Unit;

import android.os.Handler;

import java.util.List;

public final class LoaderTask implements Function0 {
    public final SortableCatalogScreen owner;
    public final int expectedId;
    public final int kind;

    // kind = 1
    public LoaderTask(int expectedId, SortableCatalogScreen owner) {
        kind = 1;
        this.expectedId = expectedId;
        this.owner = owner;
    }

    // kind = 0
    public LoaderTask(SortableCatalogScreen owner, int expectedId) {
        this.kind = 0;
        this.owner = owner;
        this.expectedId = expectedId;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                List sortOptions = SortableCatalogScreen.SORT_OPTIONS;
                List tree;
                try {
                    TreeIndex treeState = AppState2.treeIndex;
                    tree = treeState.listEntries(owner.getCategoryType());
                } catch (Exception e) {
                    Clock.logError(e, null);
                    tree = EmptyList.INSTANCE;
                }
                Handler handler = (Handler) Clock.mainHandler.getValue();
                ChannelRefresh callback = new ChannelRefresh(expectedId, owner, tree);
                // timeout is fixed at -1, so the refresh is always posted at once.
                long timeout = -1;
                if (timeout <= 0) {
                    handler.post(callback);
                } else {
                    handler.postDelayed(callback, timeout);
                }
                return Unit.INSTANCE;

            default:
                SortableCatalogScreen sortableCatalogScreen = owner;
                int i = expectedId;
                // Returns a Boolean rather than Unit; e.g. expectedId 4 with layoutGeneration at 5
                // returns false.
                if (i == sortableCatalogScreen.layoutGeneration.get()) {
                    return true;
                }
                return false;
        }
    }
}
