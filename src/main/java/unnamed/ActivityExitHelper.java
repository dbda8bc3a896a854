/*
 * Exits an activity once, gated by a persisted boolean setting that is mirrored in a static cache.
 * exitActivity reads the flag, which defaults to true, and clears it in both the store and the
 * cache so that later calls return early. It then posts the exit to the shared handler, where a
 * MainActivity is asked to exit through its browse fragment and any other activity is finished.
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import android.app.Activity;
import android.os.Handler;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;

public final class ActivityExitHelper {
	public static Boolean cachedEnabled;
	public static Boolean cachedFavoritesAsDefaultGroup;
	public static Boolean favoritesEnabled;
	/** The activity-exit setting (Settings2.activityExit), read once by the launcher button checks. */
	public static Boolean enabled;

	public static void exitActivity(Activity activity) {
		Boolean cached = cachedEnabled;
		boolean value;
		// The store is read only on the first call; after that the cached value decides.
		if (cached != null) {
			value = cached;
		} else {
			Settings2 setting = Settings2.favoritesEnabled;
			value = setting.getBoolean(true);
			cachedEnabled = (Boolean) value;
		}

		if (!value) {
			return;
		}

		AnalyticsLogger log = Settings2.store;
		Settings2 settings = Settings2.favoritesEnabled;
		Boolean disabled = false;
		AnalyticsLogger.put(log, settings, (Object) disabled);
		cachedEnabled = (Boolean) disabled;
		// A delay of -1 takes the immediate-post branch below.
		long delayMillis = -1;
		Runnable exitTask = new Runnable() {
			@Override
			public final void run() {
				try {
					Activity target = activity;
					if (target instanceof MainActivity) {
						BrowseFragment browseFragment = ((MainActivity) target).getBrowseFragment();
						if (browseFragment != null) {
							browseFragment.requestExit();
						}
					} else {
						target.finish();
					}
				} catch (Exception e) {
					Logger5 logger = Clock.handler;
					Clock.report(e, null);
				}
			}
		};
		if (delayMillis <= 0L) {
			((Handler) Clock.handler.getValue()).post(exitTask);
			return;
		}
		((Handler) Clock.handler.getValue()).postDelayed(exitTask, delayMillis);
	}

}
