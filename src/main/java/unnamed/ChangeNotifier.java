package unnamed;

public final class ChangeNotifier implements Runnable {
    public final UpdateSource owner;
    public final UpdatePayload value;

    public ChangeNotifier(UpdateSource updateSource, UpdatePayload updatePayload) {
        this.owner = updateSource;
        this.value = updatePayload;
    }

    @Override
    public final void run() {
        UpdateSource updateSource = this.owner;
        updateSource.callback.onUpdate(updateSource.state, this.value);
    }

    /** Runs each listener of a setting, in order (MultiFunction2 2, after a row stored a value). */
    public static void dispatch(java.util.List<? extends kotlin.jvm.functions.Function0<?>> listeners) {
        for (kotlin.jvm.functions.Function0<?> listener : listeners) {
            listener.invoke();
        }
    }
}
