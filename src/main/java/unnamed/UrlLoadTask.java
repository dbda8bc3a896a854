package unnamed;

import android.app.Activity;

/**
 * Loads a network server given by a link (OpenUriAction), handing the server's new state to
 * stateCallback and the outcome to resultCallback (PermissionGate: walks on into the remaining
 * path segments, or runs the listing when none is left). The load is lost in this copy: invoke
 * throws.
 */
public final class UrlLoadTask implements Function0 {
    public final int kind;
    public final Activity activity;
    public final UrlComponents server;
    public final StateChangeCallback stateCallback;
    public final PermissionGate resultCallback;

    public UrlLoadTask(int kind, Activity activity, UrlComponents server, StateChangeCallback stateCallback, PermissionGate resultCallback) {
        this.kind = kind;
        this.activity = activity;
        this.server = server;
        this.stateCallback = stateCallback;
        this.resultCallback = resultCallback;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("UrlLoadTask is lost in this copy");
    }
}
