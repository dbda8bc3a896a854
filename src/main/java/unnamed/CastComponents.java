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

    /** An image for the media session has been loaded (MultiTypeHolder: kind 3); what is done with it is lost in this copy. */
    public void notifyImagePicked(android.graphics.Bitmap bitmap, int kind) {
        throw new IllegalStateException("CastComponents.notifyImagePicked is lost in this copy");
    }
}
