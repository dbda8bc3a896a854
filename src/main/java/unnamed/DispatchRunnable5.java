/*
 * Holds an opcode and two untyped arguments, and run() dispatches on the opcode to one of fifteen
 * actions. Each branch casts the arguments to the types it needs. Most branches pass them, with a
 * class name and a method name, to AppLovinCaseBridge.call. The others act directly: loading a
 * URI, updating browse-fragment state, vertically centering a view, applying a fragment
 * operation's final state, or reporting a disabled video renderer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;


import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.BrowseFragmentAction;
import studio.daldefen.ottnavigator.ui.LauncherButtons;

public final class DispatchRunnable5 implements Runnable {
    public final Object secondArg;
    public final int opcode;
    public final Object firstArg;

    /**
     * The caller must pass arguments whose types match the chosen opcode's casts, or run() throws
     * ClassCastException.
     */
    public DispatchRunnable5(Object obj, Object obj2, int i) {
        this.opcode = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final void run() {
        DpadListController dpadListController = null;
        switch (this.opcode) {
            case 0:
                // Both arguments are passed uncast.
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.AppLovinAdServiceImpl", "e", this.firstArg, this.secondArg);
                return;
            case 1:
                {
                    UriLoader uriLoader = (UriLoader) this.firstArg;
                    Uri uri = (Uri) this.secondArg;
                    uriLoader.pending = false;
                    // The pending flag is cleared before loadUri runs.
                    uriLoader.loadUri(uri);
                    return;
                }
            case 2:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.utils.ImageViewUtils", "g", (Uri) this.firstArg, (ImageView) this.secondArg);
                return;
            case 3:
                {
                    final BrowseFragment browseFragment = (BrowseFragment) this.firstArg;
                    final BrowseFragmentAction action = (BrowseFragmentAction) this.secondArg;
                    // Does nothing once the fragment is detached or its view is gone, because each
                    // step below touches view state.
                    if (browseFragment.isAdded() && browseFragment.getView() != null) {
                        // A reset request takes priority over showing a launcher button. While
                        // search is open, a reset request does nothing.
                        if (action.resetRequested) {
                            if (!browseFragment.isSearchOpen()) {
                                browseFragment.resetState();
                                DpadListController controller = browseFragment.listController;
                                (controller != null ? controller : dpadListController).clearSelectionState();
                            }
                        } else if (action.showLauncher && action.launcherClass != null) {
                            ((LauncherButtons) browseFragment.launcherButtons.getValue()).showButton(action.launcherClass);
                        }
                    }
                    return;
                }
            case 4:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.ads.MaxFullscreenAdImpl", "e", this.firstArg, (String) this.secondArg);
                return;
            case 5:
                {
                    View anchor = (View) this.firstArg;
                    View centered = (View) this.secondArg;
                    // The space below the anchor within its parent is halved around the centered
                    // view. For example, parent 1080, anchor 200 and view 300 give (880 - 300) / 2
                    // = 290. A view taller than the free space gets margin 0.
                    int freeHeight = ((View) anchor.getParent()).getHeight() - anchor.getHeight();
                    ((FrameLayout.LayoutParams) centered.getLayoutParams()).topMargin = Math.max(0, (freeHeight - centered.getHeight()) / 2);
                    // The margin change takes effect only after a layout pass, so one is
                    // requested.
                    centered.requestLayout();
                    return;
                }
            case 6:
                {
                    androidx.fragment.app.SpecialEffectsController controller = (androidx.fragment.app.SpecialEffectsController) this.firstArg;
                    androidx.fragment.app.SpecialEffectsController.Operation operation = (androidx.fragment.app.SpecialEffectsController.Operation) this.secondArg;
                    // Runs only if the operation is still pending, so one removed before this
                    // runnable ran is skipped. Its final state is applied to the fragment's view.
                    if (androidx.fragment.app.FragmentBridge.pendingOperations(controller).contains(operation)) {
                        View view = operation.getFragment().getView();
                        operation.getFinalState().applyState(view);
                    }
                    return;
                }
            case 7:
                {
                    // The video renderer was disabled, with its final decoder counters.
                    ((VideoRendererEventListener.EventDispatcher) this.firstArg).disabled((DecoderCounters) this.secondArg);
                    return;
                }
            case 8:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.h", "n", this.firstArg, (Activity) this.secondArg);
                return;
            case 9:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.m", "c", this.firstArg, this.secondArg);
                return;
            case 10:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.n8", "b", this.firstArg, (WeakReference) this.secondArg);
                return;
            case 11:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.q3", "b", this.firstArg, (Context) this.secondArg);
                return;
            case 12:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.v0", "c", this.firstArg, (Activity) this.secondArg);
                return;
            case 13:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.x2", "n", this.firstArg, (String) this.secondArg);
                return;
            // Any opcode outside 0 to 13 takes this branch, with the second argument cast to
            // Runnable.
            default:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.y1", "j", this.firstArg, (Runnable) this.secondArg);
                return;
        }
    }
}
