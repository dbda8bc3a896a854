/*
 * Runs cbk.call() on the calling thread, then posts the result to handler, where callback receives
 * it through a ResultDelivery.
 */
package unnamed;

import android.os.Handler;

public final class AsyncTask implements Runnable {
    public ContextLoadTask cbk;
    public Handler handler;
    public ResultConsumer callback;

    @Override
    public final void run() {
        Object result;
        try {
            result = cbk.call();
        } catch (Exception e) {
            result = null;
        }
        Handler handler = this.handler;
        handler.post(new ResultDelivery(callback, result));
    }
}
