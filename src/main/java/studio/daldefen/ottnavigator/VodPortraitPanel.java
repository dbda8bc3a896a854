/*
 * Supplies the portrait overlay for the VOD player activity. It builds the panel and a full-size
 * focus view over the video, then adapts both to the current geometry. Overlay state, hiding and
 * focus mode are delegated to the presenter's ChannelSettings, which is looked up fresh each time
 * and skipped when absent. createPanel must run first, because focusView is only assigned there
 * and applyGeometry acts on it only when set.
 */
package studio.daldefen.ottnavigator;

import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.List;

import net.steamcrafted.materialiconlib.MaterialIconView;

import unnamed.DispatchTask4;
import unnamed.FocusHandler;
import unnamed.KeyHandler2;
import unnamed.Logger5;
import unnamed.Geometry;
import unnamed.OverlayPanel;
import unnamed.KeyCodeSets;
import unnamed.ItemController;

public final class VodPortraitPanel extends OverlayPanel {

    public final VodPlayActivity activity;
    /** Swipes and double taps on the video (VodGestureListener). */
    public final Logger5<GestureDetector> gestureDetector = new Logger5<>(() -> new GestureDetector(owner, new VodGestureListener(this)));
    public View focusView;
    /**
     * Seek icon shown by VodGestureListener; it stays null until the first outer-third double tap
     * while the video box exists.
     */
    public MaterialIconView iconView;
    public ItemController overlayHelper;

    /**
     * Returns null whenever the activity has no presenter, so callers here check the result.
     */
    public final ChannelSettings getChannelSettings() {
        VodPlayPresenter vpp = activity.controller;
        return vpp != null ? vpp.controller : null;
    }

    public final boolean isKeyInPanel(int keyCode) {
        // Only arrow and confirm keys count, and only while the panel is visible. The result is
        // true when the focused view is the panel view or lies beneath it, found by walking up the
        // parents until one is not a View.
        if (isPanelVisible() && (KeyCodeSets.arrowKeys.contains(keyCode) || KeyCodeSets.confirmKeys.contains(keyCode))) {
            View panelView = this.panelView;
            if (panelView != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        // walk up from the focused view to see whether focus is inside the panel
                        View view = decorView.findFocus();
                        while (view != null) {
                            if (view == panelView) {
                                return true;
                            }
                            ViewParent parent = view.getParent();
                            view = parent instanceof View ? (View) parent : null;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Up from the video (KeyHandler2 kind 1): the focus goes to the header of the player's
     * controls, their top bar, when there is one.
     */
    public final void focusHeader() {
        ChannelSettings cs = getChannelSettings();
        if (cs != null && cs.topBar != null) {
            cs.topBar.requestFocus();
        }
    }

    public VodPortraitPanel(VodPlayActivity vpa) {
        super(vpa);
        this.activity = vpa;
    }

    @Override
    public final FrameLayout createPanel(FrameLayout root, FrameLayout mainLayer) {
        VodPlayActivity vpa = this.activity;

        // The panel is inflated against mainLayer for its layout params but added by hand at the
        // screen top layer's index, placing it just below that layer, full width and zero height.
        View v = vpa.getLayoutInflater().inflate(R.layout.vod_portrait_panel, mainLayer, false);
        FrameLayout panelFL = (FrameLayout) v;

        View screenTopLayerView = vpa.findViewById(R.id.screen_top_layer);
        mainLayer.addView(panelFL, mainLayer.indexOfChild(screenTopLayerView), new FrameLayout.LayoutParams(-1, 0));

        FrameLayout innerRoot = root;
        VodPlayActivity innerVpa = this.activity;

        // The video focus view fills the root, sits directly above the click catcher and starts
        // unfocusable; applyGeometry later decides whether it can take focus.
        View videoFocus = new View(innerVpa);
        videoFocus.setId(R.id.player_video_focus);
        videoFocus.setBackgroundResource(R.drawable.player_video_focus);
        videoFocus.setFocusable(false);
        videoFocus.setOnKeyListener(new KeyHandler2(1, this));
        videoFocus.setOnFocusChangeListener(new FocusHandler(this));

        View clickCatcherView = innerVpa.findViewById(R.id.click_catcher);
        innerRoot.addView(videoFocus, innerRoot.indexOfChild(clickCatcherView) + 1, new FrameLayout.LayoutParams(-1, -1));

        focusView = videoFocus;

        // Posted to the main looper, so the task runs on a later turn instead of inside this call.
        new Handler(Looper.getMainLooper()).post(new DispatchTask4(this, v, videoFocus, 4));

        return panelFL;
    }

    @Override
    public final boolean isOverlayShown() {
        ChannelSettings cs = getChannelSettings();
        PanelState state = cs != null ? cs.state : null;
        // The overlay counts as shown only in the Info or Panel states; with no settings it is not
        // shown.
        return state == PanelState.Info || state == PanelState.Panel;
    }

    @Override
    public final void onRefresh() {
        VodPlayActivity vpa = this.activity;
        // Refreshes only when player gestures are enabled, and overlayHelper must already be
        // assigned in that case.
        if (PlayerGestures.isEnabled()) {
            overlayHelper.update();
            VodPlayPresenter presenter = vpa.controller;
            if (presenter != null) {
                presenter.controller.refresh();
            }
        }
    }

    @Override
    public final void hideOverlay() {
        ChannelSettings cs = getChannelSettings();
        if (cs != null) {
            cs.hide();
        }
    }

    @Override
    public final void applyGeometry(Geometry geometry) {
        View fv = focusView;
        if (fv != null) {
            // A focusable geometry lets the video view take focus and puts the settings into focus
            // mode; otherwise the view drops any focus it held.
            fv.setFocusable(geometry.isFocusable());
            if (!geometry.isFocusable()) {
                fv.clearFocus();
            }
        }

        ChannelSettings cs = getChannelSettings();
        if (cs != null) {
            cs.setFocusMode(geometry.isFocusable());
        }

        List<Integer> filter = Arrays.asList(new Integer[]{R.id.seek_bar_brightness, R.id.seek_bar_volume});
        for (Object obj : filter) {
            int id = ((Number) obj).intValue();
            View v = activity.findViewById(id);
            if (v != null) {
                // The brightness and volume seek bars do the opposite: they are gone (8) for a
                // focusable geometry and visible (0) otherwise.
                v.setVisibility(geometry.isFocusable() ? 8 : 0);
            }
        }
    }

}
