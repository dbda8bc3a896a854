/*
 * Runnable that delivers one message to the handler registered for its namespace on a
 * CastSession2, or logs that the message was discarded.
 */
package unnamed;

public final class NamespaceDispatch implements Runnable {
    public final CastSession2 owner;
    public final String namespace;
    public final String message;

    public NamespaceDispatch(CastSession2 owner, String namespace, String message) {
        this.owner = owner;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {
        NamespaceMessageHandler handler = null;

        // The handlers lock is held only for the lookup; onMessage runs after the lock is
        // released.
        synchronized (this.owner.handlers) {
            handler = (NamespaceMessageHandler)this.owner.handlers.get(this.namespace);
        }

        if (handler != null) {
            handler.onMessage(this.message);
        } else {
            CastSession2.logger.log("Discarded message for unknown namespace '%s'", new Object[]{this.namespace});
        }
    }
}
