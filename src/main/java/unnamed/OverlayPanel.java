package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;

import studio.daldefen.ottnavigator.R;

/**
 * Portrait layout of a player screen: on touch devices held upright the video takes a 16:9 box at
 * the top and the subclass's panel fills the space below it. Landscape, TV and fullscreen leave the
 * video on the whole window and the panel hidden. The subclass builds the panel and applies each
 * new geometry to its own views.
 */
public abstract class OverlayPanel {
    /** The video fills the window (no panel), even when held upright. */
    public static final int LAYOUT_NORMAL = 0;
    public static final int LAYOUT_FULLSCREEN = 1;

    /** Releases the orientation lock once the device itself is held the way the lock asked. */
    public final class RotationListener extends OrientationEventListener {
        public RotationListener() {
            super(owner);
        }

        @Override
        public void onOrientationChanged(int degrees) {
            Integer lock = orientationSensor;
            if (lock == null || degrees == ORIENTATION_UNKNOWN) {
                return;
            }
            boolean landscape = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
            if (landscape == (lock == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)) {
                orientationSensor = null;
                disable();
                owner.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
    }

    public final Activity owner;
    /** The screen's root layout, set when the configuration is first applied. */
    public FrameLayout root;
    /** The panel under the video, made by createPanel on first portrait use. */
    public View panelView;
    /** Where vertical keys move the focus when nothing has it. */
    public View focusTarget;
    public Geometry geometry;
    public int layoutMode;
    /** The orientation the fullscreen switch asked for, until the device follows it. */
    public Integer orientationSensor;
    public final Logger5<RotationListener> rotationListener = new Logger5<>(() -> new RotationListener());

    public OverlayPanel(Activity owner) {
        this.owner = owner;
    }

    public abstract FrameLayout createPanel(FrameLayout root, FrameLayout mainLayer);

    public abstract boolean isOverlayShown();

    public abstract void onRefresh();

    public abstract void hideOverlay();

    public abstract void applyGeometry(Geometry geometry);

    /** Only the panel's own navigation keys are handled by it. */
    public abstract boolean isKeyInPanel(int keyCode);

    /** Window size as (height, width), for the configuration given or the current one. */
    public final Pair3<Integer, Integer> getScreenSize(Configuration configuration) {
        DisplayMetrics metrics = owner.getResources().getDisplayMetrics();
        if (configuration != null && configuration.screenWidthDp > 0 && configuration.screenHeightDp > 0) {
            return new Pair3<>((int) (configuration.screenHeightDp * metrics.density), (int) (configuration.screenWidthDp * metrics.density));
        }
        return new Pair3<>(metrics.heightPixels, metrics.widthPixels);
    }

    /** Width and height of the area the video is placed in: the 16:9 box when upright, else the window. */
    public final Pair3<Integer, Integer> getViewSize(Configuration configuration) {
        Pair3<Integer, Integer> size = getScreenSize(configuration);
        int width = size.second;
        int height = size.first;
        if (isUpright(configuration) && layoutMode != LAYOUT_FULLSCREEN) {
            height = width * 9 / 16;
        }
        return new Pair3<>(width, height);
    }

    public final boolean isUpright(Configuration configuration) {
        Configuration current = configuration != null ? configuration : owner.getResources().getConfiguration();
        return OrientationController.Device.hasPortraitMode() && current.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** Works out the geometry for the configuration (or the current one) and applies it when it changed. */
    public final void applyConfiguration(Configuration configuration) {
        if (root == null) {
            View catcher = owner.findViewById(R.id.click_catcher);
            if (catcher == null || !(catcher.getParent() instanceof FrameLayout)) {
                return;
            }
            root = (FrameLayout) catcher.getParent();
        }
        Pair3<Integer, Integer> size = getScreenSize(configuration);
        int height = size.first;
        int width = size.second;
        Geometry next;
        if (isUpright(configuration) && layoutMode != LAYOUT_FULLSCREEN) {
            if (panelView == null) {
                panelView = createPanel(root, root);
                focusTarget = panelView;
            }
            int boxHeight = width * 9 / 16;
            next = new Geometry(0, width, boxHeight, boxHeight, Math.max(0, height - boxHeight));
        } else {
            next = new Geometry(0, width, height, height, 0);
        }
        if (!next.equals(geometry)) {
            applyGeometry(next, layoutMode);
        }
    }

    /** Places the panel for the geometry, then lets the subclass follow it. */
    public final void applyGeometry(Geometry geometry, int layoutMode) {
        this.geometry = geometry;
        this.layoutMode = layoutMode;
        View panel = panelView;
        if (panel != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) panel.getLayoutParams();
            if (params != null) {
                params.topMargin = geometry.panelTop;
                params.height = geometry.panelHeight;
                panel.setLayoutParams(params);
            }
            panel.setVisibility(geometry.hasPanel() ? View.VISIBLE : View.GONE);
        }
        applyGeometry(geometry);
    }

    public final boolean isPortraitMode() {
        Geometry current = geometry;
        return current != null && current.hasPanel();
    }

    public final boolean isPanelVisible() {
        View panel = panelView;
        return panel != null && panel.getVisibility() == View.VISIBLE && isPortraitMode();
    }

    /** The fullscreen switch: an upright screen turns to landscape and back, asking the device to follow. */
    public final void switchToFullscreen() {
        orientationSensor = isPortraitMode() ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        owner.setRequestedOrientation(orientationSensor);
        if (isAutoRotateEnabled()) {
            rotationListener.getValue().enable();
        }
    }

    /** Back closes a shown overlay first. */
    public final boolean handleBack() {
        if (isPortraitMode() && isOverlayShown()) {
            hideOverlay();
            return true;
        }
        return false;
    }

    public final boolean dispatchKey(int keyCode) {
        return isPortraitMode() && isKeyInPanel(keyCode);
    }

    /** The system setting for auto-rotation is on. */
    public final boolean isAutoRotateEnabled() {
        return Settings.System.getInt(owner.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }
}
