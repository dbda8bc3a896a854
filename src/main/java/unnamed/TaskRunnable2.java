/*
 * Defers one of many unrelated actions until the Runnable runs, choosing the action by a fixed
 * integer taskId and applying it to a target object. Both fields are set once in the constructor,
 * and run() casts the target to the type its case expects. Several cases hand the target to static
 * bridge helpers. Two cases rebuild a whole screen when its size class changes and carry focus and
 * selection over from the old views to the new ones.
 */
package unnamed;

import androidx.lifecycle.ProcessLifecycleOwner;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.mediarouter.media.MediaRouterBridge;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.io.BufferedInputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingServer;
import studio.daldefen.ottnavigator.recording.RecordingService;
import studio.daldefen.ottnavigator.recording.RecordingStore;
import studio.daldefen.ottnavigator.ui.views.SeasonsController;

public final class TaskRunnable2 implements Runnable
{
	/**
	 * Selects the switch case: values 0 to 22 have their own cases, and any other value, including
	 * negatives, goes to the default branch.
	 */
	public final int       taskId;
	/**
	 * Must match the type its case casts to, or run() throws ClassCastException; cases 8 and 20
	 * onward pass it on without a cast.
	 */
	public final Object    target;

	public TaskRunnable2(int taskId, Object target)
	{
		this.taskId = taskId;
		this.target = target;
	}

