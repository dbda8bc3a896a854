/*
 * Runs every callback of the list in order when run; the first Exception is logged and stops the
 * callbacks after it.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackListRunner implements Runnable {
    public final ArrayList callbacks;

    public CallbackListRunner(ArrayList callbacks) {
        this.callbacks = callbacks;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            ArrayList list = this.callbacks;
            // The size is read once, so callbacks added while the list runs are not reached.
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object item = list.get(i);
                i++;
                ((Function0) item).invoke();
            }
        } catch (Exception e) {
            Clock.logException(e, null);
        }
    }
}
