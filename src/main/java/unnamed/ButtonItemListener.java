package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * A character button of a LetterSearchDialog: appends its character to the query ("␣" stands for
 * a space) and completes the query as far as only one continuation is left.
 */
public final class ButtonItemListener implements AdapterView.OnItemClickListener {
    public final LetterSearchDialog owner;

    public ButtonItemListener(LetterSearchDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String letter = this.owner.buttonsAdapter.getItem(position);
        if ("␣".equals(letter)) {
            letter = " ";
        }
        TextView valueView = this.owner.searchValueView;
        valueView.setText(valueView.getText().toString() + letter);
        this.owner.updateResults(true);
    }
}
