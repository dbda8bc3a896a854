/*
 * Runnable that opens the provider editor for the given activity, passing the Account2 state and
 * the state's provider type, which may be null.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.EditProviderActivity;

public final class EditProviderRunnable implements Runnable {
    public final Activity activity;
    public final Account2 editorState;

    public EditProviderRunnable(Activity activity, Account2 editorState) {
        this.activity = activity;
        this.editorState = editorState;
    }

    @Override
    public final void run() {
        try {
            Activity activity = this.activity;
            Account2 editorState = this.editorState;
            ProviderType entry = editorState.typeDescriptor;
            Navigation.openProviderEditor(activity, entry == null ? null : entry, editorState, null);
        } catch (Exception e) {
            Logger5 logger5 = Clock.log;
            Clock.logError(e, null);
        }
    }
}
