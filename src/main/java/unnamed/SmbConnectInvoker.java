package unnamed;

import kotlin.Unit;

import android.app.Activity;

/**
 * Opens an SMB share root for the given server name.
 */
public final class SmbConnectInvoker implements Function0 {
    public final SmbServer server;
    public final Activity activity;
    public final Function0<Unit> onDone;

    public SmbConnectInvoker(SmbServer server, Activity activity, Function0<Unit> onDone) {
        this.server = server;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        String str = StringConcat.concat("smb://", this.server.name, "/");
        Navigation.Target target = new Navigation.Target(null, "", str, null, null, "smb");
        Navigation.open(this.activity, target, str, null, this.onDone);
        return Unit.INSTANCE;
    }
}
