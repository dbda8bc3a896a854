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
}
