/*
 * Event that calls notifyChange on a PlayerStateListener with the host's value as read at invoke
 * time and the fixed code given at construction.
 */
package unnamed;

public final class ListenerInvoker implements ListenerEvent {
    public final ItemHolder2 host;
    public final int code;

    public ListenerInvoker(ItemHolder2 host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public final void invoke(Object target) {
        ((PlayerStateListener) target).notifyChange(host.value, code);
    }
}
