package unnamed;

import kotlin.Unit;

/**
 * One row of an OptionsDialog's menu: picking a key other than the selected one stores it in the
 * dialog and tells the listener.
 */
public final class OptionPickTask implements Function0 {
    public final String key;
    public final String selected;
    public final OptionListener listener;
    public final OptionsDialog dialog;
    public final int kind;

    public OptionPickTask(String key, String selected, OptionListener listener, OptionsDialog dialog, int kind) {
        this.key = key;
        this.selected = selected;
        this.listener = listener;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (!key.equals(selected)) {
            dialog.value = key;
            listener.onOptionSelected(key);
        }
        return Unit.INSTANCE;
    }
}
