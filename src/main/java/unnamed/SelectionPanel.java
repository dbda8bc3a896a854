package unnamed;

import android.widget.TextView;

import java.util.List;

/**
 * A panel that steps through a list of choices: its button (ClickActionHandler kind 3) moves to
 * the next choice, wrapping round after the last, and the label then shows it.
 */
public final class SelectionPanel {
    public final TextView label;
    public final List<String> choices;
    public int index;

    public SelectionPanel(TextView label, List<String> choices, int index) {
        this.label = label;
        this.choices = choices;
        this.index = index;
    }

    public final void next() {
        if (!this.choices.isEmpty()) {
            this.index = (this.index + 1) % this.choices.size();
        }
    }

    public final void refresh() {
        if (this.index >= 0 && this.index < this.choices.size()) {
            this.label.setText(this.choices.get(this.index));
        }
    }
}
