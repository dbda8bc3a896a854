/*
 * Wraps another KeyListener so that delete keys can remove a whole emoji through EmojiCompat.
 * Every other call and key goes straight to the wrapped listener.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener delegate;

    public EmojiKeyListener(KeyListener d) {
        this.delegate = d;
    }

    public void clearMetaKeyState(View view, Editable content, int states) {
        this.delegate.clearMetaKeyState(view, content, states);
    }

    public int getInputType() {
        return this.delegate.getInputType();
    }

    public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        boolean z;
        // Only keycodes 67 (KEYCODE_DEL) and 112 (KEYCODE_FORWARD_DEL) are offered to EmojiCompat.
        // All other keys start as unhandled.
        if (keyCode != 67) {
            if (keyCode != 112) {
                z = false;
            } else {
                z = androidx.emoji2.text.EmojiCompat.handleOnKeyDown(content, keyCode, event);
            }
        } else {
            z = androidx.emoji2.text.EmojiCompat.handleOnKeyDown(content, keyCode, event);
        }

        boolean handled;
        if (z) {
            // When EmojiCompat has handled the delete, meta-key state is advanced as after a
            // normal key press. The delegate is then not called, so the text is not deleted a
            // second time.
            MetaKeyKeyListener.adjustMetaAfterKeypress(content);
            handled = true;
        } else {
            handled = false;
        }

        // Unhandled keys fall back to the delegate's normal behaviour. This includes deletes that
        // EmojiCompat did not handle.
        if (!handled) {
            handled = this.delegate.onKeyDown(view, content, keyCode, event);
        }

        return handled;
    }

    public boolean onKeyOther(View view, Editable content, KeyEvent event) {
        return this.delegate.onKeyOther(view, content, event);
    }

    public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, content, keyCode, event);
    }
}
