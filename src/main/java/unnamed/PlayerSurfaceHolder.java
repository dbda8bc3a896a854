/*
 * Owns the video surfaces of the player screen inside the player_surface_holder FrameLayout, plus
 * its subtitle view. The overlay container is obtained on demand through
 * overlayContainer.getValue(). obtainSurface creates surfaces, and only weak references to them
 * are kept. removeSurfaces detaches the surfaces held in the two stale references.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer.text.SubtitleLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.SafeVideoView;
import studio.daldefen.ottnavigator.ui.views.SubtitleOverlayContainer;

public final class PlayerSurfaceHolder {
    public final Activity activity;
    public final FrameLayout surfaceHolder;
    public final SubtitleView subtitleView;
    public final Logger5 overlayContainer;
    public SafeVideoView videoView;
    /** Optional shutter and overlay views over the surface; the player screen's layout has neither. */
    public android.view.View shutterView;
    public android.view.View overlayView;
    public SubtitleLayout subtitleLayout;
    public WeakReference<SurfaceView> surfaceRef;
    public WeakReference<SurfaceView> firstStaleSurfaceRef;
    public WeakReference<SurfaceView> secondStaleSurfaceRef;

    public PlayerSurfaceHolder(Activity activity) {
        this.activity = activity;
        this.surfaceHolder = (FrameLayout) activity.findViewById(R.id.player_surface_holder);
        this.subtitleView = (SubtitleView) activity.findViewById(R.id.video_exo_subtitles);
        this.overlayContainer = new Logger5(new TaskLambda(16, this));
    }

    /**
     * Casts the stored value to SubtitleOverlayContainer.
     */
    public final SubtitleOverlayContainer getOverlayContainer() {
        return (SubtitleOverlayContainer) this.overlayContainer.getValue();
    }

    /**
     * Reuses the current surface while it is still reachable; otherwise a new one is added and
     * remembered.
     */
    public final SurfaceView obtainSurface() {
        WeakReference<SurfaceView> weakReference = this.surfaceRef;
        if (weakReference != null) {
            SurfaceView it = weakReference.get();
            if (it != null) {
                return it;
            }
        }
        SurfaceView surfaceView = new SurfaceView(this.activity);
        // -1 is MATCH_PARENT for both sides, and gravity 17 centres the surface in the holder.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        Unit unit = Unit.INSTANCE;
        this.surfaceHolder.addView(surfaceView, layoutParams);
        // Only a weak reference is kept, so the view hierarchy holds the surface alive.
        this.surfaceRef = new WeakReference<>(surfaceView);
        return surfaceView;
    }

    /**
     * Each stale surface is removed only if it is still alive, and both references are cleared
     * even when their view is already gone.
     */
    public final void removeSurfaces() {
        SurfaceView it;
        WeakReference<SurfaceView> firstRef = this.firstStaleSurfaceRef;
        if (firstRef != null && (it = firstRef.get()) != null) {
            this.surfaceHolder.removeView(it);
        }
        this.firstStaleSurfaceRef = null;
        WeakReference<SurfaceView> secondRef = this.secondStaleSurfaceRef;
        if (secondRef != null && (it = secondRef.get()) != null) {
            this.surfaceHolder.removeView(it);
        }
        this.secondStaleSurfaceRef = null;
    }
}
