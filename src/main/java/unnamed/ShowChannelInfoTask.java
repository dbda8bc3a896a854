/*
 * Fetches entries similar to items from RecommendationCache, passing a LazyAction built from kind
 * and host. It keeps only the entries whose node kind is Show and whose metadata is not empty,
 * then posts a DeferredRefresh carrying them to the main handler.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ShowChannelInfoTask implements Function0 {
	public final ChapterNode items;
	
	public final ItemController host;
	
	public final int kind;
	
	public ShowChannelInfoTask(final ChapterNode chapterNode, final ItemController itemController, final int n) {
		this.items = chapterNode;
        this.host = itemController;
        this.kind = n;
		
	}

	@Override
	public final Object invoke() {

		RecommendationCache recommChannelsInfo = RecommendationCache.INSTANCE;
        int k = this.kind;
        ItemController controller = this.host;
        Iterable candidates = (Iterable) RecommendationCache.loadSimilar(items, new LazyAction(k, 1, controller));
        ArrayList<ItemState> visible = new ArrayList();
        // Each candidate is cast to ItemState, so any other element type throws
        // ClassCastException; the filter keeps the source order.
        for (Object object: candidates) {
	        if (((ItemState) object).node.kind == EntryKind.Show) {
		        if (!((ItemState) object).node.metadata.isEmptyInfo()) {
			        visible.add((ItemState) object);
		        }
	        }
        }
        Logger5 logger5 = Clock.mainHandler;
        Activity activity = controller.activity;
        Integer d = -1;
        long e = d.longValue();
        // The activity is held weakly so the pending task does not keep it alive; a null activity
        // yields a null reference.
        WeakReference<Activity> activityWeakReference = null;
        if (activity != null) {
	        activityWeakReference = new WeakReference<>(activity);
        }
        DeferredRefresh listBuildTask = new DeferredRefresh(activityWeakReference, k, controller, visible);
        // e is fixed at -1, so the task is posted without delay.
        if (e <= 0) {
	        ((Handler) Clock.mainHandler.getValue()).post(listBuildTask);
        } else {
	        ((Handler) Clock.mainHandler.getValue()).postDelayed(listBuildTask, e);
        }
		return Unit.INSTANCE;


	}
}
