/*
 * Sets the FrameWaiter's shared boolean flag to true whenever the SurfaceTexture reports a new
 * frame.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final FrameWaiter state;

    public FrameAvailableListener(FrameWaiter frameWaiter) {
        this.state = frameWaiter;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.state.state.set(true);
    }
}
