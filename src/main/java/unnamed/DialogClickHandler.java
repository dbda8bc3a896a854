/*
 * Listens for dialog button clicks and passes the payload, the dialog and the button index to one
 * of two AppLovinCaseBridge calls. The kind fixed at construction picks the call: kind 0 passes
 * the payload unchanged, and every other kind first casts it to Uri.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object payload;

    public DialogClickHandler(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        Object obj = this.payload;
        switch (kind) {
            case 0:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.t3", "e", obj, dialogInterface, i);
                break;
            default:
                // Every kind except 0 reaches this branch, so the payload must be a Uri here or
                // the cast throws ClassCastException.
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.v0", "d", (Uri) obj, dialogInterface, i);
                break;
        }
    }
}
