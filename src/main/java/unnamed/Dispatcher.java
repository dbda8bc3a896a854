/*
 * Runnable that hands a stored int to one of two handlers chosen by switchId. A switchId of 0
 * casts target to IntHandler and calls it directly; any other value casts target to HandlerHost
 * and calls the handler of its service.
 */
package unnamed;

public final class Dispatcher implements Runnable {
    public final Object target;
    public final int argument;
    public final int switchId;

    public Dispatcher(int argument, int switchId, Object target) {
        this.switchId = switchId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.switchId;
        int i2 = this.argument;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((IntHandler) obj).handle(i2);
                return;
            default:
                ((HandlerHost) obj).service.handler.handle(i2);
                return;
        }
    }
}
