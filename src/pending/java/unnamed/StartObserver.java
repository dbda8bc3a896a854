package unnamed;

import androidx.lifecycle.Lifecycle;

public final class StartObserver implements ResultHandler {
    public final Lifecycle registry;
    public final PendingAction deferred;

    public StartObserver(Lifecycle registry, PendingAction deferred) {
        this.registry = registry;
        this.deferred = deferred;
    }

    @Override
    public final void deliver(BaseDescriptor tag, Base64Codec data) {
        if (data == Base64Codec.ON_START) {
            registry.removeObserver(this);
            deferred.execute();
        }
    }
}
