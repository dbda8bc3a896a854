package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Saved-state controller of an owner (the copy of SavedStateRegistryController, over the served
 * one): the registry, attached to the owner's lifecycle.
 */
public final class StateController {
    public final SavedStateRegistryController controller;
    public final SavedStateRegistry registry;

    public StateController(final SourceHolder2 owner) {
        // The served controller takes a SavedStateRegistryOwner; it reads only the lifecycle.
        controller = SavedStateRegistryController.create(new SavedStateRegistryOwner() {
            @Override
            public Lifecycle getLifecycle() {
                return owner.getLifecycle();
            }

            @Override
            public SavedStateRegistry getSavedStateRegistry() {
                return registry;
            }
        });
        registry = controller.getSavedStateRegistry();
    }

    /** Attaches the registry to the owner's lifecycle, which must still be INITIALIZED. */
    public final void attach() {
        controller.performAttach();
    }
}
