/*
 * Extends a platform Dialog so it can serve as lifecycle owner, saved-state registry owner and
 * back-press dispatcher owner for the views in its window. Each content setter first tags the
 * decor view with the dialog under the view-tree owner ids. The platform callbacks then drive the
 * lifecycle: onCreate restores saved state and moves to CREATED, onStart moves to RESUMED, and
 * onStop destroys the lifecycle and drops it. Back presses go to the dispatcher, whose fallback
 * reaches plain Dialog handling through callSuperOnBackPressed.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import androidx.lifecycle.LifecycleOwner;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedDispatcher;

import studio.daldefen.ottnavigator.R;

public class ComponentDialog extends Dialog implements LifecycleOwner, ProfileProvider, SourceHolder2, SavedStateRegistryOwner {

    public final OnBackPressedDispatcher onBackPressedDispatcher;
    /**
     * Created lazily and set to null in onStop, so each show after a stop gets a fresh registry
     * that starts from INITIALIZED.
     */
    public LifecycleRegistry lifecycleRegistry;
    public final SavedStateRegistryController savedStateRegistryController = SavedStateRegistryController.create(this);

    public ComponentDialog(Context context, int i) {
        super(context, i);
        // The runnable passed here is the dispatcher's fallback, which runs when no enabled
        // callback handles a back press.
        this.onBackPressedDispatcher = new OnBackPressedDispatcher(new SwitchRunnable(2, this));
    }

    // Lets the back-press fallback reach the default Dialog handling.
    public static void callSuperOnBackPressed(ComponentDialog dialog) {
        dialog.superOnBackPressed();
    }

    @Override
    public final Lifecycle getLifecycle() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        return lifecycleRegistry;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        applyDecorViewTags();
        super.addContentView(view, layoutParams);
    }

    /**
     * Views look these owners up by walking up their parents. Tagging the decor view before
     * content is added means they can find the owners as soon as they attach.
     */
    public final void applyDecorViewTags() {
        View decorView = getWindow().getDecorView();
        decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        decorView = getWindow().getDecorView();
        decorView.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this);
        decorView = getWindow().getDecorView();
        decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
    }

    @Override
    public final SavedStateRegistry getSource() {
        return savedStateRegistryController.getSavedStateRegistry();
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return getSource();
    }

    @Override
    public final void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On API 33 and above, the platform back dispatcher is handed to the dispatcher so back
        // gestures reach its callbacks.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = getOnBackInvokedDispatcher();
            this.onBackPressedDispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher);
        }
        // Restore runs before ON_CREATE is dispatched, because the registry expects to be restored
        // while the lifecycle is still initializing. The bundle may be null on a first creation.
        savedStateRegistryController.performRestore(bundle);
        LifecycleRegistry lifecycleRegistry2 = lifecycleRegistry;
        if (lifecycleRegistry2 == null) {
            lifecycleRegistry2 = new LifecycleRegistry(this);
            lifecycleRegistry = lifecycleRegistry2;
        }
        lifecycleRegistry2.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public final Bundle onSaveInstanceState() {
        Bundle onSaveInstanceState = super.onSaveInstanceState();
        // Writes the registry's providers into the same bundle the platform returns; that bundle
        // later comes back into onCreate.
        savedStateRegistryController.performSave(onSaveInstanceState);
        return onSaveInstanceState;
    }

    @Override
    public final void onStart() {
        super.onStart();
        LifecycleRegistry lifecycleRegistry2 = lifecycleRegistry;
        if (lifecycleRegistry2 == null) {
            lifecycleRegistry2 = new LifecycleRegistry(this);
            lifecycleRegistry = lifecycleRegistry2;
        }
        // Jumping straight to ON_RESUME makes the registry step observers through the intermediate
        // events, so from CREATED they see ON_START and then ON_RESUME.
        lifecycleRegistry2.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStop() {
        LifecycleRegistry lifecycleRegistry2 = lifecycleRegistry;
        if (lifecycleRegistry2 == null) {
            lifecycleRegistry2 = new LifecycleRegistry(this);
            lifecycleRegistry = lifecycleRegistry2;
        }
        // From RESUMED, the registry steps observers down through ON_PAUSE, ON_STOP and
        // ON_DESTROY.
        lifecycleRegistry2.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // Dropping the destroyed registry lets getLifecycle and a later onCreate build a new one.
        // A DESTROYED registry cannot move to any other state.
        lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public final OnBackPressedDispatcher getProfile() {
        return onBackPressedDispatcher;
    }

    @Override
    public void setContentView(int i) {
        applyDecorViewTags();
        super.setContentView(i);
    }

    @Override
    public void setContentView(View view) {
        applyDecorViewTags();
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        applyDecorViewTags();
        super.setContentView(view, layoutParams);
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
