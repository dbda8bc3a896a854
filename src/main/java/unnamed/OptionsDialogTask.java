package unnamed;

import kotlin.Unit;

/**
 * The close action of an OptionsDialog's menu (kind 2): the menu goes, the dialog keeps the value
 * chosen last.
 */
public final class OptionsDialogTask implements Function0 {
    public final OptionsDialog dialog;
    public final int kind;

    public OptionsDialogTask(OptionsDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
