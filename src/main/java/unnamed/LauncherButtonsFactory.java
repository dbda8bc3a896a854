/*
 * Deferred action bound to a BrowseFragment whose result depends on kind: 0 builds LauncherButtons
 * on the fragment's activity, 1 launches a file scanning task and returns Unit, and any other
 * value refreshes the fragment. requireActivity throws if the fragment is not attached to an
 * activity.
 */
package unnamed;

import kotlin.Unit;

import androidx.fragment.app.FragmentActivity;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.ui.LauncherButtons;

public final class LauncherButtonsFactory implements Function0 {

    public final int kind;

    public final BrowseFragment fragment;

    public LauncherButtonsFactory(BrowseFragment browseFragment, int i10) {
        this.kind = i10;
        this.fragment = browseFragment;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i10 = this.kind;
        BrowseFragment browseFragment = this.fragment;
        switch (i10) {
            case 0:
                FragmentActivity hostActivity = browseFragment.requireActivity();
                // A new LauncherButtons is built on each call; nothing is cached.
                return new LauncherButtons(hostActivity, browseFragment);
            case 1:
                FragmentActivity activity = browseFragment.requireActivity();
                FileScanner fileScanner = new FileScanner(activity);
                // The scanner is created on the host activity and handed to a launched task (the same
                // lambda ChannelCheckTask 0 launches).
                Clock.launch(new TagToggleAction(activity, fileScanner, null, 13));
                return Unit.INSTANCE;
            default:
                browseFragment.refresh();
                return Unit.INSTANCE;
        }
    }
}
