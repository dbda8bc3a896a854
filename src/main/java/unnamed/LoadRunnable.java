/*
 * Delivers a load result to a ChannelListAdapter on the posted thread. Only while the adapter is
 * not destroyed and its activity is not finishing does it store the result, refill the section and
 * show a message when the result is null or has no items. Exceptions are logged, not thrown.
 */
package unnamed;

import kotlin.collections.EmptyList;

import android.app.Activity;
import android.content.Context;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class LoadRunnable implements Runnable {
	public final ChannelListAdapter adapter;
	public final LoadResult result;

	public LoadRunnable(ChannelListAdapter channelListAdapter, LoadResult loadResult) {
		this.adapter = channelListAdapter;
		this.result = loadResult;
	}

	public final void run() {
		LoadResult loadResult = this.result;
		ChannelListAdapter channelListAdapter = this.adapter;
		Activity activity = channelListAdapter.activity;
		try {
			// obj is non-null only when the same liveness test as AliveCheck passes, so a result
			// arriving after stop() is dropped.
			Object obj = (!channelListAdapter.destroyed && !activity.isFinishing()) ? 1 : null;
			if (obj != null) {
				channelListAdapter.loadResult = loadResult;
				SectionState adapterState = channelListAdapter.section;
				String string;
				if (channelListAdapter.isRecent) {
					Context context = App.appContext;
					string = (context == null ? null : context).getString(R.string.category_recent_channels);
				} else {
					Context context2 = App.appContext;
					string = (context2 == null ? null : context2).getString(R.string.cat_vr_continue);
				}
				// A null result gives an empty list and no selection; otherwise the selection is
				// the element CollectionUtils.elementOrNull picks from items.
				adapterState.apply(string, loadResult != null ? loadResult.items : EmptyList.INSTANCE, loadResult != null ? (MediaTrack2) CollectionUtils.elementOrNull(loadResult.items) : null);
				// A null result shows the archive_preparing message, and an empty list shows
				// archive_list_empty.
				if (loadResult == null) {
					UiHelper instance = UiHelper.instance;
					Context context3 = App.appContext;
					UiHelper.showMessageNoDuration(instance, activity, (context3 == null ? null : context3).getString(R.string.archive_preparing));
				} else if (loadResult.items.isEmpty()) {
					UiHelper instance2 = UiHelper.instance;
					Context context4 = App.appContext;
					UiHelper.showMessageNoDuration(instance2, activity, (context4 == null ? null : context4).getString(R.string.archive_list_empty));
				}
			}
		} catch (Exception e) {
			// Logging here keeps a failure inside the posted task instead of letting it escape.
			Logger5 logger5 = Clock.logger;
			Clock.logError(e, null);
		}
	}
}
