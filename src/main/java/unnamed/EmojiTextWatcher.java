/*
 * Keeps emoji spans in an EditText current as its text changes. onTextChanged processes only the
 * changed range when EmojiCompat is loaded. While loading is pending, it registers one reused
 * EmojiInitCallback, which later calls processEmojiSpans to process the whole text.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled;
    public EmojiInitCallback refreshTask;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    /**
     * Acts only when i is 1 and the view is still attached; the selection is read before
     * processing and restored afterwards, because processing rewrites the editable.
     */
    public static void processEmojiSpans(EditText editText, int i) {
        if (i != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable editableText = editText.getEditableText();
        int selectionStart = Selection.getSelectionStart(editableText);
        int selectionEnd = Selection.getSelectionEnd(editableText);
        EmojiCompat emojiCompat = EmojiCompat.get();
        emojiCompat.process(editableText, 0, editableText == null ? 0 : editableText.length());
        // If one end of the selection is missing, the valid end is restored as a caret; if both
        // are negative, nothing is restored.
        if (selectionStart < 0 || selectionEnd < 0) {
            if (selectionStart >= 0) {
                Selection.setSelection(editableText, selectionStart);
                return;
            } else if (selectionEnd < 0) {
                return;
            } else {
                Selection.setSelection(editableText, selectionEnd);
                return;
            }
        }
        Selection.setSelection(editableText, selectionStart, selectionEnd);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int loadState;
        EditText editText = this.editText;
        // Skips layout-editor previews, a disabled watcher, an unconfigured EmojiCompat,
        // non-spannable text and changes that remove more characters (i2) than they insert (i3).
        if (editText.isInEditMode() || !this.enabled || !EmojiCompat.isConfigured() || i2 > i3 || !(charSequence instanceof Spannable)) {
            return;
        }
        loadState = EmojiCompat.get().getLoadState();
        // State 1 is loaded: only the inserted range from i to i + i3 is processed, e.g. start 5
        // with 3 new characters covers 5 to 8.
        if (loadState == 1) {
            EmojiCompat.get().process((Spannable) charSequence, i, i3 + i);
        } else if (loadState == 0 || loadState == 3) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            // Created once, so repeated edits register the same callback instance.
            if (this.refreshTask == null) {
                this.refreshTask = new EmojiInitCallback(editText);
            }
            emojiCompat.registerInitCallback(this.refreshTask);
        }
    }
}
