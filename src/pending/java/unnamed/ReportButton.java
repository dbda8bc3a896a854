package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A button of the load report dialog: its label, whether it is a secondary one (shown after the
 * others), and the action, which gets the dialog's activity once the dialog is closed.
 */
public final class ReportButton {
    public final String label;
    public final boolean secondary;
    public final Function1 action;

    public ReportButton(String label, boolean secondary, Function1 action) {
        this.label = label;
        this.secondary = secondary;
        this.action = action;
    }
}