	@Override
	public final void run()
	{
		switch (taskId)
		{
			case 0: // ChannelLoader
			{
				final ChannelLoader loader = (ChannelLoader) target;
				// Does nothing unless isAdded() is true and the view has a measured, non-zero
				// size, because the size classes below come from those measurements.
				if (loader.isAdded()) {
					final View panel = loader.getView();
					if (panel != null && panel.getWidth() > 0 && panel.getHeight() > 0) {
						final DisplayMetrics dm = loader.getResources().getDisplayMetrics();
						// Pixels over density give dp as a float: for example, 1280 px at density
						// 2.0 is 640 dp, which is not narrow, and 900 px at 2.0 is 450 dp, which
						// is short because it is under 480.
						final boolean isNarrow = panel.getWidth() / dm.density < 600;
						final boolean isShort  = panel.getHeight() / dm.density < 480;

						// if no change
						if (ObjectUtils.equal(loader.narrowLayout, isNarrow) && loader.shortLayout == isShort) {
							// If neither size class changed, the existing holder is only updated
							// in place; with no holder yet, it falls through and builds one.
							final ChannelLoader.VodCatalogHolder mainHolder = loader.holder;
							if (mainHolder != null) {
								mainHolder.update(false);
								return;
							}
						}

						// Focus, selection and menu state are read from the old holder before the
						// container is emptied, so they can be restored on the new one; with no
						// holder, the index is -1.
						final ChannelLoader.VodCatalogHolder oldHolder = loader.holder;
						final boolean isFocusedOldHolder = oldHolder != null && oldHolder.listView != null && oldHolder.listView.hasFocus();
						final int selectedItemIndex = oldHolder != null? oldHolder.getSelectedIndex() : -1;
						final boolean isContextMenuOpened = oldHolder != null && oldHolder.menuView != null && oldHolder.menuView.hasFocus();

						// The flags are stored before inflating, so the next run compares against
						// the new size classes.
						loader.narrowLayout = isNarrow;
						loader.shortLayout = isShort;
						loader.container.removeAllViews();
						final LayoutInflater inflater   = LayoutInflater.from(panel.getContext());
						final View           content    = inflater.inflate(isNarrow ? R.layout.vod_catalog_narrow : R.layout.vod_catalog_wide, loader.container, false);
						loader.container.addView(content);

						final ChannelLoader.VodCatalogHolder holder = loader.new VodCatalogHolder(content, isNarrow, isShort);
						final DpadListController dpadList = holder.list;
						loader.holder = holder;

						// Setup and load come before the selection is restored, because the saved
						// index is range-checked against the freshly loaded item list.
						holder.setup();
						holder.load(false);
						if (selectedItemIndex >= 0 && selectedItemIndex < dpadList.items.size()) {
							// In grid mode with an unfocused old list, the view only scrolls to
							// the old position, so no item is selected.
							if (holder.gridMode && !isFocusedOldHolder)
								dpadList.recyclerView.scrollToPosition(selectedItemIndex);
							else
								dpadList.selectPosition(selectedItemIndex);
						}
						loader.bindContent();

						// Focus is restored only outside touch mode: list focus wins over an open
						// menu, and otherwise the default focus is used.
						if (!content.isInTouchMode()) {
							if (isFocusedOldHolder)
								holder.focusList();
							else if (isContextMenuOpened)
								holder.focusMenu();
							else
								loader.focusDefault();
						}

						// The host lookup may yield null, in which case no change is reported.
						final StreamHost host = StreamUtils.getHostAs(loader);
						if (host != null)
							host.notifyChanged();
					}
				}
				break;
			}
			case 1: // ComponentActivity
			{
				// Although the cast is to ComponentActivity, only the Activity API is used:
				// invalidateOptionsMenu makes the options menu get prepared again.
				final Activity activity = (ComponentActivity) target;
				activity.invalidateOptionsMenu();
				break;
			}
			case 2: // EpgCache
			{
				final EpgCache epgCache = (EpgCache) target;
				epgCache.cache.evictAll();
				break;
			}
			case 3: // ReloadTask
			{
				final ReloadTask task = (ReloadTask) target;
				// The flag is set first, so it is already true while reload() runs.
				task.invalidated = true;
				task.reload();
				break;
			}
			case 4: // LoadReportDialog
			{
				final LoadReportDialog dialog = (LoadReportDialog) target;
				// One flag sizes everything below: a short screen gets 8 dp margins and padding, a
				// 24 dp icon and a 4 dp scroll margin; otherwise these are 24 dp margins, 12 dp
				// padding, a 32 dp icon and a 12 dp scroll margin.
				final boolean shortScreen = dialog.isShortScreen();
				dialog.fullWidthButtons = shortScreen;

				final View wrapper = dialog.dialog.findViewById(R.id.content_wrapper);
				if (wrapper != null) {
					{
						final ViewGroup.LayoutParams lp = wrapper.getLayoutParams();
						// Wrapper margins change only when its params support margins, but the
						// verdict and body-scroll params are cast without a check, so they must be
						// MarginLayoutParams.
						final ViewGroup.MarginLayoutParams mlp = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : null;
						if (mlp != null) {
							mlp.topMargin = UiHelper.dpToPx(shortScreen ? 8 : 24);
							mlp.bottomMargin = UiHelper.dpToPx(shortScreen ? 8 : 24);
							wrapper.setLayoutParams(mlp);
						}
					}
					final int pad = UiHelper.dpToPx(shortScreen ? 8 : 12);
					wrapper.setPadding(pad, pad, pad, pad);
					dialog.verdictView.setPadding(pad, pad, pad, pad);
					((ViewGroup.MarginLayoutParams)dialog.verdictView.getLayoutParams()).topMargin = pad;
					final View icon = dialog.dialog.findViewById(R.id.load_verdict_icon);
					if (icon != null) {
						final ViewGroup.LayoutParams ilp = icon.getLayoutParams();
						if (ilp != null) {
							final int size = shortScreen ? UiHelper.dpToPx(24) : UiHelper.dpToPx(32);
							ilp.width = size;
							ilp.height = size;
						}
					}
					((ViewGroup.MarginLayoutParams)dialog.bodyScroll.getLayoutParams()).topMargin = shortScreen ? UiHelper.dpToPx(4) : UiHelper.dpToPx(12);
					// Needed because the icon size and top margins were changed on the existing
					// params objects without calling setLayoutParams.
					wrapper.requestLayout();
				}
				// Runs even when the wrapper view is not found.
				dialog.refresh();
				break;
			}
			case 5: // RecyclerView.S
			{
				final RecyclerView rv = (RecyclerView) target;
				androidx.recyclerview.widget.RecyclerViewBridge.runPostedTask(rv);
				break;
			}
			case 6: // MaxFullscreenAdImpl.l
			{
				final MaxFullscreenAdImpl ad = (MaxFullscreenAdImpl) target;
				// The target goes to AppLovinCaseBridge.call together with a class name and a
				// method name string; cases 7 and 20 onward do the same with other names.
				com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.ads.MaxFullscreenAdImpl", "l", ad);
				break;
			}
			case 7: // MaxNativeAdView.c
			{
				final MaxNativeAdView adView = (MaxNativeAdView) target;
				com.applovin.impl.AppLovinCaseBridge.call("com.applovin.mediation.nativeAds.MaxNativeAdView", "c", adView);
				break;
			}
			case 8: // MediaRouter.PrepareTransferNotifier
			{
				// The target is passed uncast.
				MediaRouterBridge.finishTransfer(target);
				break;
			}
			case 9: // RateLimiter
			{
				final RateLimiter rateLimiter = (RateLimiter) target;
				rateLimiter.drain();
				break;
			}

			// focus top item of menu
			case 10: // PlayerPanelMenu
			{
				final PlayerPanelMenu panelMenu = (PlayerPanelMenu) target;
				// getChildAt(0) returns null for an empty row, so an empty menu is skipped.
				final View firstVisibleChild = panelMenu.row.getChildAt(0);
				if (firstVisibleChild != null)
					firstVisibleChild.requestFocus();
				break;
			}
			case 11: // ProcessLifecycleOwner
			{
				final ProcessLifecycleOwner lifecycleHelper = (ProcessLifecycleOwner) target;

				// sends ON_PAUSE once nothing is resumed, then ON_STOP once nothing is started
				lifecycleHelper.dispatchPauseIfNeeded$lifecycle_process_release();
				lifecycleHelper.dispatchStopIfNeeded$lifecycle_process_release();
				break;
			}
			case 12: // PendingDispatch
			{
				final PendingDispatch handler = (PendingDispatch) target;
				// The cancel flag is read only now, so cancelling after posting but before running
				// suppresses the dispatch; the listener receives the handler itself.
				if (!handler.cancelled)
					handler.listener.dispatch(handler);
				break;
			}
			case 13: // Socket
			{
				// The accepted socket is served on whatever thread runs this task.
				RecordingServer.serve((Socket) target);
				break;
			}
			case 14: // RecordingService
			{
				final RecordingService service = (RecordingService) target;
				service.refresh();
				break;
			}
			case 15: // ModeSwitcher
			{
				final ModeSwitcher switcher = (ModeSwitcher) target;
				switcher.apply();
				break;
			}
			case 16: // PanelFragment
			{
				final PanelFragment fragment = (PanelFragment) target;
				fragment.update(false);
				break;
			}
			case 17: // WorkEnqueueTask
			{
				final WorkEnqueueTask enqueueTask = (WorkEnqueueTask) target;
				// Runs the wrapped task synchronously on the current thread.
				enqueueTask.run();
				break;
			}
			case 18: // HostFragment
			{
				final HostFragment host = (HostFragment) target;
				// Acts only while the dialog shows and the root's parent has width; the parent is
				// cast to View, so the root must be attached to a View parent.
				if (host.dialog.isShowing() && ((View) host.rootView.getParent()).getWidth() > 0) {
					final boolean isNarrow = ViewSizes.isNarrow(host.rootView);
					final boolean isShort = ViewSizes.isShort(host.rootView);
					// A touch layout is used when the resolved device mode enables it or the root
					// is in touch mode.
					final boolean touchLayout = (DeviceProfiles.resolveMode().enabled || host.rootView.isInTouchMode());
					final View parent = (View) host.rootView.getParent();
					final android.util.Pair<Integer, Integer> size = new android.util.Pair(parent.getWidth(), parent.getHeight());

					// Rebuilds when any size class, the touch flag or the parent's pixel size
					// changed; for example, a resize that keeps both size classes still rebuilds
					// because the size pair differs.
					if (ObjectUtils.equal(host.narrowLayout, isNarrow) && host.shortLayout == isShort && host.touchLayout == touchLayout && size.equals(host.lastSize)) {
						host.refresh();
					} else {
						host.lastSize = size;
						// Description focus is restored only when the seasons header has focus and
						// the action view does not.
						boolean recoverDesc = false;
						boolean isEpisodes = false;
						if (host.seasonsController != null) {
							if (host.seasonsController.headerView != null && host.seasonsController.headerView.hasFocus()) {
								recoverDesc = true;
								if (host.actionView != null && host.actionView.hasFocus())
									recoverDesc = false;
							}
						}
						// Read before episodesList is set to null below, so episode focus can be
						// restored later.
						if (host.episodesList != null && host.episodesList.view != null)
							isEpisodes = host.episodesList.view.hasFocus();

						DebugTrace.mark(0);
						host.narrowLayout = isNarrow;
						host.shortLayout = isShort;
						host.touchLayout = touchLayout;
						host.container.removeAllViews();

						View media;
						RecyclerView recyclerView;
						// In the narrow layout the list is the container's root and the header is
						// inflated without being attached; the back and float layouts attach
						// directly.
						if (isNarrow) {
							recyclerView = (RecyclerView) host.inflater.inflate(R.layout.vod_card_narrow, host.container, false);
							host.container.addView(recyclerView);
							media = host.inflater.inflate(R.layout.vod_card_narrow_head, host.container, false);
							host.inflater.inflate(R.layout.vod_card_narrow_back, host.container, true);
							host.inflater.inflate(R.layout.vod_card_narrow_float, host.container, true);
							recyclerView.addOnScrollListener(new ScrollForwarder(host));
						} else {
							media = host.inflater.inflate(R.layout.vod_card_wide, host.container, false);
							host.container.addView(media);
							final RecyclerView findViewById = (RecyclerView) media.findViewById(R.id.vod_card_episodes);
							// Horizontal padding is 16 dp in wide mode, otherwise 32 dp; vertical
							// padding is 8 dp on short screens, otherwise 16 or 24 dp.
							final int paddingHorizontal = UiHelper.dpToPx(DeviceProfiles.resolveMode().wide ? 16 : 32);
							final int paddingVertical = isShort? UiHelper.dpToPx(8) : UiHelper.dpToPx(DeviceProfiles.resolveMode().wide ? 16 : 24);
							media.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
							recyclerView = findViewById;
						}

						// Bound state is cleared so the bind calls below start from nothing.
						host.contentView = media;
						host.actionView = null;
						host.boundDetails = null;
						host.boundEpisode = null;
						host.episodesList = null;
						host.boundSeason = null;
						host.boundPosition = 0;

						final SeasonsController modalController = new SeasonsController(
								host.activity,
								(LinearLayout) media.findViewById(R.id.vod_card_seasons),
								recyclerView,
								isNarrow? SeasonsStyle.Rows : SeasonsStyle.Wide,
								isNarrow? media : null,
								new ViewCheckAction(host, 0),
								new DispatchingLambda(15, host),
								true,
								true,
								new PlayerTask(7, host),
								new DispatchLambda(20, host),
								new SeasonCardAction(5, host),
								new SeasonCardAction(28, host),
								new ScreenActionHandler(host, 0),
								new MultiActionFunction(19, host));

						// One column on short screens, otherwise three at 700 dp or wider and two
						// below that: 800 dp gives 3, 650 dp gives 2.
						final int columns = isShort? 1 : (ViewSizes.widthDp(host.rootView) >= 700? 3 : 2);
						// Rebuilds only when the count changed and the controller is already
						// attached.
						if (modalController.columns != columns) {
							modalController.columns = columns;
							if (modalController.attached)
								modalController.rebuild();
						}

						modalController.compactSeasons = !isNarrow && ViewSizes.widthDp(host.rootView) < 700;
						host.seasonsController = modalController;

						// Dereferenced without a null check, so each layout variant must provide
						// the back view.
						final View back = host.container.findViewById(R.id.vod_card_back);
						back.setBackground(ButtonBackgrounds.create(host.activity, 56, false, isNarrow? 245 : 150));
						back.setVisibility(touchLayout? View.VISIBLE : View.GONE);
						UiHelper.applyFocusAnimator(back);

						back.setOnClickListener(new CardBackClick(host));
						if (!isNarrow)
							back.setOnKeyListener(new DpadKeyListener(back, host));

						final TextView textView = media.findViewById(R.id.vod_card_desc);
						if (isNarrow) {
							textView.setOnClickListener(new ClickDispatcher2(host, textView, 4));
						} else {
							// The flag is shared with the layout-change listener, which receives
							// it together with the host.
							final BooleanHolder flag = new BooleanHolder();
							media.addOnLayoutChangeListener(new LayoutChangeListener5(flag, host));
							textView.setOnClickListener(new ClickListener(8, host));
						}

						// Binding recreates episodesList, so the episode focus check after it
						// needs the non-null test.
						host.bindSeasons();
						host.bindDetails();
						host.restoreFocus(recoverDesc);

						host.updateButtons();
						if (isEpisodes && !host.rootView.isInTouchMode() && host.episodesList != null)
							host.episodesList.focus();
					}
				}
				break;
			}
			case 19: // com.applovin.impl.a
			{
				final com.applovin.impl.a ad = (com.applovin.impl.a) target;
				ad.b();
				break;
			}
			case 20: // f2
			{
				final Object ad = target;
				com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.f2", "C", ad);
				break;
			}
			case 21: // j0
			{
				final Object ad = target;
				com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.j0", "j", ad);
				break;
			}
			case 22: // m6
			{
				final Object ad = target;
				com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.m6", "p", ad);
				break;
			}
			default: // q4
			{
				final Object ad = target;
				// Catches every taskId without its own case.
				com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.q4", "o", ad);
				break;
			}
		}
	}
}
