package unnamed;

import android.app.Activity;
import android.view.View;

import studio.daldefen.ottnavigator.integration.cast.CastManager;

/** The cast button of a screen: opens the "send to TV" dialog and starts looking for devices. */
public final class CastButtonListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public CastButtonListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CastManager.startDiscovery(this.activity);
    }
}
