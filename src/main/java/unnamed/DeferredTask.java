/*
 * Function object that creates a UpnpVodImporter when invoked and hands it to the tree index's
 * loadImporter, together with the stored load context, progress state and force flag.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredTask implements Function0 {
    public final TreeIndex index;
    public final LoadContext context;
    public final EpgProgress progress;
    public final boolean force;

    public DeferredTask(TreeIndex treeIndex, LoadContext loadContext, EpgProgress loadingState, boolean forceRefresh) {
        this.index = treeIndex;
        this.context = loadContext;
        this.progress = loadingState;
        this.force = forceRefresh;
    }

    @Override
    public final Object invoke() {
        // A fresh importer is built on every invocation.
        UpnpVodImporter source = new UpnpVodImporter();
        this.index.loadImporter(source, this.context, this.progress, this.force);
        return Unit.INSTANCE;
    }
}
