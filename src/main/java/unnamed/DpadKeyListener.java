/*
 * Handles D-pad keys on a view inside HostFragment and steers focus to the card buttons. Only
 * key-down events (action 0) are handled, and in right-to-left layouts (direction 1) left and
 * right (21, 22) are swapped first. Up (19) and left (21) are consumed without moving focus. Down
 * (20) and right (22) focus HostFragment.focusedButton, or the first child of vod_card_buttons
 * when none is set. Any other key returns false, so default handling goes on.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import studio.daldefen.ottnavigator.R;

public final class DpadKeyListener implements View.OnKeyListener {
    public final View view;
    public final HostFragment fragment;

    public DpadKeyListener(View view, HostFragment hostFragment) {
        this.view = view;
        this.fragment = hostFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (keyEvent.getAction() != 0) {
            return false;
        }
        if (this.view.getLayoutDirection() == 1) {
            if (i == 21) {
                i = 22;
            } else if (i == 22) {
                i = 21;
            }
        }
        if (i != 19 && i != 21) {
            if (!(i == 20 || i == 22)) {
                return false;
            }
            HostFragment hostFragment = this.fragment;
            View currentButton = hostFragment.focusedButton;
            if (currentButton == null) {
                currentButton = ((ViewGroup) hostFragment.findCachedView(R.id.vod_card_buttons)).getChildAt(0);
            }
            // An empty button group yields a null child; focus then stays where it is, yet the key
            // is still consumed.
            if (currentButton != null) {
                currentButton.requestFocus();
            }
        }
        return true;
    }
}
