package unnamed;

import android.app.Activity;

import kotlin.Unit;

import studio.daldefen.ottnavigator.BrowseFragment;

/**
 * A browse screen's button action, chosen by kind. Kind 9: the "rate" button of the spread dialog
 * opens this app's store page.
 */
public final class FragmentAction implements Function0 {
    public final int kind;
    public final BrowseFragment fragment;
    public final String tag;

    public FragmentAction(BrowseFragment fragment, String tag, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 9: {
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    DeviceUtils.openAppStorePage(activity, null, false, false, 14);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
