/*
 * Handles an integer code for a DialogController's card: when the code matches the expected one,
 * it moves focus into the card's button row.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.view.View;
import android.view.ViewGroup;

import studio.daldefen.ottnavigator.R;

public final class FocusRequestLambda implements Function1 {
    public final boolean useBottom;
    public final DialogController card;

    @Override
    public final Object invoke(Object obj) {
        int d = ((Integer) obj).intValue();
        // useBottom selects which code counts: 33 when set, 17 otherwise. Any other code leaves
        // focus unchanged.
        boolean isCorrectFocus = this.useBottom ? d == 33 : d == 17;
        if (isCorrectFocus) {
            DialogController controller = this.card;
            View progressBar = controller.progCard;
            ViewGroup buttonsGroup = null;
            if (progressBar != null) {
                buttonsGroup = (ViewGroup) progressBar.findViewById(R.id.prog_card_buttons);
            }
            if (buttonsGroup != null) {
                // The button stored as focusedButtonId is preferred. If it is not in the row, the
                // row's first child gets focus, and an empty row gets none.
                View buttonToFocus = buttonsGroup.findViewById(controller.focusedButtonId);
                if (buttonToFocus == null) {
                    buttonToFocus = buttonsGroup.getChildAt(0);
                }
                if (buttonToFocus != null) {
                    buttonToFocus.requestFocus();
                }
            }
        }
        // Returns true whether or not focus moved.
        return true;
    }

    public FocusRequestLambda(boolean useBottom, DialogController dialogController) {

        this.useBottom = useBottom;
        this.card = dialogController;
    }
}
