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
}
