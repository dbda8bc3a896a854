/*
 * Deferred action whose behavior depends on kind. Kind 0 removes every stored trace of one
 * numbered item: its TreeIndex entries and preference, its cache, playlist and snapshot data, and
 * its gzipped JSON file under netfs in the files directory, then asks CategoryManager to rebuild.
 * Any other kind checks whether an ItemController is still on the same generation and attached to
 * a window.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;

import java.io.File;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;

public final class LazyAction implements Function0 {
    public final int kind;
    public final int id;
    public final Object target;

    public LazyAction(int id, int kind, Object target) {
        this.kind = kind;
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int id;

        switch (this.kind) {
            case 0:
                final TreeIndex manager = (TreeIndex)this.target;

                id = this.id;
                // The index entries and the preference key use id + 31, so id 5 gives 36 and key
                // 36/0, while the cache key below is built from id itself.
                manager.removeWhere(new MultiCaseFunction(id + 31, 2));

                String urlKey = (id + 31) + "/0";
                manager.prefs.put(urlKey, null);

                // Saved only after both removals, so a single save persists them together.
                manager.save();


                String emptyString = "";
                String s = Errors.keyOf(id, emptyString);

                CacheManager.INSTANCE.removeByPrefix(s);

                PlaylistCache.shared.invalidate(s);

                SnapshotCache.deleteKey(s);
                FileUtils.deleteRecursively(SnapshotCache.dirOf(s));


                Context ctx = App.appContext;
                File cacheDir = ctx.getFilesDir();
                File netfsDir = new File(cacheDir, "netfs");
                String jsonFileName = Strings2.join(id, ".json.gz");
                File jsonFile = new File(netfsDir, jsonFileName);
                jsonFile.delete();

                CopyOnWriteArrayList providers = CategoryManager.providers;
                CategoryManager.requestRebuildWithFlags(3, false);

                Unit ret = Unit.INSTANCE;
                return ret;

            default:
                ItemController builder = (ItemController)this.target;

                int compId = this.id;
                id = builder.currentGeneration;
                // True only when no newer generation has started and the root view is attached;
                // the result is returned as a boxed Boolean.
                if (compId == id) {
                    boolean attached = builder.rootView.isAttachedToWindow();
                    if (attached) {
                        return true;
                    }
                }
                return false;
        }
    }
}
