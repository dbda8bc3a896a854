package unnamed;

import android.os.Handler;

/**
 * Sends message 1 with the boxed flag; the host's handler processes it on its looper's thread.
 */
public final class HandlerNotifier implements LoadingListener {
    public final LoaderHost host;

    public HandlerNotifier(LoaderHost host) {
        this.host = host;
    }

    @Override
    public final void setLoading(boolean loading) {
        Handler handler = this.host.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(loading)));
    }
}
