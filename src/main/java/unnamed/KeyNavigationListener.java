/*
 * Key listener with two behaviours, picked by mode. Mode 0 swallows ordinary keys on a container
 * that is not in touch mode, and runs an action when a key goes down while this view has focus.
 * Any other mode moves focus across the visible buttons of a VOD screen, and from them down into
 * its folder or item list. The constructor order is container, view, target, mode; container and
 * target must match the casts of the chosen mode.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class KeyNavigationListener implements View.OnKeyListener {
    public final int mode;
    public final View view;
    public final Object container;
    public final Object target;

    public KeyNavigationListener(Object obj, View view, Object obj2, int i) {
        this.mode = i;
        this.container = obj;
        this.view = view;
        this.target = obj2;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = true;
        switch (this.mode) {
            case 0:
                ViewGroup viewGroup = (ViewGroup) this.container;
                ArgTask action = (ArgTask) this.target;

                // Back, menu, search and system keys, and every key in touch mode, return false so
                // that other handlers get them. Every other key is consumed on both down and up
                // events.
                if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_SEARCH && !event.isSystem() && !viewGroup.isInTouchMode()) {
                    // Key repeats are also down events, so holding a key runs the action again for
                    // each repeat while this view keeps focus.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && this.view.isFocused()) {
                        action.invoke();
                    }
                } else {
                    handled = false;
                }
                return handled;
            default:
                boolean handled3;
                List buttons = (List) this.container;
                VodScreen vod = (VodScreen) this.target;

                // Up events return false; only down events move focus.
                if (event.getAction() != KeyEvent.ACTION_DOWN)
                    return false;
                // The visible buttons are collected again on every key, so hidden buttons are
                // skipped. idx is -1 when this view is not among them.
                List buttons2 = new ArrayList();
                for (Object button : buttons) {
                    if (((View) button).getVisibility() == View.VISIBLE) {
                        buttons2.add(button);
                    }
                }
                int idx = buttons2.indexOf(this.view);

                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // Up is consumed without doing anything, so focus cannot leave the buttons
                        // upward.
                        handled3 = true;
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN: {
                        // Repeats are consumed but ignored, so holding the key moves focus down
                        // only once.
                        if (event.getRepeatCount() != 0)
                            return true;
                        // Focus goes to the folder list when folder mode is on and folders exist;
                        // otherwise to the item list if it has items; failing that, to the
                        // folders.
                        if (vod.dirMode && vod.hasDirs()) {
                            if ((vod.dirAdapter != null)) vod.dirAdapter.requestInitialFocus();
                        } else {
                            if (vod.itemList.items.size() > 0) {
                                vod.itemList.requestInitialFocus();
                            } else if (vod.hasDirs()) {
                                if ((vod.dirAdapter != null)) vod.dirAdapter.requestInitialFocus();
                            }
                        }
                        handled3 = true;
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_LEFT: {
                        handled3 = true;
                        // With no visible button to the left, only the first press calls
                        // refreshMainPanel; repeats there do nothing.
                        View prev = (View) CollectionUtils.getOrNull(idx - 1, buttons2);
                        if (prev != null) {
                            prev.requestFocus();
                        } else if (event.getRepeatCount() == 0) {
                            StreamUtils.refreshMainPanel(vod);
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_RIGHT: {
                        handled3 = true;
                        // At the last visible button, right is still consumed, so focus stays
                        // where it is.
                        View next = (View) CollectionUtils.getOrNull(idx + 1, buttons2);
                        if (next != null) {
                            next.requestFocus();
                        }
                        break;
                    }
                    default:
                        // Every other key returns false and is left to other handlers.
                        handled3 = false;
                }
                return handled3;
        }
    }
}
