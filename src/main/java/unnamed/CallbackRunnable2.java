/*
 * Runnable that calls Dispatcher3.dispatch with the stored list, the key pair and a null third
 * argument. Any exception is passed to Clock.logError, so run never throws.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackRunnable2 implements Runnable {
    public final Dispatcher3 dispatcher;
    public final ArrayList items;
    public final KeyPair keyPair;

    public CallbackRunnable2(Dispatcher3 dispatcher, ArrayList items, KeyPair keyPair) {
        this.dispatcher = dispatcher;
        this.items = items;
        this.keyPair = keyPair;
    }

    @Override
    public final void run() {
        try {
            dispatcher.dispatch(this.items, keyPair, null);
            return;
        } catch (Exception e) {
            Logger5 handlerRef = Clock.mainHandler;
            Clock.logError(e, null);
            return;
        }
    }
}
