/*
 * Lifecycle observer tied to a tag and an owner that unregisters itself when its lifecycle owner
 * is destroyed.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class TagObserver implements LifecycleEventHandler
{
    public boolean registered;
    public final String tag;
    public final TagOwner owner;

    public TagObserver(String tag, TagOwner owner)
    {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void deliver(LifecycleOwner descriptor, Lifecycle.Event event)
    {
        // Only ON_DESTROY matters: the flag is cleared and the observer removed so that lifecycle
        // no longer holds it; other events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY)
        {
            this.registered = false;
            descriptor.getLifecycle().removeObserver(this);
        }
    }
}
