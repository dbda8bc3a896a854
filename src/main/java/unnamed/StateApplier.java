package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Applies a state built in the background, but only while the activity is alive, the generation is
 * current and the dialog is showing.
 */
public final class StateApplier implements Runnable {
    public final WeakReference activityRef;
    public final int generation;
    public final DialogController controller;
    public final CardState state;

    public StateApplier(WeakReference ref, int gen, DialogController ctrl, CardState s) {
        this.activityRef = ref;
        this.generation = gen;
        this.controller = ctrl;
        this.state = s;
    }

    /**
     * Stores a network server (a recording place) in the saved list: it replaces the saved server
     * with the same id (port), or is added at the end.
     */
    public static void save(UrlComponents server) {
        java.util.ArrayList servers = new java.util.ArrayList();
        boolean replaced = false;
        for (Object saved : NetFsServers.loadServers()) {
            if (((UrlComponents) saved).port == server.port) {
                servers.add(server);
                replaced = true;
            } else {
                servers.add(saved);
            }
        }
        if (!replaced) {
            servers.add(server);
        }
        NetFsServers.saveServers(servers);
    }

    @Override
    public final void run() {
        DialogController ctrl = this.controller;

        try {
            Activity act = (Activity) this.activityRef.get();
            if (act != null && !act.isFinishing() && this.generation == ctrl.generation.get()) {
                if (ctrl.dialog.isShowing()) {
                    CardState s = this.state;
                    // A null state means the event can no longer be shown, so the dialog is
                    // closed.
                    if (s == null) {
                        ctrl.dismissDialog();
                        return;
                    }

                    DialogController.applyState(ctrl, s);
                }
            }

        } catch (Exception e) {
            Clock.logException(e, null);
        }
    }

    /**
     * Reload of a network server's data (DeferredAction10 6; ParserLambda 0 after a rename): the
     * sources-changed event is posted, so the content tree loads its sources again, and the
     * caller's callback then refreshes its list.
     */
    public static void apply(kotlin.jvm.functions.Function0 callback, UrlComponents server, android.app.Activity activity) {
        AppEvents.bus.post(new UpnpSource());
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * The step that SettingsValueFunction kind 23 runs on the activity before its callback (no
     * caller builds that case); the name and the work are lost in this copy, so it throws.
     */
    public static void f(Function0 onDone, Activity activity) {
        throw new IllegalStateException("StateApplier.f is lost in this copy");
    }
}
