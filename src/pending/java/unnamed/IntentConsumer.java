package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public final class IntentConsumer implements Consumer2 {

    public final FragmentActivity activity;

    public IntentConsumer(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void accept(Object obj) {
        Intent intent = (Intent) obj;
        activity.t.a();
    }


}
