/*
 * Shows a short toast on the owner's activity with the text from StringTable.decodeString(0). The
 * duration 0 is Toast.LENGTH_SHORT, and any exception is logged through Clock.log.
 */
package unnamed;

import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final ToastOwner owner;

    public ToastRunnable(ToastOwner toastOwner) {
        this.owner = toastOwner;
    }

    @Override
    public final void run() {
        try {
            ToastOwner toastOwner = this.owner;
            Toast.makeText(toastOwner.activity, StringTable.decodeString(0), 0).show();
        } catch (Exception e) {
            Logger5 logger5 = Clock.logger;
            Clock.log(e, null);
        }
    }
}
