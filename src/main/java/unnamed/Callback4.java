package unnamed;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The answer of the host check of a provider address entered in the link form (CallbackTask3
 * kind 7, TaskDispatcher4 kind 17), kind 11: an address whose host does not resolve is reported
 * as unreachable while the form is still shown.
 */
public final class Callback4 implements BooleanCallback {
    public final int kind;
    public final LinkManager links;

    public Callback4(int kind, LinkManager links) {
        this.kind = kind;
        this.links = links;
    }

    @Override
    public final void invoke(Boolean value) {
        if (!value.booleanValue() && links.isAttached()) {
            UiHelper.showMessageNoDuration(UiHelper.instance, null, App.appContext.getString(R.string.load_problem_unreachable));
        }
    }
}
