package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class StartObserver implements ResultHandler {
    public final Controller registry;
    public final PendingAction deferred;

    public StartObserver(Controller registry, PendingAction deferred) {
        this.registry = registry;
        this.deferred = deferred;
    }

    @Override
    public final void deliver(LifecycleOwner tag, Base64Codec data) {
        if (data == Base64Codec.ON_START) {
            registry.removeObserver(this);
            deferred.execute();
        }
    }
}
