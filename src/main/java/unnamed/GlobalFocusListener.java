package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import studio.daldefen.ottnavigator.R;

/**
 * Focus moving onto an airing row of the programme card (owner) selects that airing, so the
 * description and the action buttons follow the focus. Focus on anything else (the buttons)
 * keeps the selection.
 */
public final class GlobalFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final int kind;
    public final DialogController owner;

    public GlobalFocusListener(int kind, DialogController owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        DialogController owner = this.owner;
        // A focused action button is remembered, so focus coming back from the list
        // (FocusRequestLambda) returns to it.
        if (newFocus != null && newFocus.getParent() instanceof View && ((View) newFocus.getParent()).getId() == R.id.prog_card_buttons) {
            owner.focusedButtonId = newFocus.getId();
        }
        DpadListController<RowItem> list = owner.programmeList;
        if (newFocus == null || list == null) {
            return;
        }
        RecyclerView.ViewHolder holder = list.recyclerView.findContainingViewHolder(newFocus);
        int position = holder != null ? holder.getAdapterPosition() : -1;
        if (position < 0 || position >= list.items.size()) {
            return;
        }
        Object item = list.items.get(position);
        if (item instanceof RowItem && ((RowItem) item).index != owner.selectedIndex) {
            owner.selectedIndex = ((RowItem) item).index;
            owner.updateDescription();
            owner.buildButtons();
        }
    }
}
