/*
 * Deferred action with two modes. Mode 0 applies a brightness level through BrightnessOverlay and
 * reopens its menu; any other mode builds a label from the stored int and an account name and
 * passes it to a CallbackDispatcher.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.widget.FrameLayout;

public final class ViewUpdateTask2 implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final int value;
    public final Object third;

    /**
     * The first int is the value and the second selects the mode, the reverse of the field order.
     */
    public ViewUpdateTask2(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.mode = i2;
        this.first = obj;
        this.second = obj2;
        this.value = i;
        this.third = obj3;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Activity activity = (Activity) this.first;
                FrameLayout layout = (FrameLayout) this.second;
                Function0 callback = (Function0) this.third;
                // In night mode the level is stored as the night level. The brightness itself is
                // applied either way.
                if (BrightnessOverlay.overlayEnabled) {
                    BrightnessOverlay.dimLevel = this.value;
                }
                BrightnessOverlay.setBrightness(activity, layout, this.value);
                // The menu is shown only after the new level is applied, with the same callback
                // passed through.
                BrightnessOverlay.showBrightnessMenu(activity, layout, callback);
                return Unit.INSTANCE;
            }
            default: {
                CallbackDispatcher dispatcher = (CallbackDispatcher) this.first;
                String placeholder = (String) this.second;
                Account2 account = (Account2) this.third;
                String text;
                // Without a placeholder the number is prefixed, e.g. value 3 gives 3, then
                // separator 4, then the name; otherwise the placeholder in the name is replaced by
                // the number.
                if (placeholder == null) {
                    String name = account.name;
                    text = this.value + SeparatorStrings.get(4) + name;
                } else {
                    text = StringExtensions.replace(account.name, placeholder, String.valueOf(this.value), false);
                }
                dispatcher.invoke(text);
                return Unit.INSTANCE;
            }
        }
    }
}
