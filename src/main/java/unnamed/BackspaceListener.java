package unnamed;

import android.view.View;
import android.widget.TextView;

/** The backspace button of a LetterSearchDialog (kind 1): drops the last character of the query. */
public final class BackspaceListener implements View.OnClickListener {
    public final int kind;
    public final LetterSearchDialog owner;

    public BackspaceListener(int kind, LetterSearchDialog owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TextView valueView = this.owner.searchValueView;
        CharSequence text = valueView.getText();
        if (text.length() > 0) {
            valueView.setText(Strings.take(text, text.length() - 1));
            this.owner.updateResults(false);
        }
    }
}
