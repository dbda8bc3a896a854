package unnamed;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.OrientationEventListener;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

/**
 * Portrait and landscape layout of the player screen on touch devices. In portrait the video
 * takes a 16:9 box at the top (unless the fullscreen button was pressed) and the HUD is told so;
 * in landscape, on TV and in fullscreen it takes the whole window. The fullscreen button locks the
 * screen in landscape until the device is really turned that way.
 */
public final class OrientationController {
    /** The screen that has this controller. */
    public interface Host {
        OrientationController orientationController();
    }

    public enum Layout {
        Portrait,
        Landscape;

        public final boolean isPortrait() {
            return this == Portrait;
        }
    }

    /** What kind of device this is. */
    public static final class Device {
        public static boolean isTouchscreen() {
            return App.instance.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
                    && !App.instance.isTvDevice();
        }

        /** Only touch devices lay the player out in portrait. */
        public static boolean hasPortraitMode() {
            return isTouchscreen();
        }
    }

    /** Releases the landscape lock once the device itself is held in landscape. */
    public final class RotationListener extends OrientationEventListener {
        public RotationListener() {
            super(activity);
        }

        @Override
        public void onOrientationChanged(int degrees) {
            Integer lock = lockMode;
            if (lock == null || degrees == ORIENTATION_UNKNOWN) {
                return;
            }
            boolean landscape = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
            if (landscape == (lock == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)) {
                lockMode = null;
                disable();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
    }

    public final PlayerActivity activity;
    public PlayerHud hud;
    /** The channel list beside the video in portrait. */
    public ChannelPanel channelPanel;
    /** The control panel under the video in portrait. */
    public PlayerPanel panel;
    /** The row of portrait controls Down moves the focus into. */
    public FocusGroup focusGroup;
    public Layout layout;
    /** The video fills the window even in portrait. */
    public boolean layoutState;
    /** The orientation the fullscreen button asked for, until the device follows it. */
    public Integer lockMode;
    /** PiP was entered with Back: closing the PiP window ends the screen. */
    public boolean finishAfterPip;
    public final Logger5<RotationListener> rotationListener = new Logger5<>(() -> new RotationListener());
    /** Swipes and taps on the video in portrait. */
    public final Logger5<GestureDetector> gestures = new Logger5<>(() -> new GestureDetector(OrientationController.this.activity,
            new GestureListener(this)));

    public OrientationController(PlayerActivity activity) {
        this.activity = activity;
    }

    /** Takes the orientation of configuration (or of the activity when null). */
    public final void onConfiguration(Configuration configuration) {
        Configuration current = configuration != null ? configuration : activity.getResources().getConfiguration();
        Layout next = Device.hasPortraitMode() && current.orientation == Configuration.ORIENTATION_PORTRAIT
                ? Layout.Portrait : Layout.Landscape;
        if (next != layout) {
            layout = next;
            applyLayout(next, layoutState);
        }
    }

    public final void applyLayout(Layout layout, boolean fullscreen) {
        this.layout = layout;
        this.layoutState = fullscreen;
        PlayerHud current = hud;
        if (current != null) {
            current.setPortrait(layout.isPortrait() && !fullscreen);
        }
        if (panel != null) {
            panel.panelView.setVisibility(layout.isPortrait() && !fullscreen ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    /** Width and height of the area the video is placed in. */
    public final Pair3<Integer, Integer> surfaceSize(Configuration configuration) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (layout != null && layout.isPortrait() && !layoutState) {
            height = width * 9 / 16;
        }
        return new Pair3<>(width, height);
    }

    public final void toggleFullscreen() {
        Layout current = layout;
        if (current == null) {
            return;
        }
        if (current.isPortrait()) {
            lockMode = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else {
            lockMode = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        activity.setRequestedOrientation(lockMode);
        rotationListener.getValue().enable();
    }

    /** Back leaves the fullscreen of portrait first. */
    public final boolean onBack() {
        if (channelPanel != null && !isActive() && channelPanel.isShown()) {
            channelPanel.hide();
            return true;
        }
        if (layout != null && layout.isPortrait() && layoutState) {
            applyLayout(layout, false);
            activity.applyVideoLayout();
            return true;
        }
        return false;
    }

    /** The portrait controls are in use: portrait layout, not fullscreen. */
    public final boolean isActive() {
        return layout != null && layout.isPortrait() && !layoutState;
    }

    public final boolean isSidePanelOpen() {
        return channelPanel != null && (isActive() || channelPanel.isShown());
    }

    public final void showControls() {
        if (hud != null) {
            hud.show();
        }
    }

    /** One seek step back or forward, added to the steps not yet applied (as the seek keys do). */
    public final void seek(boolean forward) {
        SeekSteps pending = activity.seekState;
        int units = (pending != null ? pending.units : 0) + (forward ? 1 : -1);
        activity.setSeekState(units == 0 ? null : new SeekSteps(units, System.currentTimeMillis() + Clock.offset));
        activity.overlayView.show(HudMode.Seeking);
    }

    /** A swipe steps to the next or previous channel. */
    public final void navigate(boolean next) {
        activity.switchChannel(next);
    }

    public final void showMenu() {
        new PlayerController2(activity.playerState).showMainMenu(null);
    }

    /** Keys go to the side panel while it is open. */
    public final boolean handlesKey(int keyCode) {
        return isSidePanelOpen();
    }

    /** The rotation listener is needed while a lock waits for the device to turn. */
    public final boolean followsSensor() {
        return lockMode != null;
    }
}
