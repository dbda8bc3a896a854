/*
 * A no-argument callback that acts on a ProviderSettingsMenu according to the mode fixed at
 * construction. Modes 0, 1 and 2 only rebuild the menu. Any other mode opens a single-choice
 * dialog on the menu's activity. The dialog offers the values -1 through 7, and each item carries
 * a ProviderNumberChoice bound to its value and to the same menu.
 */
package unnamed;

import kotlin.Unit;

import java.util.Arrays;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ChoiceListAction implements Function0 {
    public final int mode;
    public final ProviderSettingsMenu owner;

    public ChoiceListAction(ProviderSettingsMenu action, int mode) {
        this.mode = mode;
        this.owner = action;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ProviderSettingsMenu action = this.owner;
        switch (mode) {
            case 0:
                action.buildMenu();
                return Unit.INSTANCE;
            case 1:
                action.buildMenu();
                return Unit.INSTANCE;
            case 2:
                action.buildMenu();
                return Unit.INSTANCE;
            default:
                String title = ChoiceTitleTable.getTitle(3);
                final DialogBuilder builder = new DialogBuilder(12, new ForwardingAction(action, 0), title, false);
                // Labels follow the value: -1 shows the "auto detected" string and 0 shows the
                // "no" string. Values 1 to 7 show their digits, so 5 appears as "5".
                for (Integer n : Arrays.asList(-1, 0, 1, 2, 3, 4, 5, 6, 7)) {
                    int intValue = n.intValue();
                    DialogBuilder.addItem(builder, intValue != -1 ? intValue != 0 ? String.valueOf(intValue) : App.appContext.getString(R.string.no) : App.appContext.getString(R.string.auto_detected), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new ProviderNumberChoice(intValue, 2, action), 524286);
                }
                // Items are all added before show, so the dialog opens with the full list.
                builder.show(action.activity);
                return Unit.INSTANCE;
        }
    }
}
