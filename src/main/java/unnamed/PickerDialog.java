package unnamed;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single-choice sheet: each option under the label the formatter gives, the selection's chosen
 * index checked. Picking an option makes it the chosen one and hands it to onPick.
 */
public final class PickerDialog {
    public final Activity activity;
    public final List options;
    public final String title;
    public final SelectionState selection;
    public final Function1 formatter;

    public PickerDialog(Activity activity, List options, String title, SelectionState selection, Function1 formatter) {
        this.activity = activity;
        this.options = options;
        this.title = title;
        this.selection = selection;
        this.formatter = formatter;
    }

    /** anchor is not used: the sheet always opens over the activity. */
    public final void show(Object anchor, Function1 onPick) {
        DialogBuilder dialog = new DialogBuilder(12, null, this.title, false);
        for (int i = 0; i < this.options.size(); i++) {
            final int index = i;
            final Object option = this.options.get(i);
            String label = String.valueOf(this.formatter.invoke(option));
            Function0 action = new Function0() {
                @Override
                public Object invoke() {
                    selection.chosenIndex = index;
                    onPick.invoke(option);
                    return Unit.INSTANCE;
                }
            };
            DialogBuilder.addItem(dialog, label, null, null, false, false, null, null, null, null, null,
                    this.selection.chosenIndex == i, false, null, null, false, null, null, null, action, 523262);
        }
        dialog.show(this.activity);
    }
}
