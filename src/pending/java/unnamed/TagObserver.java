package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class TagObserver implements ResultHandler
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
    public final void deliver(LifecycleOwner descriptor, Base64Codec event)
    {
        if (event == Base64Codec.ON_DESTROY)
        {
            this.registered = false;
            descriptor.getRegistry().removeHandler(this);
        }
    }
}
