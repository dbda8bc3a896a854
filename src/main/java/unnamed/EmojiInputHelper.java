package unnamed;

import android.text.Editable;
import android.widget.EditText;

/**
 * An EditText's emoji helper (as androidx's emoji2 EmojiEditTextHelper), held by StateHolder: its
 * state watches the text to process emoji and gives the view an editable factory for emoji spans.
 */
public final class EmojiInputHelper {
    public final EmojiCompatState compatState;

    public EmojiInputHelper(EditText editText) {
        this.compatState = new EmojiCompatState(editText);
    }

    /** The EditText with its text watcher. */
    public static final class EmojiCompatState {
        public final EditText editText;
        public final EmojiTextWatcher textWatcher;

        public EmojiCompatState(EditText editText) {
            this.editText = editText;
            this.textWatcher = new EmojiTextWatcher(editText);
            editText.addTextChangedListener(this.textWatcher);
            editText.setEditableFactory(editableFactory());
        }
    }

    /** The one editable factory; it makes emoji-span-aware editables once the layout's change watcher class is known. */
    static Editable.Factory editableFactory() {
        if (CustomEditableFactory.instance == null) {
            synchronized (CustomEditableFactory.lock) {
                if (CustomEditableFactory.instance == null) {
                    try {
                        CustomEditableFactory.factoryClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EmojiInputHelper.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // without it the platform's editable is used
                    }
                    CustomEditableFactory.instance = new CustomEditableFactory();
                }
            }
        }
        return CustomEditableFactory.instance;
    }
}
