/*
 * Wraps an index, a kind and a target into one callable that returns Unit. Kind 0 takes the target
 * as a PlaybackTimerTask, sends an event carrying the index and whether the player is live or
 * archive, then finishes the player activity. Any other kind takes it as a ProviderEditFragment,
 * selects the index, refreshes the UI and focuses the server view.
 */
package unnamed;

import kotlin.Unit;

import android.view.View;
import android.widget.LinearLayout;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;

public final class ActivityTask3 implements Function0 {

    public final Object target;

    public final int kind;

    public final int index;

    public ActivityTask3(int index, int kind, Object target) {
        this.target = target;
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                PlayerActivity playerActivity = ((PlaybackTimerTask) target).activity;
                String type = (playerActivity.playerState.isLive() ? "live" : "archive");
                ErrorReporter.sendEvent(StringPoolA.decode(2), StringPoolB.decode(3), type, TextDecryptor.decrypt(0), index);
                playerActivity.finish();
                return Unit.INSTANCE;
            }
            default: {
                ProviderEditFragment providerEditFragment = ((ProviderEditFragment) target);
                providerEditFragment.selectedIndex = index;
                providerEditFragment.refreshUi();
                LinearLayout linearLayout = providerEditFragment.serverLayout;
                View serverView = linearLayout.findViewById(R.id.provider_edit_server);
                // findViewById can return null when the server layout holds no such view, so focus
                // is requested only when one exists.
                if (serverView != null) {
                    serverView.requestFocus();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
