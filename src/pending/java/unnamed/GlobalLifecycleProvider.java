package unnamed;

import androidx.lifecycle.Lifecycle;

public final class GlobalLifecycleProvider implements EventSink {
    @Override
    public final Lifecycle getController() {
        return GlobalLifecycle.INSTANCE;
    }
}
