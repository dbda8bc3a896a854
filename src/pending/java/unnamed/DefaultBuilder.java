package unnamed;

import java.util.List;

public final class DefaultBuilder extends DialogConfig {
    /**
     * Passes every argument unchanged and in the same order to DialogConfig. It adds no state of
     * its own.
     */
    public DefaultBuilder(ar1 onShow, ar1 onDismiss, ar1 onCancel, ar1 onClose, SettingsOptionsFactory params, Settings2 title, CacheKeyInfo subtitle, ar1 actionResId, ar1 actionHide, ar1 onOption, ar1 onBack, List options, ar1 onCheckChange, ar1 onEndAction, ar1 optionsProvider, int i) {
        super(onShow, onDismiss, onCancel, onClose, params, title, subtitle, actionResId, actionHide, onOption, onBack, options, onCheckChange, onEndAction, optionsProvider, i);
    }
}
