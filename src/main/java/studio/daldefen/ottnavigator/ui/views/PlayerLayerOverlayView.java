package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar;
import unnamed.Clock;
import unnamed.HudMode;
import unnamed.PlayerState;
import unnamed.Settings2;

/**
 * The layer over the video of the player screen: the touch area, the volume and brightness bars
 * and the HUD info (seek and error text). One panel is shown at a time.
 */
public final class PlayerLayerOverlayView extends FrameLayout {
    public PlayerState session;
    public AudioManager audioManager;
    /** The volume bar works on the app's own 0..100 volume instead of the music stream. */
    public boolean internalVolume = Settings2.SOFTWARE_VOLUME.getBoolean(true);
    public View touchLayer;
    public VerticalSeekBar volumeBar;
    public VerticalSeekBar brightnessBar;
    public HudInfoView hudInfo;
    public HudMode hudType;
    /** When a panel was last shown (Clock.offset-adjusted ms). */
    public long lastHudShownMs;
    /** The archive progress shows only while the overlay is visible. */
    public boolean overlayVisible;
    public TextView clockView;
    public View markerView;
    public View markerInPause;
    public View markerLocked;
    public View progressContainer;
    /** Brings the pause and lock markers in line with the session while the HUD is down. */
    public final MarkerController markerController = new MarkerController();

    public final class MarkerController {
        public final void update() {
            PlayerState state = session;
            if (state == null) {
                return;
            }
            if (markerInPause != null) {
                markerInPause.setVisibility(state.isPlaying() ? View.GONE : View.VISIBLE);
            }
            if (markerLocked != null) {
                markerLocked.setVisibility(state.locked ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Whether the archive marker is shown (Settings2.showArchiveMarker, set again when the setting
     * changes); the overlay's layout in this copy has no view for that marker, so it is only kept.
     */
    public boolean showArchiveMarker = Settings2.showArchiveMarker.get(true);

    public final void setShowArchiveMarker(Boolean show) {
        showArchiveMarker = Boolean.TRUE.equals(show);
    }

    public PlayerLayerOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        touchLayer = this;
        volumeBar = (VerticalSeekBar) findViewById(R.id.seek_bar_volume);
        brightnessBar = (VerticalSeekBar) findViewById(R.id.seek_bar_brightness);
        hudInfo = (HudInfoView) findViewById(R.id.hud_info);
        clockView = (TextView) findViewById(R.id.overlay_clock);
        markerView = findViewById(R.id.overlay_record_marker);
        markerInPause = findViewById(R.id.overlay_pause_marker);
        markerLocked = findViewById(R.id.overlay_lock_marker);
        progressContainer = findViewById(R.id.overlay_progress);
    }

    public final VerticalSeekBar getSeek_bar_volume() {
        return volumeBar;
    }

    public final VerticalSeekBar getSeek_bar_brightness() {
        return brightnessBar;
    }

    public final HudInfoView getHudInfo() {
        return hudInfo;
    }

    /** The panel shown, or null. */
    public final HudMode getHudType() {
        return hudType;
    }

    public final long getHudRequestedAt() {
        return lastHudShownMs;
    }

    public final View getMarkerInPause$tv() {
        return markerInPause;
    }

    public final View getMarkerLocked$tv() {
        return markerLocked;
    }

    /** Sets the panel type without changing what is on screen. */
    public final void setHudType(HudMode mode) {
        hudType = mode;
    }

    /** Takes the panels off the screen; the type stays. */
    public final void hideHud() {
        volumeBar.setVisibility(View.GONE);
        brightnessBar.setVisibility(View.GONE);
        hudInfo.setVisibility(View.GONE);
    }

    /** Shows the panel (null hides them all). */
    public final void show(HudMode mode) {
        hudType = mode;
        if (mode != null) {
            lastHudShownMs = System.currentTimeMillis() + Clock.offset;
        }
        volumeBar.setVisibility(mode == HudMode.Volume ? View.VISIBLE : View.GONE);
        brightnessBar.setVisibility(mode == HudMode.Brightness ? View.VISIBLE : View.GONE);
        hudInfo.setVisibility(mode == HudMode.Seeking || mode == HudMode.Error ? View.VISIBLE : View.GONE);
    }

    /** Hides the panel if it is the one shown (null hides whatever is shown). */
    public final void hide(HudMode mode) {
        if (mode == null || mode == hudType) {
            show(null);
        }
    }
}
