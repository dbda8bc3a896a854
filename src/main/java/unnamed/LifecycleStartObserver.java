/*
 * Mirrors a lifecycle's started state into the host's isStarted flag.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStartObserver implements LifecycleEventHandler {
    public final StartTracker host;

    public LifecycleStartObserver(StartTracker host) {
        this.host = host;
    }

    @Override
    public final void deliver(LifecycleOwner contentValues, Lifecycle.Event event) {
        // Events other than start and stop leave the flag unchanged.
        if (event == Lifecycle.Event.ON_START) {
            this.host.isStarted = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.host.isStarted = false;
        }

    }
}
