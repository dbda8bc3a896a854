/*
 * One View.OnKeyListener serving four screens: the id given at construction picks the branch and
 * fixes the type the target is cast to (0 a player panel menu, 1 a dialog with a programme list, 2
 * a category panel, any other value a reposition dialog). Each branch reads Android key codes and
 * actions (0 is ACTION_DOWN, 1 is ACTION_UP) and returns true only when it consumes the key, so
 * unhandled keys reach the view's default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.util.Set;

public final class KeyEventHandler implements View.OnKeyListener {
    /**
     * Selects the branch in onKey; target must be of the type that branch casts to, or onKey
     * throws ClassCastException.
     */
    public final int id;
    public final Object target;

    public KeyEventHandler(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final boolean onKey(View v, int i, KeyEvent event) {
        switch (this.id) {
            case 0:
                PlayerPanelMenu playerPanelMenu = (PlayerPanelMenu) this.target;
                // DPAD_LEFT (21) and DPAD_RIGHT (22) seek on key down, forward for RIGHT, passing
                // the repeat count; both the down and the up event are consumed.
                if (i == 21 || i == 22) {
                    if (event.getAction() == 0) {
                        PlayerKeyHandler playerKeyHandler = playerPanelMenu.activity.keyHandler;
                        playerKeyHandler.seek(event.getRepeatCount(), i == 22);
                    }
                } else if (KeyCodeSets.confirmKeys.contains(i)) {
                    // Confirm keys act on release only, a cancelled release is ignored, and the
                    // key is consumed either way.
                    if (event.getAction() == 1 && !event.isCanceled()) {
                        playerPanelMenu.owner.dispatch(KeyCode.CENTER_RELEASED);
                    }
                } else {
                    return false;
                }
                break;
            case 1:
                DialogController dialogController = (DialogController) this.target;
                // Resolves the selected row's index first; num stays null when there is no list or
                // no row at the current position, and then no menu opens.
                if (!event.isCanceled() && event.getAction() == 0) {
                    Integer num = null;
                    DpadListController listController = dialogController.programmeList;
                    if (listController != null) {
                        RowItem rowItem = (RowItem) CollectionUtils.elementAtOrNull(listController.items(), listController.getCurrentPosition());
                        if (rowItem != null) {
                            num = rowItem.index;
                        }
                    }
                    Set<Integer> selectKeys = KeyCodeSets.confirmKeys;
                    // For a held confirm key, the first repeat (repeatCount 1) opens the menu once
                    // and later repeats are swallowed, so a long press shows the menu a single
                    // time.
                    if (selectKeys.contains(i) && event.getRepeatCount() == 1) {
                        if (num != null) {
                            dialogController.showMenu(num.intValue());
                        }
                        break;
                    }
                    if (selectKeys.contains(i) && event.getRepeatCount() > 1) {
                        break;
                    }
                    // The initial press is tracked but not consumed, since it falls through to
                    // return false; KEYCODE_MENU (82) opens the menu directly and is consumed.
                    if (selectKeys.contains(i)) {
                        event.startTracking();
                    } else if (i == 82) {
                        if (num != null) {
                            dialogController.showMenu(num.intValue());
                        }
                        break;
                    }
                }
                return false;
            case 2:
                CategoryPanel keyState = (CategoryPanel) this.target;
                // DPAD_UP (19) and DPAD_DOWN (20) only mark the panel dirty; the key is never
                // consumed, so focus still moves.
                if (event.getAction() == 0 && (i == 19 || i == 20)) {
                    keyState.dirty = true;
                }
                return false;
            default:
                RepositionDialog repositionDialog = (RepositionDialog) this.target;
                if (event.getAction() == 0) {
                    switch (i) {
                        case 19:
                            // Up steps back one place, stopping at 0; refreshLists runs only when
                            // the index changed.
                            if (repositionDialog.currentIndex > 0) {
                                repositionDialog.currentIndex--;
                                repositionDialog.refreshLists();
                            }
                            break;
                        case 20:
                            repositionDialog.selectNext();
                            break;
                        case 21:
                            if (repositionDialog.currentIndex > 0) {
                                repositionDialog.currentIndex = 0;
                                repositionDialog.refreshLists();
                            }
                            break;
                        case 22:
                            // Right jumps to items.size(), one past the last item, so currentIndex
                            // may equal the size; Left likewise jumps to 0.
                            if (repositionDialog.currentIndex < repositionDialog.items.size()) {
                                repositionDialog.currentIndex = repositionDialog.items.size();
                                repositionDialog.refreshLists();
                            }
                            break;
                        // Media next, fast forward, page down, channel down and media step forward
                        // advance five places through selectNext.
                        case 87:
                        case 90:
                        case 93:
                        case 167:
                        case 274:
                            for (int i3 = 0; i3 < 5; i3++) {
                                repositionDialog.selectNext();
                            }
                            break;
                        // The matching backward keys take up to five single steps back, refreshing
                        // after each and stopping at 0; from index 3 it ends at 0 after three
                        // refreshes.
                        case 88:
                        case 89:
                        case 92:
                        case 166:
                        case 275:
                            for (int i2 = 0; i2 < 5; i2++) {
                                if (repositionDialog.currentIndex > 0) {
                                    repositionDialog.currentIndex--;
                                    repositionDialog.refreshLists();
                                }
                            }
                            break;
                        default:
                            return false;
                    }
                } else {
                    return false;
                }
                break;
        }
        return true;
    }
}
