/*
 * Finds the bottom sheet's views in the active dialog and wires up its grid. A GridItemDelegate
 * binds the rows and an ArrowKeyListener handles keys, both tied to the same DialogBuilder. One
 * DpadListController is made for the grid and stored both as dialogBuilder.list and as the key
 * listener's gridAdapter, so the builder and the key handling act on the same list.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.R;

public final class SheetViewHolder {
    public final View backButton;
    public final View backIcon;
    public final View clickCatcher;
    public final IconView extraButton;
    public final RecyclerView gridView;
    public final TextView pathText;
    public final TextView statusText;
    public final TextView titleText;

    public SheetViewHolder(DialogBuilder dialogBuilder, ActiveDialog activeDialog) {
        View findViewById = activeDialog.findViewById(R.id.click_catcher);
        this.clickCatcher = findViewById;
        this.titleText = (TextView) activeDialog.findViewById(R.id.bottom_sheet_title);
        this.pathText = (TextView) activeDialog.findViewById(R.id.bottom_sheet_path);
        this.statusText = (TextView) activeDialog.findViewById(R.id.bottom_sheet_status);
        this.backIcon = activeDialog.findViewById(R.id.bottom_sheet_back_icon);
        this.backButton = activeDialog.findViewById(R.id.back);
        this.extraButton = (IconView) activeDialog.findViewById(R.id.extra_btn);
        RecyclerView recyclerView = (RecyclerView) activeDialog.findViewById(R.id.bottom_sheet_grid);
        this.gridView = recyclerView;
        GridItemDelegate gridItemDelegate = new GridItemDelegate(dialogBuilder);
        ArrowKeyListener arrowKeyListener = new ArrowKeyListener(dialogBuilder);
        arrowKeyListener.gridAdapter = dialogBuilder.list = new DpadListController(recyclerView, gridItemDelegate, null, arrowKeyListener, null, null, null, 0, new OptionLabelProvider2(3), 0, 0, null, 7540);
        // The focus listener is registered on the grid's tree observer, so it hears about focus
        // moves anywhere in that view tree, not only inside the grid.
        recyclerView.getViewTreeObserver().addOnGlobalFocusChangeListener(new FocusChangeHandler(0, dialogBuilder));
        boolean enabled = AppFlags.enabled;
        View[] views = {this.backButton};
        UiHelper.applyFocusAnimator(views);
        // The extra button may be absent from the layout, so the animator is applied only when it
        // was found.
        if (this.extraButton != null) {
            UiHelper.applyFocusAnimator(this.extraButton);
        }
    }
}
