package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStartObserver implements ResultHandler {
    public final StartTracker host;

    public LifecycleStartObserver(StartTracker host) {
        this.host = host;
    }

    @Override
    public final void deliver(LifecycleOwner contentValues, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            this.host.isStarted = true;
        } else if (event == LifecycleEvent.ON_STOP) {
            this.host.isStarted = false;
        }

    }
}
