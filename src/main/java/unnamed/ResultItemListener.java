package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import kotlin.Pair;

/**
 * A result row of a LetterSearchDialog: closes the dialog and hands the item listed under that
 * text (the second of its pair) to the dialog's callback.
 */
public final class ResultItemListener implements AdapterView.OnItemClickListener {
    public final LetterSearchDialog owner;
    public final Dialog dialog;

    public ResultItemListener(LetterSearchDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String title = this.owner.resultsAdapter.getItem(position);
        List matches = this.owner.filterItems(this.owner.searchValueView.getText().toString(), this.owner.items);
        for (Object element : matches) {
            Pair pair = (Pair) element;
            if (ObjectUtils.areEqual(pair.getFirst(), title)) {
                this.dialog.dismiss();
                this.owner.onSelected.invoke(pair.getSecond());
                return;
            }
        }
    }
}
