package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.BrowseFragment;

/** Left for the main screen by the player's settings key: opens the settings there when it resumes. */
public final class ShowSettingsAction implements Function1 {
    public final int kind;

    public ShowSettingsAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object fragment) {
        new SettingsPage().show(((BrowseFragment) fragment).getActivity(), null);
        return Unit.INSTANCE;
    }
}
