/*
 * Event that, when invoked on a PlayerStateListener, passes its stored int and then its boolean to
 * setState.
 */
package unnamed;

public final class BooleanIntInvoker implements ListenerEvent {
    public final boolean flag;
    public final int value;

    public BooleanIntInvoker(boolean flag, int value) {
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final void invoke(Object invoker) {
        int value = this.value;
        ((PlayerStateListener) invoker).setState(value, flag);
    }
}
