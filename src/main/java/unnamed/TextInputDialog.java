/*
 * Text-entry dialog with an optional example line, paste, speech, recent-items and media-key
 * editing. The constructor fixes the title, numeric mode, input type, change callback and
 * autoFocus. setPreset and the static helpers fill in the preset and example text before showing.
 * show3 stores the callbacks, builds the view through show2 and wires the entry field and buttons.
 * Later, dismissIfShowing saves the typed text, dismisses, and posts a ShowDialogRunnable that
 * calls show3 again with the same callbacks, so currentText carries the input over to the reopened
 * dialog.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import studio.daldefen.ottnavigator.R;

public final class TextInputDialog extends ThemedDialog {
    public final String title;
    public final boolean numericInput;
    public final Integer inputType;
    public final Function1<? super String, Unit> onChange;
    public final boolean autoFocus;

    public List<String> recentItems = EmptyList.INSTANCE;
    public EditText entryField;
    public View applyButton;
    /**
     * Set by show3 and read by dismissIfShowing; while it is null, dismissIfShowing just defers to
     * the superclass.
     */
    public Pair3<? extends Function0<Unit>, ? extends Function1<? super String, Unit>> pendingCallbacks;
    /**
     * Written into the entry field on each show3; it is taken from the preset and saved from the
     * field before a reopen.
     */
    public String currentText = "";

    public String presetText;
    public String exampleText;
    /** A filter on the characters typed (DispatchAction's password dialog clears it). */
    public android.text.InputFilter inputFilter;

    // the bits of mask mark which of the arguments fall back to their defaults
    public TextInputDialog(String title, boolean numericInput, Integer inputType, Function1<? super String, Unit> onChange, int mask) {
        super(17);
        // Bit 2 forces numericInput to false, bit 4 gives a null inputType and bit 8 drops the
        // change callback. The title is always taken as given. For example, mask 0x12 gives
        // numeric false and sets the recent flag.
        boolean numeric = (mask & 2) != 0 ? false : numericInput;
        Integer type = (mask & 4) != 0 ? null : inputType;
        Function1<? super String, Unit> changeCallback = (mask & 8) != 0 ? null : onChange;
        int showRecentFlag = (mask & 0x10) != 0 ? 1 : 0;
        this.title = title;
        this.numericInput = numeric;
        this.inputType = type;
        this.onChange = changeCallback;
        // autoFocus needs both bit 0x10 of mask and a true result from
        // Settings2.showRecent.isEnabled(true).
        this.autoFocus = showRecentFlag != 0 && Settings2.showRecent.isEnabled(true);
    }

    public static void setPresetWithDefault(TextInputDialog dialog, CharSequence item, int mask) {
        // With bit 2 of mask clear, the fixed address becomes the placeholder, and with it set the
        // placeholder is null; bit 1 set drops item. For example, mask 0 sets both, while mask 3
        // only clears exampleText.
        dialog.setPreset((mask & 2) == 0 ? "192.168.1.20" : null, (mask & 1) != 0 ? null : item);
    }

    /**
     * This and the helpers below all forward to setPresetWithDefault unchanged, so they behave the
     * same whatever their names.
     */
    public static void configure(TextInputDialog dialog, CharSequence item, int mask) {
        setPresetWithDefault(dialog, item, mask);
    }

    public static void setHint(TextInputDialog dialog, CharSequence item, int mask) {
        setPresetWithDefault(dialog, item, mask);
    }

    public static void setInitialText(TextInputDialog dialog, CharSequence item, int mask) {
        setPresetWithDefault(dialog, item, mask);
    }

    public static void setValue(TextInputDialog dialog, CharSequence item, int mask) {
        setPresetWithDefault(dialog, item, mask);
    }

    public static void setText(TextInputDialog dialog, CharSequence item, int mask) {
        setPresetWithDefault(dialog, item, mask);
    }

    public static void setDefaultText(TextInputDialog dialog, CharSequence item, int mask) {
        setPresetWithDefault(dialog, item, mask);
    }

    public final void dismiss() {
        dismissDialog();
    }

    /**
     * Always reports the dialog as not cancelable to ThemedDialog.
     */
    @Override public final boolean isCancelable() {
        return false;
    }

    @Override public final int getLayoutId() {
        return R.layout.dlg_text_input;
    }

    @Override public final int getAltLayoutId() {
        return R.layout.dlg_text_input_vertical;
    }

    /**
     * A null preset leaves presetText and currentText as they were, but the placeholder always
     * replaces exampleText, even when it is null.
     */
    public final void setPreset(String placeholder, CharSequence preset) {
        if (preset != null) {
            presetText = preset.toString();
            currentText = preset.toString();
        }
        exampleText = placeholder;
    }

    // remote media keys: play/pause focuses apply, rewind deletes, fast-forward adds a space
    @Override public final boolean onKey(int keyCode, KeyEvent event) {
        // Only key-down events are acted on, and false is returned in every case, reporting the
        // key as not consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    // Rewind removes the last character only when one exists, so an empty field is
                    // left alone.
                    if (entryField.getText().length() > 0) {
                        entryField.getText().delete(entryField.getText().length() - 1, entryField.getText().length());
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    entryField.getText().append(' ');
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    applyButton.requestFocus();
                    break;
            }
        }
        return false;
    }

    @Override
    public final void dismissIfShowing(Activity activity) {
        Pair3<? extends Function0<Unit>, ? extends Function1<? super String, Unit>> callbacks = pendingCallbacks;
        if (callbacks == null) {
            super.dismissIfShowing(activity);
            return;
        }
        Function0<Unit> callback5 = callbacks.first;
        Function1<? super String, Unit> callback = callbacks.second;
        // The typed text is saved before dismissing, so the next show3 puts it back into the
        // field.
        currentText = entryField.getText().toString();
        dismissDialog();
        // open the dialog again on the main thread with the same callbacks
        long delay = -1L;
        ShowDialogRunnable task = new ShowDialogRunnable(activity, this, callback5, callback);
        if (delay <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(task);
            return;
        }
        ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
    }

    @SuppressLint("SetTextI18n")
    public final void show(Activity activity, Function0<Unit> callback5, Function1<? super String, Unit> callback) {
        show3(activity, callback5, callback);
    }

    public final void show3(Activity activity, Function0<Unit> callback5, Function1<? super String, Unit> callback) {
        // The callbacks are stored first, so a later dismissIfShowing can reopen the dialog with
        // them.
        pendingCallbacks = new Pair3<>(callback5, callback);
        show2(activity);
        // Outside the compact layout, the window pans instead of resizing when the soft keyboard
        // opens.
        if (!UiHelper.isCompactLayout(activity)) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }

        ((TextView) dialog.findViewById(R.id.title)).setText(title);

        TextView text = dialog.findViewById(R.id.sample);
        String _example = exampleText;
        // The example line is hidden when there is no placeholder or it is blank; otherwise it
        // appears under the localized example label.
        if (_example == null || StringChecks.isBlank(_example)) {
            text.setVisibility(View.GONE);
        } else {
            text.setText(activity.getString(R.string.example) + "\n" + exampleText);
            text.setVisibility(View.VISIBLE);
        }

        entryField = dialog.findViewById(R.id.entry);
        entryField.setOnEditorActionListener(new EntryActionListener(this, activity));
        if (onChange != null) {
            // The watcher is added before setText below, so restoring a non-blank currentText also
            // reports it to onChange.
            entryField.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String newText = StringUtils2.normalize(String.valueOf(s));
                    // Null or blank normalized text is never passed to onChange.
                    if (newText != null && !StringChecks.isBlank(newText)) onChange.invoke(newText);
                }

                @Override public void afterTextChanged(Editable s) {
                }
            });
        }

        entryField.setText(currentText);

        // An explicit inputType wins over numericInput; with neither, the input type from the
        // layout stays.
        if (inputType != null) {
            entryField.setInputType(inputType);
        } else if (numericInput) {
            entryField.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Selecting everything lets the first keystroke replace the restored text.
        entryField.selectAll();

        applyButton = dialog.findViewById(R.id.btn_apply);
        UiHelper.applyFocusAnimator(applyButton);
        applyButton.setOnClickListener(new ClickHandler7(this, callback, 3));

        View btnCancel = dialog.findViewById(R.id.btn_cancel);
        UiHelper.applyFocusAnimator(btnCancel);
        btnCancel.setOnClickListener(new ItemClickListener(callback5, this, callback));

        // The first clip item is read as a URI for text/uri-list or as text for text/plain. A
        // non-null normalized result enables the paste button below.
        ClipInfo clipInfo = new ClipInfo();
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null && clipboard.hasPrimaryClip()) {
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null) {
                    ClipData.Item item = clip.getItemAt(0);
                    String value = null;
                    if (clip.getDescription().hasMimeType("text/uri-list")) {
                        Uri uri = item.getUri();
                        if (uri != null) value = uri.toString();
                    } else if (clip.getDescription().hasMimeType("text/plain")) {
                        CharSequence text1 = item.getText();
                        if (text1 != null) value = text1.toString();
                    }
                    // coerceToText is the fallback for any other type, and also when the matching
                    // type had no URI or no text.
                    value = StringUtils2.normalize(value == null ? item.coerceToText(activity).toString() : value);
                    clipInfo.value = value;
                    // In numeric mode only the ASCII digits are kept, so "12-34 a5" becomes
                    // "12345"; normalize then decides whether anything usable remains.
                    if (numericInput) {
                        // keep only the digits of the clipboard text
                        String digits;
                        if (value != null) {
                            StringBuilder builder = new StringBuilder();
                            int length = value.length();
                            for (int i = 0; i < length; i++) {
                                char c = value.charAt(i);
                                if ('0' <= c && c <= '9') {
                                    builder.append(c);
                                }
                            }
                            digits = builder.toString();
                        } else {
                            digits = null;
                        }
                        clipInfo.value = StringUtils2.normalize(digits);
                    }
                }
            }
        } catch (Exception ex) {
            // A failure while reading the clipboard is logged, and the dialog still opens.
            Clock.logError(ex, null);
        }

        View recentButton = dialog.findViewById(R.id.btn_recent);
        UiHelper.applyFocusAnimator(recentButton);
        // The recent button starts hidden here; only the autoFocus task below is handed it
        // afterwards.
        recentButton.setVisibility(View.GONE);
        recentButton.setOnClickListener(new ItemClickListener3(activity, this, 5));

        View pasteButton = dialog.findViewById(R.id.btn_paste);
        // Paste appears only when the clipboard gave a non-null value after normalizing.
        if (clipInfo.value != null) {
            UiHelper.applyFocusAnimator(pasteButton);
            pasteButton.setOnClickListener(new PasteClickListener(this, clipInfo, activity, 1));
        } else {
            pasteButton.setVisibility(View.GONE);
        }

        View sttButton = dialog.findViewById(R.id.btn_speech_to_text);
        // The speech button may be missing from the layout, hence the null check; it is hidden
        // when speech is not available.
        if (sttButton != null) {
            if (!AppGlobals.isSpeechAvailable()) {
                sttButton.setVisibility(View.GONE);
            } else {
                sttButton.setOnClickListener(new DispatchingClickListener(activity, this, 2));
            }
        }

        entryField.requestFocus();
        dialog.show();
        // BackgroundTask2 is scheduled through Clock.runDelayed only with autoFocus, and it
        // receives the recent button.
        if (autoFocus) {
            View finalRecentButton = recentButton;
            Clock.runDelayed(new BackgroundTask2(this, finalRecentButton, 20));
        }
    }

    /**
     * Relies on the entry field's window token, so show3 must have run first or entryField is
     * still null.
     */
    public final void hideKeyboard(Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(entryField.getWindowToken(), 0);
    }

    /**
     * Reopens the dialog for dismissIfShowing. It does nothing if the activity is finishing, and
     * any exception from show3 is logged rather than thrown on the main thread.
     */
    public static final class ShowDialogRunnable implements Runnable {
        public final Activity activity;
        public final TextInputDialog dialog;
        public final Function0<Unit> callback5;
        public final Function1<? super String, Unit> callback;

        public ShowDialogRunnable(Activity activity, TextInputDialog dialog, Function0<Unit> callback5, Function1<? super String, Unit> callback) {
            this.activity = activity;
            this.dialog = dialog;
            this.callback5 = callback5;
            this.callback = callback;
        }

        @Override public final void run() {
            Activity _activity = activity;
            try {
                if (_activity.isFinishing()) return;
                dialog.show3(activity, callback5, callback);
            } catch (Exception ex) {
                Clock.logError(ex, null);
            }
        }
    }

    /**
     * Makes the given view visible and logs any exception from doing so.
     */
    public static final class ShowViewRunnable implements Runnable {
        public final View view;

        public ShowViewRunnable(View view) {
            this.view = view;
        }

        @Override public final void run() {
            try {
                view.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                Clock.logError(ex, null);
            }
        }
    }
}
