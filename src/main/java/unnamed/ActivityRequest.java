package unnamed;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * A failed request as the user is told of it: the text a screen shows (message, getText) and, for
 * the IOException that carries it, the same text with its cause. MISSING: the network share a file
 * was played from is no longer set up.
 */
public final class ActivityRequest {
    public static final ActivityRequest MISSING = new ActivityRequest(R.string.media_net_server_missing, null);

    public final int textRes;
    public final Exception cause;

    public ActivityRequest(int textRes, Exception cause) {
        this.textRes = textRes;
        this.cause = cause;
    }

    public final String message() {
        return App.instance.getString(this.textRes);
    }

    public final String getText() {
        return message();
    }

    public final String describe() {
        Exception cause = this.cause;
        return cause == null ? message() : message() + ": " + cause.getMessage();
    }
}
