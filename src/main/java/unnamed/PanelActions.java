/*
 * Function0 bound to a BrowseFragment: index 0 tests the current panel's overlay state, and every
 * other index refreshes the fragment's panels.
 */
package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.BrowseFragment;

public final class PanelActions implements Function0 {
    public final int index;
    public final BrowseFragment target;

    public PanelActions(BrowseFragment browseFragment, int i) {
        this.index = i;
        this.target = browseFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        boolean result = true;
        BrowseFragment block = this.target;
        switch (i) {
            case 0:
                // Returns true only when the current panel is an OverlayPanel whose root view is
                // not VISIBLE (value 0), that is, hidden or gone.
                if ((block.currentPanel() instanceof OverlayPanel)) {

                    BrowseFragment.ViewState state = block.viewState;
                    if (state.root.getVisibility() == 0) {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return (result);

            default:

                // Any index other than 0 lands here, calling updatePanels(false, true).
                block.updatePanels(false, true);
                return Unit.INSTANCE;
        }
    }
}
