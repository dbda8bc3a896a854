/*
 * Packs many small deferred actions into one Runnable: kind picks the action and target is the
 * object it acts on, cast to whatever type that case expects. Actions include serving a cast
 * socket, requesting a relayout, running a pending task once, scrolling a log, restoring focus in
 * catalog screens, releasing a spherical video surface and forwarding several kinds to
 * AppLovinCaseBridge. A target of the wrong type fails with ClassCastException when run, and any
 * Throwable from an action leaves run unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import java.io.BufferedInputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.integration.cast.CastServer;
import studio.daldefen.ottnavigator.integration.cast.Mp4Boxes;
import studio.daldefen.ottnavigator.integration.cast.CastServer.CastSession;
import studio.daldefen.ottnavigator.integration.cast.NamedSource;
import studio.daldefen.ottnavigator.integration.cast.TsStream;
import studio.daldefen.ottnavigator.ui.views.CollapsingColumn;
import studio.daldefen.ottnavigator.ui.views.MaxHeightScrollView;

public final class DispatchRunnable15 implements Runnable{
    /**
     * Selects the switch case; any value other than 0 to 16 goes to the default case.
     */
    public final int kind;
    /**
     * Must be of the type the chosen case casts to.
     */
    public final Object target;
    public DispatchRunnable15(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    // Handles the cast request synchronously on whatever thread runs this
                    // runnable.
                    new CastRequestHandler((Socket) this.target).run();
                    break;
                }
                case 1: {
                    final CollapsingColumn collapsingColumn = (CollapsingColumn)this.target;
                    collapsingColumn.requestLayout();
                    break;
                }
                case 2: {
                    // Runs the slot's task once and clears it afterward; if the task throws, the
                    // field stays set.
                    final PendingTaskSlot bitmapUtils = (PendingTaskSlot)this.target;
                    final Runnable task = bitmapUtils.pendingTask;
                    if (task != null) {
                        task.run();
                        bitmapUtils.pendingTask = null;
                        break;
                    }
                    break;
                }
                case 3: {
                    MaxHeightScrollView logScroll = ((LoadReportDialog)this.target).logScroll;
                    if (logScroll == null) {
                        break;
                    }
                    // 130 is View.FOCUS_DOWN, so this scrolls the log to its bottom.
                    logScroll.fullScroll(130);
                    break;
                }
                case 4: {
                    // Hands a class name, a member name and the target to AppLovinCaseBridge.call;
                    // the later bridge cases and the default follow the same pattern.
                    com.applovin.impl.AppLovinCaseBridge.call("com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer", "c", this.target);
                    break;
                }
                case 5: {
                    final VodLibraryFragment vodLibraryFragment = (VodLibraryFragment)this.target;
                    if (vodLibraryFragment.isAdded()) {
                        final View i0 = vodLibraryFragment.getView();
                        // Acts only for key or remote navigation (not touch mode), once the
                        // fragment is initialized and when nothing inside its view holds focus.
                        if (i0 != null && !i0.isInTouchMode() && vodLibraryFragment.initialized && i0.findFocus() == null) {
                            final Activity f = vodLibraryFragment.getActivity();
                            final View currentFocus = (f != null) ? f.getCurrentFocus() : null;
                            final androidx.fragment.app.Fragment x = vodLibraryFragment.getParentFragment();
                            final BrowseFragment browseFragment = x instanceof BrowseFragment ? ((BrowseFragment)x) : null;
                            final SlideDrawerController drawer = (browseFragment != null) ? browseFragment.slideDrawer : null;
                            // Skips when focus sits elsewhere in the activity and there is either
                            // no drawer or an open drawer; goes on when nothing in the activity is
                            // focused, or when a drawer exists and is closed.
                            focusCheck: {
                                if (currentFocus != null) {
                                    if (drawer == null) {
                                        break focusCheck;
                                    }
                                    if (drawer.isOpen) {
                                        break focusCheck;
                                    }
                                }
                                // Closing an open content pane is tried first; only when that
                                // returns false does focus move to the current tab.
                                if (!vodLibraryFragment.closeContentFragment()) {
                                    vodLibraryFragment.focusCurrentTab();
                                }
                            }
                        }
                        break;
                    }
                    break;
                }
                case 6: {
                    ((AppInitializer2)this.target).invoke();
                    break;
                }
                case 7: {
                    ((RateLimiter)this.target).drain();
                    break;
                }
                case 8: {
                    ((FocusTracker3)this.target).updateSelection();
                    break;
                }
                case 9: {
                    final VodLibraryFragment recordingFragment = (VodLibraryFragment)this.target;
                    // Leaves a detached fragment or one without a view alone.
                    if (recordingFragment.isAdded() && recordingFragment.getView() != null) {
                        recordingFragment.closeContentFragment();
                        break;
                    }
                    break;
                }
                case 10: {
                    final SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView)this.target;
                    // The library's release after the view left its window: listeners hear the
                    // surface is gone, the texture and surface are released and cleared. Those
                    // members are private to the library, so the bridge runs its own lambda.
                    com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceViewBridge.releaseOnDetach(sphericalGLSurfaceView);
                    break;
                }
                case 11: {
                    final SortableCatalogScreen sortableCatalogScreen = (SortableCatalogScreen)this.target;
                    final SortableCatalogScreen.CatalogViews views = sortableCatalogScreen.views;
                    // Proceeds only when the screen has its views, is attached with a view, and
                    // neither the tile nor the category recycler holds focus.
                    if (views != null && sortableCatalogScreen.isAdded() && sortableCatalogScreen.getView() != null && !views.tileRecycler.hasFocus() && !views.categoryRecycler.hasFocus()) {
                        sortableCatalogScreen.hasFocusedContent();
                        break;
                    }
                    break;
                }
                case 12: {
                    com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.adview.a", "t", this.target);
                    break;
                }
                case 13: {
                    com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.d2", "C", this.target);
                    break;
                }
                case 14: {
                    com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.f2", "H", this.target);
                    break;
                }
                case 15: {
                    com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.k5", "b", this.target);
                    break;
                }
                case 16: {
                    com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.l", "k", this.target);
                    break;
                }
                // Catches every kind not listed above, including negatives and values above 16.
                default: {
                    com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.m", "e", this.target);
                    break;
                }
            }
        } catch (Throwable t) {
            // Catching Throwable and rethrowing it untouched lets checked exceptions from the
            // actions escape run, which cannot declare them.
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
