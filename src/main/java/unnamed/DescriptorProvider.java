package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/**
 * An EventSink that can also hand out its LifecycleRegistry.
 */
public interface DescriptorProvider extends EventSink {
    LifecycleRegistry getDescriptor();
}
