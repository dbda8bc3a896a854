/*
 * Re-runs emoji processing on an EditText once EmojiCompat finishes loading, holding the view only
 * weakly.
 */
package unnamed;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiInitCallback extends EmojiCompat.InitCallback {
    public final WeakReference editTextRef;

    public EmojiInitCallback(EditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }

    @Override
    public final void onInitialized() {
        // If the view has been collected, get returns null and processEmojiSpans returns at once.
        EmojiTextWatcher.processEmojiSpans((EditText) this.editTextRef.get(), 1);
    }
}
