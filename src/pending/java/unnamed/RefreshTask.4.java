package unnamed;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class RefreshTask extends ChannelRequest {
    /**
     * Weak, so a pending init callback does not keep the EditText alive. A collected view arrives
     * as null, which processEmojiSpans ignores.
     */
    public final WeakReference editTextRef;

    public RefreshTask(EditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }

    @Override
    public final void onInitialized() {
        EmojiTextWatcher.processEmojiSpans((EditText) this.editTextRef.get(), 1);
    }
}
