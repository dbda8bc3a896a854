/*
 * One global focus listener serves two kinds of target, chosen by kind. With kind 0 the target is
 * a DialogBuilder: on each focus change, the list's focused item becomes selectedItem, and a null
 * item keeps the previous choice. Any other kind treats the target as a HostFragment. Its list
 * highlight is on only while the new focus lies inside the controller's recyclerView, and each
 * non-null new focus goes to onChildFocused.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class FocusChangeHandler implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final Object target;
    public final int kind;


    /**
     * kind must match the target's type; a mismatch throws ClassCastException at the first focus
     * change, not here.
     */
    public FocusChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        switch (this.kind) {
            case 0:
                DialogBuilder dialog = (DialogBuilder) this.target;
                DpadListController controller = dialog.list;
                SheetItem focusedItem = (SheetItem) controller.getFocusedItem();
                if (focusedItem != null) {
                    dialog.selectedItem = focusedItem;
                }
                break;
            default:
                HostFragment param = (HostFragment) this.target;

                DpadListController listController = param.listController;
                if (listController != null) {
                    listController.updateFocusHighlight(newFocus != null && HostFragment.isInside(newFocus, listController.recyclerView));
                }

                if (newFocus != null) {
                    param.onChildFocused(newFocus);
                }
                break;
        }
    }
}
