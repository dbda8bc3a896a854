/*
 * Adapts LifecycleEventObserver to one method: onStateChanged passes each source and event
 * unchanged to deliver, so implementers only write deliver.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** A lifecycle observer whose events arrive through deliver. */
public interface LifecycleEventHandler extends LifecycleEventObserver {
    void deliver(LifecycleOwner descriptor, Lifecycle.Event requestResult);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        deliver(source, event);
    }
}
