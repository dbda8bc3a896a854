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
        ((AbstractFieldElement) invoker).setState(value, flag);
    }
}
