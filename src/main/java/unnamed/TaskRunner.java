/*
 * Runs one of several jobs on a target object given at construction, with the kind choosing the
 * job and the type the target is cast to. The jobs include releasing a listener registry,
 * accepting socket connections, stopping an executor and then killing the process, running a
 * worker loop over a shared keyed queue, supervising a recording until it ends, and re-inflating a
 * catalog screen when its size class changes. Many kinds only forward the target, with a member
 * name, to AppLovinCaseBridge.call. The queue worker and the recording job share state with other
 * threads through monitors: the queue's lock, and RecordingManager.channelWait together with the
 * sessions cache. A target that does not match its kind fails with ClassCastException.
 */
package unnamed;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecScheduler;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.Session;
import studio.daldefen.ottnavigator.recording.RecordingStore;

public final class TaskRunner implements Runnable {
    /**
     * Picks the branch in run; values outside 0 to 22 all reach the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; each branch casts it to the type it needs.
     */
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Every holder is marked released, and any pending event is delivered once and
                // then cleared. After that the set is emptied and the registry itself is marked
                // released: the player library's ListenerSet.release.
                ((com.google.android.exoplayer2.util.ListenerSet) this.target).release();
                return;
            case 1:
                // Passes a class name, a member name and the target to AppLovinCaseBridge.call;
                // cases 11, 17 to 22 and the default branch do the same with other classes and
                // members.
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl", "f", this.target);
                return;
            case 2:
                // CastAcceptLoop.run is called directly, so this thread stays inside the loop for
                // as long as that run lasts.
                new CastAcceptLoop((ServerSocket) this.target).run();
                return;
            case 3:
                // A null executor skips straight to the pause; otherwise shutdown stops new tasks,
                // and shutdownNow follows if the tasks have not ended within 2 seconds or the wait
                // is interrupted.
                ExecutorService exec = (ExecutorService) this.target;
                if (exec != null) {
                    exec.shutdown();
                    try {
                        if (!exec.awaitTermination(2, TimeUnit.SECONDS)) {
                            Logger5 log = Clock.logger;
                            exec.shutdownNow();
                        }
                        Unit unit = Unit.INSTANCE;
                    } catch (InterruptedException unused) {
                        exec.shutdownNow();
                    }
                }
                try {
                    // A 500 ms pause before the process ends; an interrupt cuts the pause short
                    // and is otherwise ignored.
                    Thread.sleep(500L);
                } catch (InterruptedException unused2) {
                }
                Logger5 exitLog = Clock.logger;
                // Killing its own pid ends the process, so System.exit and the throw after it run
                // only if killProcess returns.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                throw new RuntimeException(StringTable.decodeString(0x3));
            case 4:
                ((ToggleHandler) this.target).toggle(false);
                return;
            case 5:
                // The view's saved state is cleared once it has been restored, so a later run
                // does not apply it again.
                androidx.fragment.app.FragmentBridge.restoreViewSavedState((androidx.fragment.app.Fragment) this.target);
                return;
            case 6:
                FragmentManager fragmentManager = (FragmentManager) this.target;
                // The back stack listeners are told of the change (the library's private
                // reportBackStackChanged).
                androidx.fragment.app.FragmentBridge.reportBackStackChanged(fragmentManager);
                return;
            case 7:
                // Worker loop: leaves after waiting 30 s without queued work.
                LruTaskQueue lruTaskQueue = (LruTaskQueue) this.target;
                while (true) {
                    PendingEntry value;
                    // Every read and write of the queue's fields happens under lruTaskQueue.lock,
                    // so producers and other workers see a consistent queue.
                    synchronized (lruTaskQueue.lock) {
                        if (lruTaskQueue.queue.isEmpty()) {
                            // idleWorkers is raised for the length of the wait and lowered in
                            // finally, so the count stays right even when the wait is interrupted.
                            lruTaskQueue.idleWorkers++;
                            try {
                                // wait releases the lock and returns on a notify, on the 30-second
                                // timeout or on a spurious wakeup; an interrupt is swallowed, and
                                // the emptiness check below decides what happens next.
                                lruTaskQueue.lock.wait(30000L);
                            } catch (InterruptedException unused3) {
                            } finally {
                                lruTaskQueue.idleWorkers--;
                            }
                        }
                        if (lruTaskQueue.queue.isEmpty()) {
                            // workerCount is lowered while the lock is still held, so any thread
                            // that reads it afterwards already sees this worker as gone.
                            lruTaskQueue.workerCount--;
                            return;
                        }
                        // Takes the oldest key in queue order and removes its entry from the map;
                        // a key with no entry yields null, which the step below skips.
                        value = lruTaskQueue.entries.remove(lruTaskQueue.queue.removeFirst());
                    }
                    try {
                        // Callbacks run outside the lock so that a slow task does not block the
                        // queue; finishCallback runs only when successCallback returns true, and
                        // an exception from either is reported and the loop goes on.
                        if (value == null || !(Boolean) value.successCallback.invoke()) {
                            continue;
                        }
                        value.finishCallback.invoke();
                    } catch (Exception e2) {
                        Logger5 queueLog = Clock.logger;
                        Clock.report(e2, null);
                    }
                }
            case 8:
                ((DpadListController) this.target).updateSelectionToCenter();
                return;
            case 9:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            case 10:
                LoadReportDialog loadReportDialog = (LoadReportDialog) this.target;
                ScrollView scrollView = loadReportDialog.logScroll;
                if (scrollView == null) {
                    scrollView = null;
                }
                // 130 is View.FOCUS_DOWN, so the scroll view jumps to the end of the log.
                scrollView.fullScroll(130);
                TextView textView = loadReportDialog.logView;
                if (textView == null) {
                    textView = null;
                }
                Boolean valueOf = Boolean.valueOf(textView.isFocused());
                if (!valueOf.booleanValue()) {
                    valueOf = null;
                }
                // requestFocus is called again on the log view only when it is focused after the
                // scroll; otherwise nothing more happens.
                if (valueOf != null) {
                    TextView textView2 = loadReportDialog.logView;
                    ((textView2 != null ? textView2 : null)).requestFocus();
                    return;
                }
                return;
            case 11:
                // The served SDK names this member a (private): reached by reflection.
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.communicator.MessagingServiceImpl", "a", this.target);
                return;
            case 12:
                RateLimiter rateLimiter = (RateLimiter) this.target;
                // Does no work itself: it passes a DispatchRunnable15 of kind 7 for this limiter
                // to the limiter's dispatcher, which decides when and where it runs.
                rateLimiter.dispatcher.invoke(new DispatchRunnable15(7, rateLimiter));
                return;
            case 13:
                // Waits while the recording is live and not stopped, then finishes it.
                Recording recording = (Recording) this.target;
                MapCache<String, Session> mapCache = RecordingManager.sessions;
                String str = recording.id;
                try {
                    try {
                        Object obj = RecordingStore.lock;
                        // If the store has no recording with this id, nothing runs, but the
                        // finally block still clears the session and schedules the next alarm.
                        Recording findById = RecordingStore.findById(str);
                        if (findById != null) {
                            // The loop tests the object found once above, leaving when its end
                            // time passes or its state is no longer RECORDING.
                            while (findById.state == Recording.State.RECORDING && System.currentTimeMillis() < findById.endMs) {
                                Session session = RecordingManager.sessions.get(str);
                                if (session != null && session.finished) {
                                    // A finished session records the stop through ValueMapper2(7)
                                    // and returns without calling runRecording; the finally block
                                    // still runs.
                                    RecordingStore.updateAndFind(new ValueMapper2(7), str);
                                    return;
                                }
                                // Waits are capped at 30 s: with 95 s left the loop waits 30, 30,
                                // 30 and then 5; a non-positive remainder skips the wait and the
                                // loop checks again.
                                long min = Math.min(findById.endMs - System.currentTimeMillis(), 30000L);
                                if (min > 0) {
                                    synchronized (RecordingManager.channelWait) {
                                        // The stop flag is checked again under the lock before
                                        // sleeping, so a stop seen here skips the wait.
                                        Session session2 = RecordingManager.sessions.get(str);
                                        if (session2 == null || !session2.finished) {
                                            // wait releases channelWait, and a notify on that
                                            // monitor ends the wait early, so a stop is noticed
                                            // before the chunk runs out.
                                            RecordingManager.channelWait.wait(min);
                                        }
                                        Unit unit2 = Unit.INSTANCE;
                                    }
                                }
                            }
                            RecordingManager.runRecording(str);
                        }
                    } catch (InterruptedException unused4) {
                        // An interrupt leads to the same ValueMapper2(7) store update as a stopped
                        // session.
                        RecordingStore.updateAndFind(new ValueMapper2(7), str);
                    } catch (Throwable th) {
                        Logger5 errorLog = Clock.logger;
                        // Any other error is handed to the store update inside SwitchLambda(19,
                        // th).
                        RecordingStore.updateAndFind(new SwitchLambda(19, th), str);
                    }
                } finally {
                    // Runs on every exit path, including the early return: the session slot for
                    // this id is set to null and the next alarm is scheduled.
                    RecordingManager.sessions.put(str, null);
                    RecScheduler.scheduleNextAlarm();
                }
                return;
            case 14:
                HostFragment hostFragment = (HostFragment) this.target;
                ActiveDialog activeDialog = hostFragment.dialog;
                if (activeDialog == null) {
                    activeDialog = null;
                }
                // The dialog is refreshed only while it is showing.
                if (activeDialog.isShowing()) {
                    hostFragment.updateDialog();
                    return;
                }
                return;
            case 15:
                // Re-inflates the catalog layout when the available size class changes.
                SortableCatalogScreen sortableCatalogScreen = (SortableCatalogScreen) this.target;
                List<kotlin.Pair<String, Integer>> list = SortableCatalogScreen.SORT_OPTIONS;
                // Does nothing until the fragment is added and its view has a measured, non-zero
                // size, for example before the first layout pass.
                if (sortableCatalogScreen.isAdded()) {
                    View view = sortableCatalogScreen.getView();
                    if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                        // Pixels are converted to dp: 1080 px wide at density 2.0 is 540 dp, which
                        // is under 600 and so narrow; 1600 px high is 800 dp, which is not
                        // compact.
                        float f = sortableCatalogScreen.getResources().getDisplayMetrics().density;
                        boolean z = (view.getWidth() / f) < 600.0F;
                        boolean z2 = (view.getHeight() / f) < 480.0F;
                        // When both size flags match the stored ones and views already exist, only
                        // updateLayout(false) runs and nothing is re-inflated.
                        if (ObjectUtils.areEqual(sortableCatalogScreen.filterDialogShown, z) && sortableCatalogScreen.compactHeight == z2 && sortableCatalogScreen.views != null) {
                            SortableCatalogScreen.CatalogViews catalogViews = sortableCatalogScreen.views;
                            catalogViews.updateLayout(false);
                            return;
                        }
                        Logger5 layoutLog = Clock.logger;
                        SortableCatalogScreen.CatalogViews catalogViews2 = sortableCatalogScreen.views;
                        Pair3 pair2;
                        if (catalogViews2 != null) {
                            DpadListController rangeSource = catalogViews2.tileList;
                            Pair3 window;
                            Pair3 restored;
                            // The window starts at the pending scroll target when the controller
                            // has no dpadView yet, and otherwise at the first visible position.
                            if (rangeSource.dpadView == null && (restored = rangeSource.pendingScrollTarget) != null) {
                                window = new Pair3(restored.first, rangeSource.getVisibleItemCount());
                            } else {
                                window = null;
                            }
                            if (window == null) {
                                window = new Pair3(rangeSource.getFirstVisiblePosition(), rangeSource.getVisibleItemCount());
                            }
                            int start = ((Number) window.first).intValue();
                            int count = ((Number) window.second).intValue();
                            int focused = catalogViews2.focusedIndex;
                            Integer position = focused;
                            // The focused index is kept only inside [start, start + max(1,
                            // count)); with start 10, count 0 and focused 12, the window is [10,
                            // 11), so the target becomes 10.
                            if (start > focused || focused >= Math.max(1, count) + start) {
                                position = null;
                            }
                            Integer targetPosition = position != null ? position.intValue() : start;
                            pair2 = new Pair3(targetPosition, -1);
                        } else {
                            pair2 = null;
                        }
                        VodRow remembered;
                        // With the plain theme, the remembered row is the one at the target
                        // position; otherwise, or if that lookup fails, the chain below falls back
                        // through the selected item and the row at the selected position.
                        if (catalogViews2 != null && catalogViews2.isPlainTheme && pair2 != null) {
                            remembered = sortableCatalogScreen.rowAt(((Number) pair2.first).intValue());
                        } else {
                            remembered = null;
                        }
                        if (remembered == null) {
                            if (catalogViews2 != null) {
                                DpadListController<VodRow> itemSource = catalogViews2.tileList;
                                remembered = (VodRow) itemSource.getSelectedItem();
                                if (remembered != null && catalogViews2.isPlainTheme) {
                                    remembered = null;
                                }
                                if (remembered == null) {
                                    remembered = sortableCatalogScreen.rowAt(itemSource.selectedPosition());
                                    if (remembered == null) {
                                        remembered = (VodRow) itemSource.getSelectedItem();
                                    }
                                }
                            } else {
                                remembered = null;
                            }
                        }
                        View tileView;
                        // Which list had focus is captured before the old views are removed, so
                        // focus can be placed back after re-inflation.
                        boolean tileRecycler = catalogViews2 != null && (tileView = catalogViews2.tileRecycler) != null && tileView.hasFocus();
                        View gridView;
                        boolean tileGrid = catalogViews2 != null && (gridView = catalogViews2.categoryRecycler) != null && gridView.hasFocus();
                        // The new flags are stored before inflating, so the next run compares
                        // against this layout.
                        sortableCatalogScreen.filterDialogShown = z;
                        sortableCatalogScreen.compactHeight = z2;
                        ViewGroup viewGroup = sortableCatalogScreen.containerView;
                        if (viewGroup == null) {
                            viewGroup = null;
                        }
                        viewGroup.removeAllViews();
                        LayoutInflater from = LayoutInflater.from(view.getContext());
                        // A narrow width picks the narrow catalog layout, and any other width the
                        // wide one.
                        int i2 = z ? R.layout.vod_catalog_narrow : R.layout.vod_catalog_wide;
                        ViewGroup viewGroup2 = sortableCatalogScreen.containerView;
                        if (viewGroup2 == null) {
                            viewGroup2 = null;
                        }
                        // The container is passed only for layout parameters; with attachToRoot
                        // false, addView on the next line attaches the view.
                        View inflate = from.inflate(i2, viewGroup2, false);
                        ViewGroup viewGroup3 = sortableCatalogScreen.containerView;
                        (viewGroup3 != null ? viewGroup3 : null).addView(inflate);
                        SortableCatalogScreen.CatalogViews catalogViews3 = sortableCatalogScreen.new CatalogViews(inflate, z, z2);
                        sortableCatalogScreen.views = catalogViews3;
                        catalogViews3.updateCategories();
                        catalogViews3.updateTiles(remembered, false);
                        // Scroll is restored only when old views existed, the new theme is plain
                        // and a target pair was built; -1 is the offset that pair carries.
                        if (catalogViews2 != null && catalogViews3.isPlainTheme && pair2 != null) {
                            catalogViews3.scrollTo(((Number) pair2.first).intValue(), ((Number) pair2.second).intValue());
                        }
                        sortableCatalogScreen.restoreScrollState();
                        // 0 is View.VISIBLE and 8 is View.GONE, so the busy indicator follows the
                        // loading flag.
                        catalogViews3.busyIndicator.setVisibility(sortableCatalogScreen.loading ? 0 : 8);
                        // Focus is restored only outside touch mode: tiles first, then categories,
                        // and otherwise initial focus, unless data is still loading.
                        if (!inflate.isInTouchMode()) {
                            if (tileRecycler) {
                                catalogViews3.focusTiles();
                            } else if (tileGrid) {
                                catalogViews3.focusCategories();
                            } else if (!sortableCatalogScreen.loading) {
                                sortableCatalogScreen.requestInitialFocus();
                            }
                        }
                        // Once the views are rebuilt, the enclosing CatalogHost, if one is found,
                        // refreshes its own UI.
                        CatalogHost hostAs = StreamUtils.getHostAs(sortableCatalogScreen, CatalogHost.class);
                        if (hostAs != null) {
                            hostAs.refreshUi();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 16:
                ((TreeIndex) this.target).rebuild();
                return;
            case 17:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.adview.a", "l", this.target);
                return;
            case 18:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.d2", "H", this.target);
                return;
            case 19:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.e", "c", this.target);
                return;
            case 20:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.h", "k", this.target);
                return;
            case 21:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.m", "d", this.target);
                return;
            case 22:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.q4", "m", this.target);
                return;
            default:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.t8", "f", this.target);
                return;
        }
    }
}
