package unnamed;

import java.util.Map;

import kotlin.Unit;

/**
 * A choice row of the provider settings: opens a list of the options (stored value to label),
 * the stored one checked. A pick stores its value under the row's key and saves the accounts;
 * with closeOnPick the settings menu is then built again from the new values.
 */
public final class ChoiceAction implements Function0 {
    public final String title;
    public final Map options;
    public final boolean closeOnPick;
    public final ProviderSettingsMenu menu;
    public final String current;
    public final boolean enabled;
    public final String key;

    public ChoiceAction(String title, Map options, boolean closeOnPick, ProviderSettingsMenu menu, String current, boolean enabled, String key) {
        this.title = title;
        this.options = options;
        this.closeOnPick = closeOnPick;
        this.menu = menu;
        this.current = current;
        this.enabled = enabled;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        if (!this.enabled) {
            return Unit.INSTANCE;
        }
        DialogBuilder picker = new DialogBuilder(6, null, this.title, true);
        for (Object o : this.options.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String value = (String) entry.getKey();
            boolean checked = ObjectUtils.areEqual(value, this.current);
            DialogBuilder.addItem(picker, (CharSequence) entry.getValue(), null, null, false, true, null, null, null, null, null, checked, checked, null, null, false, null, null, null, (Function0) () -> {
                this.menu.provider.extras.put(this.key, value);
                ProviderSettingsMenu.invokeAndRefresh(null);
                if (this.closeOnPick) {
                    this.menu.buildMenu();
                }
                return Unit.INSTANCE;
            }, 488430);
        }
        picker.show(this.menu.activity);
        return Unit.INSTANCE;
    }
}
