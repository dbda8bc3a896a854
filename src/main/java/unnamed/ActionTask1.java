package unnamed;

/**
 * Posted by the config launch of the add-provider flow (DispatchingLambda kind 1) when the config
 * gives no provider kind that is known: nothing is handed on to the provider callback, which
 * reports the error.
 */
public final class ActionTask1 implements Runnable {
    public final ActionHandler3 handler;

    public ActionTask1(ActionHandler3 handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.providerCallback.invoke(null);
    }
}
