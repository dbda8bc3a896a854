/*
 * Dialog that lets the user choose a new position for one item in a list. The selected item is
 * taken out of the list, and currentIndex marks the slot where it would be reinserted.
 * refreshLists shows up to three neighbours above and below that slot, and the buttons move the
 * slot or confirm through handler objects that receive this dialog. Compact screens get the panes
 * stacked vertically.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.R;

public final class RepositionDialog extends ThemedDialog {
    public final MultiFunction2 listener;
    public final int initialIndex;
    public final Object selectedItem;
    public final ArrayList<Object> items;
    public LinearLayout leftList;
    public LinearLayout rightList;
    public LayoutInflater inflater;
    public int currentIndex;
    public boolean useTwoPanes;

    public RepositionDialog(ArrayList items, Object selectedItem, MultiFunction2 listener) {
        super(10);
        this.items = items;
        this.selectedItem = selectedItem;
        this.listener = listener;

        // indexOf finds the first equal item; -1 when it is absent makes show2 return without
        // showing anything.
        this.initialIndex = items.indexOf(selectedItem);
        this.currentIndex = initialIndex;
        forceOrientation = Boolean.TRUE;
    }

    /**
     * Builds a row label with a 1-based number when index is given, so index 2 gives "3. " plus
     * the name, and with no prefix for null. Items other than Channel2 or ChannelGroup show "??".
     */
    public static String formatLabel(Object value, Integer index) {
        String prefix = (index != null) ? Strings2.concatIntString(index + 1, ". ") : "";
        String suffix;
        if (value instanceof Channel2) {
            suffix = ((Channel2) value).name;
        } else if (value instanceof ChannelGroup) {
            suffix = ((ChannelGroup) value).name;
        } else {
            suffix = "??";
        }
        return TextConcat.join(prefix, suffix);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.reposition_widget;
    }

    @Override
    public final void show2(Activity activity) {
        if (items.isEmpty() || currentIndex == -1) return;

        Object selectedItem = this.selectedItem;
        // After removal, currentIndex is the insertion slot: items before it belong above the
        // selected item, and items from it onward belong below.
        items.remove(selectedItem);
        useTwoPanes = UiHelper.isCompactLayout(activity);

        super.show2(activity);

        // Stacks the content vertically with 32dp top and bottom margins. The list column gets
        // zero height and weight 1 so it takes the leftover space, and both columns are centred.
        if (useTwoPanes) {
            LinearLayout contentWrapper = (LinearLayout) dialog.findViewById(R.id.content_wrapper);
            int marginPx = UiHelper.dpToPx(32);
            contentWrapper.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.MarginLayoutParams wrapperParams = (ViewGroup.MarginLayoutParams) contentWrapper.getLayoutParams();
            wrapperParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            wrapperParams.topMargin = marginPx;
            wrapperParams.bottomMargin = marginPx;
            contentWrapper.setLayoutParams(wrapperParams);

            View listColumn = contentWrapper.findViewById(R.id.reposition_list_column);
            LinearLayout.LayoutParams listParams = (LinearLayout.LayoutParams) listColumn.getLayoutParams();
            listParams.height = 0;
            listParams.weight = 1f;
            listParams.gravity = Gravity.CENTER_HORIZONTAL;
            listParams.topMargin = UiHelper.dpToPx(8);

            View buttonsColumn = contentWrapper.findViewById(R.id.reposition_buttons_column);
            LinearLayout.LayoutParams buttonsParams = (LinearLayout.LayoutParams) buttonsColumn.getLayoutParams();
            buttonsParams.gravity = Gravity.CENTER_HORIZONTAL;
        }

        // These lookups use dialog, so they come after super.show2; refreshLists needs inflater
        // and both lists to be set first.
        inflater = LayoutInflater.from(activity);
        leftList = (LinearLayout) dialog.findViewById(R.id.list_before);
        ((TextView) dialog.findViewById(R.id.reposition_selected)).setText(formatLabel(selectedItem, null));
        rightList = (LinearLayout) dialog.findViewById(R.id.list_after);
        refreshLists();

        dialog.findViewById(R.id.btn_reposition_up).setOnClickListener(new ClickActionHandler(7, this));
        dialog.findViewById(R.id.btn_reposition_top).setOnClickListener(new ClickDispatcher3(7, this));
        dialog.findViewById(R.id.btn_reposition_bottom).setOnClickListener(new ButtonClickDispatcher(4, this));
        dialog.findViewById(R.id.btn_reposition_down).setOnClickListener(view -> selectNext());

        View okButton = dialog.findViewById(R.id.btn_reposition_ok);
        okButton.setOnClickListener(new ActionClickListener(3, this));
        okButton.setOnKeyListener(new KeyEventHandler(3, this));
        okButton.requestFocus();

        ((ActiveDialog) dialog).show();
    }

    public final void refreshLists() {
        leftList.removeAllViews();
        rightList.removeAllViews();

        // Shows at most three items on each side. With currentIndex 5 and 8 items, indexes 2-4 go
        // above and 5-7 below; at currentIndex 0 the upper list is empty.
        int startBefore = Math.max(currentIndex - 3, 0);
        int endBefore = currentIndex;
        for (int i = startBefore; i < endBefore; i++) {
            leftList.addView(createItemView(i));
        }

        int startAfter = currentIndex;
        int endAfter = Math.min(currentIndex + 3, items.size());
        for (int i = startAfter; i < endAfter; i++) {
            rightList.addView(createItemView(i));
        }
    }

    public final void selectNext() {
        // The slot may reach items.size(), meaning after the last item, but no further.
        if (currentIndex < items.size()) {
            currentIndex++;
            refreshLists();
        }
    }

    public final View createItemView(int index) {
        // Inflates with leftList only for its layout parameters and without attaching; the caller
        // adds the view to the right list. Labels number items by their position after the
        // removal.
        View itemView = inflater.inflate(R.layout.reposition_item_widget, leftList, false);
        ((TextView) itemView.findViewById(R.id.reposition_item))
                .setText(formatLabel(items.get(index), Integer.valueOf(index)));
        return itemView;
    }
}
