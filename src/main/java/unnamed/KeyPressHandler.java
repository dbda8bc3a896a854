/*
 * Key listener whose kind selects the behaviour: kind 0 wraps DPAD up around to the last item of a
 * dialog's list, and any other kind handles the forward DPAD key in a BrowseFragment. The forward
 * key is right, or left in right-to-left layouts. It returns true when the key is consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.Reference;

import studio.daldefen.ottnavigator.BrowseFragment;

public final class KeyPressHandler implements View.OnKeyListener {
    public final int kind;
    public final Object target;

    public KeyPressHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (kind) {
            case 0:
                DialogBuilder dialog = (DialogBuilder) this.target;
                // Only the first down press of DPAD up acts; repeats and releases return false and
                // pass on.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    DpadListController<SheetItem> list = dialog.list;
                    int itemCount = (list == null ? null : list).items.size();
                    // An empty list still consumes the key but moves nothing.
                    Integer value = itemCount <= 0 ? null : Integer.valueOf(itemCount);
                    if (value == null) {
                        return true;
                    }

                    // Wrap focus around to the last item.
                    DpadListController<SheetItem> controller = dialog.list;
                    controller = controller == null ? null : controller;
                    int count = controller.items.size();
                    // With 5 items this selects position 4, after which the list's RecyclerView
                    // takes focus.
                    controller.selectPosition(count - 1);
                    controller = dialog.list;
                    controller = controller == null ? (DpadListController<SheetItem>) null : controller;
                    controller.recyclerView.requestFocus();
                    return true;
                } else {
                    return false;
                }
            default:
                BrowseFragment instance = (BrowseFragment) this.target;
                SlideDrawerController drawer = instance.slideDrawer;
                int direction;
                if (drawer != null) {
                    direction = drawer.hostView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
                    // While the drawer's list has focus, the forward key is always consumed, but
                    // only a fresh down press restores focus.
                    if (keyCode == direction && drawer.isRecyclerFocused()) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() <= 0) {
                            return drawer.restoreFocus();
                        }
                        return true;
                    }
                } else if (!instance.isSwitching && !instance.isLoading) {
                    direction = instance.sidebarView != null && instance.sidebarView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
                    if (keyCode == direction && event.getAction() == KeyEvent.ACTION_DOWN) {
                        View lastFocused = instance.lastFocusedView == null ? (View) null : (View) instance.lastFocusedView.get();
                        // The stored view is cleared so it is reused at most once.
                        instance.lastFocusedView = null;
                        // A view that is detached, hidden or unfocusable is treated as absent.
                        if (lastFocused == null || !lastFocused.isAttachedToWindow() || !lastFocused.isShown() || !lastFocused.isFocusable()) {
                            lastFocused = null;
                        }

                        if (lastFocused != null && lastFocused.requestFocus()) {
                            return true;
                        }

                        // Falls back to the fragment's default focus when the remembered view
                        // cannot take focus.
                        return instance.requestDefaultFocus();
                    }
                }

                return false;
        }
    }
}
