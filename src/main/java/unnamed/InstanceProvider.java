package unnamed;

import javax.inject.Provider;

/**
 * A provider of one dependency of the transport runtime's component (AppComponentBuilder): the
 * work scheduler's provider in DependencyFactory, the event database's in MultiCallbackAdapter.
 */
public interface InstanceProvider extends Provider {
    @Override
    Object get();
}
