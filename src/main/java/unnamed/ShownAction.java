package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What runs once a screen opened in the main screen's content area is shown (the onShown of
 * BrowseFragment.openFragment), picked by kind. Kind 23: a live channel list was opened, and the
 * focus moves into it.
 */
public final class ShownAction implements Function1<Fragment, Unit> {
    public final int kind;

    public ShownAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Fragment fragment) {
        if (this.kind != 23) {
            throw new IllegalStateException("kind " + this.kind);
        }
        View view = fragment.getView();
        if (view != null) {
            view.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
