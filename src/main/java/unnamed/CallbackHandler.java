/*
 * Handles messages on the supplied Looper for a LazyHolder: what 1 carries a HolderNotice,
 * delivered while holder.value is set and released otherwise; any other what goes to
 * StaticHelperAdapter.throwIllegalArgument.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

public final class CallbackHandler extends android.os.Handler {
    public final LazyHolder holder;

    public CallbackHandler(LazyHolder holder, Looper looper) {
        super(looper);
        this.holder = holder;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i == 1) {
            HolderNotice frame = (HolderNotice) message.obj;
            if (this.holder.value == null) {
                frame.release();
                return;
            } else {
                try {
                    frame.deliver();
                    return;
                } catch (RuntimeException e) {
                    // Releases the notice before rethrowing, so a failed delivery ends the same
                    // way as the empty-holder path.
                    frame.release();
                    throw e;
                }
            }
        }
        StaticHelperAdapter.throwIllegalArgument();
    }
}
