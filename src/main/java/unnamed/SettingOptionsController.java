package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The choices of one setting shown as a list of (value, label) options: a click stores the
 * option's value, then the list is redrawn.
 */
public final class SettingOptionsController {
    public final CacheKeyInfo settings;
    public final Function0 onChanged;

    public SettingOptionsController(CacheKeyInfo settings, Function0 onChanged) {
        this.settings = settings;
        this.onChanged = onChanged;
    }

    public final void applyOption(Pair3 option) {
        this.settings.setValue(option.first);
        if (this.onChanged != null) {
            this.onChanged.invoke();
        }
    }
}
