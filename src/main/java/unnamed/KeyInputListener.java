/*
 * Turns key presses in a LetterSearchDialog into edits of its search text. Delete removes the last
 * character, printable keys append their character, and each change refreshes the results.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

public final class KeyInputListener implements DialogInterface.OnKeyListener {
    public final LetterSearchDialog owner;

    public KeyInputListener(LetterSearchDialog letterSearchDialog) {

        this.owner = letterSearchDialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Only first key-down events are handled. Key-up events, auto-repeats and arrow, confirm
        // and back keys return false, so the dialog's default handling still gets them.
        if (keyEvent.getAction() != 0 || keyEvent.getRepeatCount() != 0 || KeyCodeSets.arrowKeys.contains(keyCode) || KeyCodeSets.confirmKeys.contains(keyCode) || KeyCodeSets.backKeys.contains(keyCode)) {
            return false;
        }
        // 67 is KeyEvent.KEYCODE_DEL. It is consumed even when the text is already empty, so
        // nothing else acts on it.
        if (keyCode == 67) {
            LetterSearchDialog letterSearchDialog = this.owner;
            TextView textView = letterSearchDialog.searchValueView;
            if (textView == null) {
                textView = null;
            }
            CharSequence text = textView.getText();
            if (text.length() > 0) {
                TextView textView2 = letterSearchDialog.searchValueView;
                (textView2 != null ? textView2 : null).setText(Strings.take(text, text.length() - 1));
                letterSearchDialog.updateResults(false);
                return true;
            }
            return true;
        }
        int unicodeChar = keyEvent.getUnicodeChar();
        // Keys with no Unicode character, for which getUnicodeChar returns 0, are left unhandled.
        if (unicodeChar != 0) {
            String letter = String.valueOf((char) unicodeChar);
            LetterSearchDialog letterSearchDialog2 = this.owner;
            TextView textView3 = letterSearchDialog2.searchValueView;
            if (textView3 == null) {
                textView3 = null;
            }
            textView3.setText(((Object) textView3.getText()) + letter);
            letterSearchDialog2.updateResults(false);
            return true;
        }
        return false;
    }
}
