/*
 * Handles a click on a permission row by running the permission action through an ErrorHandler2.
 * Clicks are ignored unless the fragment's view lifecycle is at least RESUMED and its activity
 * exists and is not finishing. When PinManager is locked, the action is passed to a PIN request
 * instead of running at once.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import android.app.Activity;
import android.view.View;

import studio.daldefen.ottnavigator.BrowseFragment;

public final class PermissionClickListener implements View.OnClickListener {
    public final PermissionRowHost host;
    public final BrowseFragment.ActionCallback callback;
    public final AbstractNodeWalker permissionRequest;

    public PermissionClickListener(PermissionRowHost userHost, BrowseFragment.ActionCallback permissionCallback, AbstractNodeWalker permissionRequest) {
        this.host = userHost;
        this.callback = permissionCallback;
        this.permissionRequest = permissionRequest;
    }

    @Override
    public final void onClick(View v) {
        PermissionRowHost host = this.host;
        androidx.fragment.app.Fragment fragment = host.fragment;
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        // Clicks that arrive while the view is paused or stopped do nothing.
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            Activity activity = fragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                ErrorHandler2 errorHandler2 = new ErrorHandler2(this.callback, host, this.permissionRequest, activity, 2);
                // While locked, the handler is wrapped in DispatchingAction2 kind 15 and
                // ActionWrapper kind 2 and handed to requestPin instead of being invoked here.
                if (!PinManager.isUnlocked()) {
                    DispatchingAction2 action2 = new DispatchingAction2(15, errorHandler2);
                    ActionWrapper wrapper = new ActionWrapper(action2, 2);
                    PinManager.requestPin(activity, 2, false, wrapper);
                    return;
                }
                errorHandler2.invoke();
            }
        }
    }
}
