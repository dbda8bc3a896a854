package unnamed;

import android.view.View;

/**
 * Click listeners by kind. 1: the letter search's clear button empties the entered text and lists
 * again (as its backspace button does for one letter); 5: the programme card's back button (touch
 * mode) closes the card; 7: the channel browse dialog's hide button closes it; 8: the wide VOD
 * card's description (lost: throws).
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                LetterSearchDialog dialog = (LetterSearchDialog) this.owner;
                dialog.searchValueView.setText("");
                dialog.updateResults(false);
                return;
            }
            case 5:
            case 7:
                ((ThemedDialog) this.owner).dismissDialog();
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
