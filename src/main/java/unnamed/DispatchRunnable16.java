/*
 * Runs one of many unrelated tasks picked by kind against a single target object, so one Runnable
 * class can be posted for all of them. Each case casts target to the type that kind expects; a
 * mismatched pair fails with ClassCastException when run. Tasks include reloading a catalogue
 * fragment, starting queued controllers and re-posting, finishing a preference store load, saving
 * a preference map through a temporary file, applying a delayed seek, and driving a timed glow
 * animation. The remaining kinds pass their target and a method name to AppLovinLambdaBridge.run.
 */
package unnamed;

import kotlin.collections.EmptyList;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.ChannelSettings;
import studio.daldefen.ottnavigator.VodPlayPresenter;
import studio.daldefen.ottnavigator.ui.views.GlowModeLookup;
import studio.daldefen.ottnavigator.ui.views.WallpaperGlow;

public final class DispatchRunnable16 implements Runnable {
    /**
     * Chooses the case in run; 0 to 20 have their own case, and any other value falls to the
     * default branch, which expects the target type of the last case.
     */
    public final int kind;
    /**
     * Must match the type the chosen kind casts to; it is never checked before the cast.
     */
    public final Object target;

    public DispatchRunnable16(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ChannelLoader settingsFactory = (ChannelLoader) obj;
                ChannelLoader.VodCatalogHolder androidTVFragment = settingsFactory.holder;
                // Reloads only while a holder exists, the fragment is attached with a view, and
                // neither the search nor the filter view has focus, so a reload never runs while
                // the user is working in those fields.
                if (androidTVFragment != null && settingsFactory.isAdded() && settingsFactory.getView() != null && !androidTVFragment.searchView.hasFocus() && !androidTVFragment.filterView.hasFocus()) {
                    settingsFactory.reload();
                    return;
                }
                return;
            case 1:
                ClickBlocker blocker = (ClickBlocker) obj;
                // Copies tasks into a fresh queue on each run, so the tasks list itself is never
                // consumed; only the first controller is started here.
                blocker.pendingTasks = new LinkedList<>(blocker.tasks);
                ScreenController next = blocker.pendingTasks.poll();
                if (next != null) {
                    // host is set before onStart so the controller can reach the blocker during
                    // its start.
                    next.host = blocker;
                    next.onStart();
                }
                DispatchRunnable16 dispatchRunnable162 = blocker.pendingTask;
                // Re-posting the same runnable keeps this cycle going; a null pendingTask or
                // handler ends it without error.
                if (dispatchRunnable162 != null) {
                    Handler handler = blocker.handler;
                    if (handler != null) {
                        handler.postDelayed(dispatchRunnable162, (long) CutoutModeReader.computeDelay(30, 1000.0d));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) obj;
                com.google.android.material.carousel.CarouselLayoutManagerBridge.refreshKeylineState(layoutManager);
                return;
            case 3:
                DashMediaSource otReleaseObserveInputClosed = (DashMediaSource) obj;
                com.google.android.exoplayer2.source.dash.DashMediaSourceBridge.processManifest(otReleaseObserveInputClosed, false);
                return;
            case 4:
                PreferenceStore fileSystem = (PreferenceStore) obj;
                // Locks the store first and then its lock object; the loaded flag is set and one
                // waiter on lock is woken before the data is read, while the store monitor stays
                // held until this block ends.
                synchronized (fileSystem) {
                    synchronized (fileSystem.lock) {
                        fileSystem.loaded = true;
                        fileSystem.lock.notify();
                    }
                    System.nanoTime();
                    // Only when loading fails and there is no data is the store initialised as
                    // empty; a failed load with a non-zero dataSize keeps what is there.
                    if (!ValueDecoder.tryLoad(fileSystem) && fileSystem.dataSize == 0) {
                        ValueDecoder.initEmpty(fileSystem);
                    }
                    // Defaults fill only missing parts: a buffer over defaultBuffer when none
                    // exists, and capacity 12 only when it is still zero.
                    if (fileSystem.buffer == null) {
                        fileSystem.buffer = new WireBuffer(PreferenceStore.defaultBuffer, 0);
                    }
                    if (fileSystem.capacity == 0) {
                        fileSystem.capacity = 12;
                    }
                    // The rewrite runs after the defaults above, so it sees a buffer and a
                    // non-zero capacity.
                    if (fileSystem.needsRewrite) {
                        ValueDecoder.rewrite(fileSystem);
                        android.util.Log.d(fileSystem.name, "rewrite data");
                    }
                }
                return;
            case 5:
                ViewRefresher refresher = (ViewRefresher) obj;
                refresher.run();
                return;
            case 6:
                GuideDialog guideDialog = (GuideDialog) obj;
                ActiveDialog dialog = guideDialog.dialog;
                if (dialog == null) {
                    dialog = null;
                }
                if (dialog.isShowing()) {
                    guideDialog.updateClock();
                    return;
                }
                return;
            case 7:
                BrowseFragment browseFragment2 = (BrowseFragment) obj;
                if (browseFragment2.isAdded() && browseFragment2.getView() != null) {
                    browseFragment2.refresh();
                    return;
                }
                return;
            case 8:
                Context context2 = (Context) obj;
                // A fresh executor with zero core threads and one maximum thread is built per run,
                // so the task runs off the calling thread and the worker is not kept after it.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new SwitchRunnable(5, context2));
                return;
            case 9:
                FilePreferenceStore store = (FilePreferenceStore) obj;
                try {
                    // Reads the map currently held by the cached AtomicReference; entries added
                    // after this line are not part of this save.
                    Map<String, Object> map = ListUtils.toMap((Map) ((AtomicReference) store.cache.getValue()).get());
                    File file = (File) store.fileSupplier.invoke();
                    // Writing to a .tmp file and renaming it means the target file is replaced
                    // only after a full write; a failed write or rename leaves the old file as it
                    // was.
                    File tmpFile = new File(file.getPath() + ".tmp");
                    DataOutputStream dataOutputStream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmpFile)));
                    // Format version, entry count, then key, type tag and value per entry
                    try {
                        dataOutputStream.writeInt(1);
                        dataOutputStream.writeInt(map.size());
                        for (Map.Entry<String, Object> entry : map.entrySet()) {
                            dataOutputStream.writeUTF(entry.getKey());
                            Object value = entry.getValue();
                            // Type tags: 1 String, 2 Boolean, 3 Integer, 4 Long, 5 Float, 6
                            // Double. For example, key "a" with value true writes UTF "a", int 2,
                            // then one boolean byte.
                            if (value instanceof Boolean) {
                                dataOutputStream.writeInt(2);
                                dataOutputStream.writeBoolean(((Boolean) value).booleanValue());
                            } else if (value instanceof Integer) {
                                dataOutputStream.writeInt(3);
                                dataOutputStream.writeInt(((Number) value).intValue());
                            } else if (value instanceof Long) {
                                dataOutputStream.writeInt(4);
                                dataOutputStream.writeLong(((Number) value).longValue());
                            } else if (value instanceof Float) {
                                dataOutputStream.writeInt(5);
                                dataOutputStream.writeFloat(((Number) value).floatValue());
                            } else if (value instanceof Double) {
                                dataOutputStream.writeInt(6);
                                dataOutputStream.writeDouble(((Number) value).doubleValue());
                            } else if (value instanceof String) {
                                dataOutputStream.writeInt(1);
                                dataOutputStream.writeUTF((String) value);
                            } else {
                                // Any other value type aborts the write; the outer catch then logs
                                // the error and ends the task, as it does for I/O errors.
                                throw new IllegalArgumentException("Write unknown type of value " + value);
                            }
                        }
                    } catch (Throwable th) {
                        // The stream is closed before the throwable is rethrown to the outer
                        // catch, which logs it.
                        Closeables.closeFinally(dataOutputStream, th);
                        throw th;
                    }
                    // Closing flushes the buffered stream, so the temporary file is complete
                    // before the rename.
                    dataOutputStream.close();
                    if (!tmpFile.renameTo(file)) {
                        throw new java.io.IOException("Could not replace " + file);
                    }
                } catch (Exception e) {
                    android.util.Log.e("FilePreferenceStore", "Failed to save preferences", e);
                    return;
                }
                return;
            case 10:
                VodPlayPresenter youTubePlayPresenter = (VodPlayPresenter) obj;
                SeekSteps range = youTubePlayPresenter.timeRange;
                if (range != null) {
                    // The seek is applied only once more than a second has passed since
                    // timestampMs; with timestampMs 10000, a clock of 11001 applies it and 11000
                    // does not.
                    long newRange = range.timestampMs + 1000L;
                    if (newRange < System.currentTimeMillis() + Clock.offset) {
                        // The target is the current position plus the value from
                        // computeTimeoutMillis, clamped at zero: position 5000 plus -8000 gives
                        // -3000, which becomes 0.
                        long playtime = youTubePlayPresenter.getPlaybackPosition() + TimeoutUtils.computeTimeoutMillis(range);
                        long newRange2 = playtime < 0 ? 0 : playtime;
                        youTubePlayPresenter.seekTo(newRange2);
                        // Clearing timeRange makes this seek run once; the controller's seek
                        // target is then cleared and the controller refreshed.
                        youTubePlayPresenter.timeRange = null;
                        ChannelSettings controller = youTubePlayPresenter.controller;
                        (controller != null ? controller : null).setSeekTarget(null);
                        ChannelSettings controller2 = youTubePlayPresenter.controller;
                        (controller2 != null ? controller2 : null).refresh();
                        return;
                    }
                    return;
                }
                return;
            case 11:
                ItemController featureInfo = (ItemController) obj;
                featureInfo.update();
                return;
            case 12:
                WallpaperGlow fadeContainerRef = (WallpaperGlow) obj;
                // Milliseconds since startTime decide the phase: from 1800000 on the glow stops
                // for good and no tick is scheduled, so the loop ends there.
                long current = SystemClock.uptimeMillis() - fadeContainerRef.startTime;
                if (current >= 1800000L) {
                    if (fadeContainerRef.glowing) {
                        fadeContainerRef.stopGlow(false);
                    }
                    fadeContainerRef.finished = true;
                } else {
                    // Under 5000 ms, or while already glowing, nothing starts; a running glow is
                    // stopped only once isGlowAllowed turns false.
                    if (current < 5000 || fadeContainerRef.glowing) {
                        if (fadeContainerRef.glowing && !fadeContainerRef.isGlowAllowed()) {
                            fadeContainerRef.stopGlow(true);
                        }
                    } else if (fadeContainerRef.isGlowAllowed()) {
                        String modeName = Settings2.GLOW_MODE.stringValue(true);
                        // An unknown mode name gives null; the glow then does not start, but the
                        // tick below is still scheduled, so it is tried again later.
                        WallpaperGlow.Mode associable = GlowModeLookup.findMode(modeName);
                        if (associable != null) {
                            if (associable != fadeContainerRef.mode) {
                                // Particles are cleared only on a mode change, so the same mode
                                // keeps its particles.
                                fadeContainerRef.particles = EmptyList.INSTANCE;
                            }
                            fadeContainerRef.mode = associable;
                            fadeContainerRef.glowing = true;
                            fadeContainerRef.animate().cancel();
                            // Alpha is reset to 0 before showing the view, so the glow fades in
                            // from invisible to full over 2500 ms.
                            fadeContainerRef.setAlpha(0.0f);
                            fadeContainerRef.setVisibility(View.VISIBLE);
                            fadeContainerRef.fadeStartTime = SystemClock.uptimeMillis();
                            fadeContainerRef.startGlow();
                            fadeContainerRef.animate().alpha(1.0f).setDuration(2500).start();
                        }
                    }
                    WallpaperGlow.scheduleTick(fadeContainerRef);
                }
                return;
            case 13:
                // From here on, each case casts the target to the class it expects and passes that
                // class, a method name and the target to AppLovinLambdaBridge.run.
                com.applovin.impl.adview.a adView = (com.applovin.impl.adview.a) obj;
                com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.adview.a.class, "k", adView);
                return;
            case 14:
                com.applovin.impl.sdk.network.b networkTask = (com.applovin.impl.sdk.network.b) obj;
                com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.sdk.network.b.class, "d", networkTask);
                return;
            case 15:
                com.applovin.impl.d2 adImpl = (com.applovin.impl.d2) obj;
                com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.d2.class, "G", adImpl);
                return;
            case 16:
                com.applovin.impl.f2 sharedPreferencesProcessor = (com.applovin.impl.f2) obj;
                com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.f2.class, "G", sharedPreferencesProcessor);
                return;
            case 17:
                com.applovin.impl.sdk.g expirationPriorityQueue = (com.applovin.impl.sdk.g) obj;
                com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.sdk.g.class, "a", expirationPriorityQueue);
                return;
            case 18:
                com.applovin.impl.q4 showDialogManager = (com.applovin.impl.q4) obj;
                com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.q4.class, "s", showDialogManager);
                return;
            case 19:
                com.applovin.impl.t3 timerQueue = (com.applovin.impl.t3) obj;
                com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.t3.class, "d", timerQueue);
                return;
            case 20:
                com.applovin.impl.y1 adHandler = (com.applovin.impl.y1) obj;
                com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.y1.class, "h", adHandler);
                return;
            default:
                com.applovin.impl.z1 adComponent = (com.applovin.impl.z1) obj;
                com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.z1.class, "C", adComponent);
                return;
        }
    }
}
