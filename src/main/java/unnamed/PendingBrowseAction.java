package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Left for the main screen by a player menu item (PlayerMenuFunction kind 5), like
 * ShowSettingsAction and ShowGuideAction; which screen it opens is lost in this copy.
 */
public final class PendingBrowseAction implements Function1 {
    public final int kind;

    public PendingBrowseAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object fragment) {
        throw new IllegalStateException("PendingBrowseAction kind " + this.kind + " is lost in this copy");
    }
}
