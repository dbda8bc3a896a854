/*
 * Callback whose result depends on kind. Kind 0 builds a FileScanner for the host's activity,
 * starts an async TagToggleAction with it and returns Unit. Any other kind returns a Boolean
 * telling whether the host exists and is attached.
 */
package unnamed;

import kotlin.Unit;

import androidx.fragment.app.FragmentActivity;

import studio.daldefen.ottnavigator.BrowseFragment;

public final class ChannelCheckTask implements Function0 {

    public final int kind;
    public final BrowseFragment host;

    public ChannelCheckTask(BrowseFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        BrowseFragment host = this.host;
        switch (kind) {
            case 0: {
                UiHelper uiHelper = UiHelper.instance;
                FragmentActivity activity = host.getHostActivity();
                uiHelper.getClass();
                FileScanner loader = new FileScanner(activity);
                Clock.launchAsync(new TagToggleAction(activity, loader, null, 13));
                return Unit.INSTANCE;
            }
            default: {
                boolean z;
                // A null host gives false instead of throwing, so callers of a non-zero kind
                // always get a Boolean.
                if (host != null && host.isAttached()) {
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
        }
    }
}
