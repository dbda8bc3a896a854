package com.google.android.exoplayer2.video.spherical;

import android.graphics.SurfaceTexture;

/**
 * Door to SphericalGLSurfaceView's private handling of a new surface texture (a surface is made
 * for it, the video surface listeners get it and the old texture and surface are released), for
 * the app's merged task unnamed.EventDispatchRunnable case 9. The served version has no public
 * member for it, so the private onSurfaceTextureAvailable is reached by reflection. Also the
 * view's release once it left its window (the video surface listeners hear that the surface is
 * gone, the texture and surface are released and cleared), for unnamed.DispatchRunnable15 case
 * 10: the library's private lambda$onDetachedFromWindow$0, reached by reflection.
 */
public final class SphericalGLSurfaceViewBridge {
    private SphericalGLSurfaceViewBridge() {
    }

    public static void onSurfaceTextureAvailable(Object view, SurfaceTexture surfaceTexture) {
        try {
            unnamed.ReflectiveCall.invoke(SphericalGLSurfaceView.class.getDeclaredMethod("onSurfaceTextureAvailable", SurfaceTexture.class), view, surfaceTexture);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void releaseOnDetach(SphericalGLSurfaceView view) {
        try {
            unnamed.ReflectiveCall.invoke(SphericalGLSurfaceView.class.getDeclaredMethod("lambda$onDetachedFromWindow$0"), view);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
