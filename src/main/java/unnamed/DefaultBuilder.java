/*
 * Subclass of DialogConfig that forwards all sixteen constructor arguments, in the same order,
 * straight to the superclass and adds no fields or behaviour of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class DefaultBuilder extends DialogConfig {
    public DefaultBuilder(Function1 onShow, Function1 onDismiss, Function1 onCancel, Function1 onClose, SettingsOptionsFactory params, Settings2 title, CacheKeyInfo subtitle, Function1 actionResId, Function1 actionHide, Function1 onOption, Function1 onBack, List options, Function1 onCheckChange, Function1 onEndAction, Function1 optionsProvider, int i) {
        super(onShow, onDismiss, onCancel, onClose, params, title, subtitle, actionResId, actionHide, onOption, onBack, options, onCheckChange, onEndAction, optionsProvider, i);
    }
}
