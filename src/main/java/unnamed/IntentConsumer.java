/*
 * Consumer for new intents that marks the activity's state as not saved through
 * FragmentActivityBridge; the intent is cast but otherwise unused.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public final class IntentConsumer implements androidx.core.util.Consumer {

    public final FragmentActivity activity;

    public IntentConsumer(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void accept(Object obj) {
        Intent intent = (Intent) obj;
        androidx.fragment.app.FragmentActivityBridge.noteStateNotSaved(activity);
    }


}
