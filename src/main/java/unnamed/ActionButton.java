package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A button of a settings dialog (ActionTask6): its main action, or else the adapter that takes the
 * key input, runs on the dialog's config when the button is pressed.
 */
public final class ActionButton {
    public Function1<DialogConfig, Unit> mainAction;
    public Function1<DialogConfig, Unit> keyInputAdapter;
}
