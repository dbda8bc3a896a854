/*
 * Wraps a keyboard's InputConnection so that each delete goes to EmojiCompat first, which may
 * remove a whole emoji span. If EmojiCompat handles nothing, the delete falls back to the wrapped
 * connection. Both delete methods read the TextView's editable text at call time.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * The input connection StateHolder.onCreateInputConnection wraps an EditText's in (as androidx's
 * emoji2 EmojiInputConnection): deleting around the cursor removes a whole emoji at once.
 */
public final class EmojiInputConnection extends InputConnectionWrapper {
    public final TextView textView;

    public EmojiInputConnection(TextView textView, InputConnection inputConnection, EditorInfo editorInfo) {
        // false leaves the wrapper's mutable flag off for the wrapped connection.
        super(inputConnection, false);
        this.textView = textView;
        // EmojiCompat.get throws when EmojiCompat is not configured, so the editor info is updated
        // only after this check.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(editorInfo);
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // false: the lengths count chars; when EmojiCompat returns false the wrapped connection
        // deletes as usual.
        return EmojiCompat.handleDeleteSurroundingText(this, getEditable(), beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // true: the same path, with the lengths counted in code points.
        return EmojiCompat.handleDeleteSurroundingText(this, getEditable(), beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    private Editable getEditable() {
        return this.textView.getEditableText();
    }
}
