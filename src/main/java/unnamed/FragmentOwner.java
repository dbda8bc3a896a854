/*
 * Acts as the lifecycle, saved-state and ViewModel store owner for a Fragment. The lifecycle
 * registry and saved-state controller are created lazily by ensureInitialized, which getLifecycle,
 * getResult and getSource all call, and the initializer runs at that point. handleLifecycleEvent
 * uses the registry directly. getDefaultViewModelCreationExtras gathers the Application, the
 * fragment, this owner and the fragment arguments for ViewModel factories.
 */
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

public final class FragmentOwner implements CreationExtrasOwner, SourceHolder2, ResultProvider {

    public final androidx.fragment.app.Fragment activity;

    public final ViewModelStore viewModelStore;

    public final TaskRunner initializer;

    /**
     * Null until ensureInitialized runs; a non-null value marks initialization as done.
     */
    public LifecycleRegistry lifecycleRegistry;

    public StateController savedStateController;

    public FragmentOwner(androidx.fragment.app.Fragment activity, ViewModelStore viewModelStore, TaskRunner initializer) {
        this.lifecycleRegistry = null;
        this.savedStateController = null;
        this.activity = activity;
        this.viewModelStore = viewModelStore;
        this.initializer = initializer;
    }

    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }

    public final void handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event event) {
        // Requires ensureInitialized to have run already, since the registry is not created here.
        this.lifecycleRegistry.handleLifecycleEvent(event);
    }

    public final void ensureInitialized() {
        if (this.lifecycleRegistry == null) {
            // The registry is assigned before the controller and the initializer run, so a
            // getLifecycle call made from them finds it non-null and does not enter this block
            // again.
            this.lifecycleRegistry = new LifecycleRegistry(this);
            this.savedStateController = new StateController(this);
            this.savedStateController.attach();
            this.initializer.run();
        }
    }

    @Override
    public final ViewModelStore getResult() {
        ensureInitialized();
        return this.viewModelStore;
    }

    @Override
    public final androidx.savedstate.SavedStateRegistry getSource() {
        ensureInitialized();
        // Returns the registry held by the controller that ensureInitialized created.
        return this.savedStateController.registry;
    }

    @Override
    public final ExtrasMap getDefaultViewModelCreationExtras() {
        androidx.fragment.app.Fragment fragmentActivity = this.activity;
        Context applicationContext = fragmentActivity.requireContext().getApplicationContext();
        Application application = null;
        // Walks the ContextWrapper chain until an Application is found. A context that is not a
        // wrapper ends the walk with application still null.
        while (true) {
            if (!(applicationContext instanceof ContextWrapper)) {
                break;
            }
            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
                break;
            }
            applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
        }
        ExtrasMap sp = new ExtrasMap(0);
        // The Application entry is added only when the walk found one.
        if (application != null) {
            sp.put(EmptyCallback.INSTANCE, application);
        }
        sp.put(ExtrasKeys.SAVED_STATE_OWNER, fragmentActivity);
        sp.put(ExtrasKeys.STORE_OWNER, this);
        Bundle g_2 = fragmentActivity.getArguments();
        // Fragment arguments are stored as default args only when the fragment has them.
        if (g_2 != null) {
            sp.put(ExtrasKeys.DEFAULT_ARGS, g_2);
        }
        return sp;
    }
}
