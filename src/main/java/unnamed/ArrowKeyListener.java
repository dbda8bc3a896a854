/*
 * Handles D-pad key events for the bottom sheet grid and turns them into item callbacks or into
 * closing the dialog. The first down event of a left or right press sets keyHeld, and the press is
 * acted on only when the key is released, so holding an arrow never repeats the action.
 * handleArrow finds the item under focus and runs its keyHandler; a left press that no item
 * handles closes a dismissable dialog. Both methods read gridAdapter, so it must be set before the
 * first key arrives; SheetViewHolder assigns it together with DialogBuilder.list, so both hold one
 * controller.
 */
package unnamed;

import android.os.Handler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import studio.daldefen.ottnavigator.ui.views.CallbackGuard;

public final class ArrowKeyListener implements View.OnKeyListener {
    public final DialogBuilder $dialogBuilder;
    public DpadListController<SheetItem> gridAdapter;
    /**
     * Set by the first down event of left or right, and cleared by the down event of any key that
     * is not an arrow, confirm or back key; the arrow branches on key-up act only while it is set.
     */
    public boolean keyHeld;

    public ArrowKeyListener(DialogBuilder dialogBuilder) {
        this.$dialogBuilder = dialogBuilder;
    }

    /**
     * Returns true only when the item's keyHandler returns Boolean.TRUE for the direction, which
     * is true for right and false for left. A missing handler, a null result, a premium item or no
     * focused or selected item all give false; so does a thrown exception, which is reported and
     * not propagated.
     */
    public final boolean handleArrow(boolean isRight) {
        DpadListController<SheetItem> gridAdapter = this.gridAdapter;
        if (gridAdapter == null) {
            gridAdapter = null;
        }
        // The focused item is preferred; the selected item is used only when no item has focus.
        SheetItem sheetItem = (SheetItem) gridAdapter.getFocusedItem();
        if (sheetItem == null) {
            DpadListController<SheetItem> gridAdapter2 = this.gridAdapter;
            SheetItem sheetItem2 = (SheetItem) (gridAdapter2 != null ? gridAdapter2 : null).getSelectedItem();
            if (sheetItem2 == null) {
                return false;
            }
            sheetItem = sheetItem2;
        }
        if (sheetItem.premium) {
            return false;
        }
        try {
            Boolean bool;
            // With suppressFrames on, CallbackGuard.active is forced on while the handler runs and
            // the previous value is put back in finally, so a nested call or a throw leaves the
            // flag as it was.
            if (this.$dialogBuilder.suppressFrames) {
                // raise the guard flag for the call and restore it afterwards
                boolean previous = CallbackGuard.active;
                CallbackGuard.active = true;
                try {
                    Function1 keyHandler = sheetItem.keyHandler;
                    bool = keyHandler != null ? (Boolean) keyHandler.invoke(Boolean.valueOf(isRight)) : null;
                } finally {
                    CallbackGuard.active = previous;
                }
            } else {
                Function1 keyHandler = sheetItem.keyHandler;
                bool = keyHandler != null ? (Boolean) keyHandler.invoke(Boolean.valueOf(isRight)) : null;
            }
            return Intrinsics.areEqual(bool, Boolean.TRUE);
        } catch (Exception e) {
            Logger5 logger5 = Clock.mainHandler;
            Clock.reportError(e, null);
            return false;
        }
    }

    /**
     * Returns true when the event is consumed; down and up events are handled in separate halves
     * below.
     */
    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        DialogBuilder dialogBuilder = this.$dialogBuilder;
        // The dialog's keyPressGate sees every event first; when it consumes one, nothing below
        // runs.
        if (dialogBuilder.keyPressGate.handleKey(keyCode, event)) {
            return true;
        }
        // Action 0 is KeyEvent.ACTION_DOWN.
        if (event.getAction() == 0) {
            // On a fresh key press, if any item has a countdown, repeatStarted is set once and
            // every row is rebound; with that flag set, bindItem hides the progress bars and posts
            // no further progress runnable.
            if (event.getRepeatCount() == 0 && !dialogBuilder.repeatStarted) {
                ArrayList<SheetItem> arrayList = dialogBuilder.sheetItems;
                if (!arrayList.isEmpty()) {
                    Iterator<SheetItem> it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (it.next().countdown != null) {
                            dialogBuilder.repeatStarted = true;
                            DpadListController<SheetItem> gridAdapter = this.gridAdapter;
                            if (gridAdapter == null) {
                                gridAdapter = null;
                            }
                            gridAdapter.notifyItemsChanged();
                            break;
                        }
                    }
                }
            }
            // Key codes 21 and 22 are DPAD_LEFT and DPAD_RIGHT; all their down events are
            // consumed, auto-repeats included, but only the first one sets keyHeld.
            if (Arrays.asList(new Integer[]{21, 22}).contains(Integer.valueOf(keyCode))) {
                if (event.getRepeatCount() == 0) {
                    this.keyHeld = true;
                }
                return true;
            }
            // An auto-repeating confirm key counts as a long press: if the selected item has a
            // timeoutAction, repeating is stopped and a TimeoutRunnable is posted. The delay here
            // is -1, which is not positive, so the runnable goes through post rather than
            // postDelayed.
            if (KeyCodeSets.confirmKeys.contains(Integer.valueOf(keyCode)) && event.getRepeatCount() > 0) {
                DpadListController<SheetItem> gridAdapter2 = this.gridAdapter;
                SheetItem sheetItem = (SheetItem) (gridAdapter2 != null ? gridAdapter2 : null).getSelectedItem();
                if ((sheetItem != null ? sheetItem.timeoutAction : null) != null && KeyCodeSets.confirmKeys.contains(Integer.valueOf(keyCode))) {
                    dialogBuilder.stopRepeat();
                    Logger5 logger5 = Clock.mainHandler;
                    long longValue = Integer.valueOf(-1).longValue();
                    TimeoutRunnable timeoutRunnable = new TimeoutRunnable(sheetItem);
                    if (longValue <= 0) {
                        ((Handler) Clock.mainHandler.getValue()).post(timeoutRunnable);
                        return true;
                    }
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(timeoutRunnable, longValue);
                    return true;
                }
                return false;
            } else if (KeyCodeSets.backKeys.contains(Integer.valueOf(keyCode))) {
                // Back keys are consumed on the down event, so the dismissal on the matching up
                // event is their only effect.
                return true;
            }
            this.keyHeld = false;
            return false;
        }
        // Only ACTION_UP, value 1, is handled past this point.
        if (event.getAction() != 1) {
            return false;
        }
        // Left on an unlocked dialog goes to the item first; the dialog closes only if the item
        // declines and the dialog is dismissable.
        if (this.keyHeld && keyCode == 21 && !dialogBuilder.isLocked) {
            if (!handleArrow(false) && dialogBuilder.dismissable) {
                dialogBuilder.dismiss();
            }
            return true;
        }
        if (this.keyHeld && keyCode == 22 && !dialogBuilder.isLocked) {
            handleArrow(true);
            return true;
        }
        // On a locked dialog, right never reaches the item and instead closes a dismissable
        // dialog; left falls through to the back-key check.
        if (this.keyHeld && keyCode == 22 && dialogBuilder.isLocked) {
            if (dialogBuilder.dismissable) {
                dialogBuilder.dismiss();
            }
            return true;
        }
        // Back closes the dialog on release whatever the dismissable and isLocked flags say.
        if (KeyCodeSets.backKeys.contains(Integer.valueOf(keyCode))) {
            dialogBuilder.dismiss();
            return true;
        }
        return false;
    }
}
