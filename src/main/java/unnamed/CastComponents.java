package unnamed;

/**
 * The cast media session's host (MediaKeyCallback): the control of the device's media client
 * that the session's buttons and seeks go to. Nothing in this copy builds one.
 */
public final class CastComponents {
    public final CastMediaControl controller;

    public CastComponents(CastMediaControl controller) {
        this.controller = controller;
    }

    /** Sets the session's artwork (kind 0) from a loaded bitmap; the media session is lost in this copy. */
    public final void setBitmap(android.graphics.Bitmap bitmap, int kind) {
        throw new IllegalStateException("the cast media session artwork is lost in this copy");
    }
}
