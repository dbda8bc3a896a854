package unnamed;

import android.app.Activity;

/**
 * Opens an SMB share root for the given server name.
 */
public final class SmbConnectInvoker implements yq1 {
    public final Base64Codec server;
    public final Activity activity;
    public final yq1<xj4> onDone;

    public SmbConnectInvoker(Base64Codec server, Activity activity, yq1<xj4> onDone) {
        this.server = server;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        String str = StringConcat.concat("smb://", this.server.name, "/");
        Navigation$Target target = new Navigation$Target(null, "", str, null, null, "smb");
        Navigation.open(this.activity, target, str, null, this.onDone);
        return xj4.a;
    }
}
