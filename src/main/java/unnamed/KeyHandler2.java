/*
 * Key listener serving two screens, selected by kind. Kind 0 watches a browse fragment: on the
 * first auto-repeat of a confirm key, that is a long press, it asks PinManager for a PIN and
 * passes a ChannelCheckTask. Every other kind drives a VOD portrait panel. There, up focuses the
 * header and down focuses the first visible overlay view. Both keys then notify the channel
 * settings and are consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Iterator;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.ChannelSettings;
import studio.daldefen.ottnavigator.VodPortraitPanel;

public final class KeyHandler2 implements View.OnKeyListener {
    public final int kind;
    public final Object target;

    public KeyHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                BrowseFragment browseFragment = (BrowseFragment) this.target;
                // Action 0 is ACTION_DOWN and a repeat count of exactly 1 is the first repeat of a
                // held key, so taps and later repeats return false.
                if (KeyCodeSets.confirmKeys.contains(i) && keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 1) {
                    Logger5 logger5 = PinManager.instance;
                    FragmentActivity activity = browseFragment.requireActivity();
                    PinManager.requestPin(new ChannelCheckTask(browseFragment, 0), activity);
                    return true;
                }
                return false;
            default:
                VodPortraitPanel vodPortraitPanel = (VodPortraitPanel) this.target;
                // While the panel is hidden, every key is left to other handlers.
                if (vodPortraitPanel.isPanelVisible()) {
                    boolean z = keyEvent.getAction() == 0;
                    // Key codes 19 and 20 are DPAD_UP and DPAD_DOWN; other keys return false
                    // without notifying the settings.
                    if (i != 19) {
                        if (i != 20) {
                            return false;
                        }
                        if (z) {
                            ItemController itemController = vodPortraitPanel.overlayHelper;
                            View view2 = null;
                            if (itemController != null) {
                                // Views are scanned in order; with no controller or no visible
                                // view, focus stays where it is.
                                Iterator iterator = ((Iterable) itemController.views).iterator();
                                while (iterator.hasNext()) {
                                    View next = (View) iterator.next();
                                    if (next.getVisibility() == 0) {
                                        // first visible view takes the focus
                                        view2 = next;
                                        break;
                                    }
                                }
                            }
                            if (view2 != null) {
                                view2.requestFocus();
                            }
                        }
                    } else if (z && keyEvent.getRepeatCount() == 0) {
                        vodPortraitPanel.focusHeader();
                    }
                    ChannelSettings controller = vodPortraitPanel.getChannelSettings();
                    if (controller != null) {
                        controller.onKeyHandled();
                    }
                    // Up and down are consumed on both the down and up actions, even when nothing
                    // was focused.
                    return true;
                }
                return false;
        }
    }
}
