package unnamed;

import java.util.Map;

import kotlin.Unit;

/**
 * Rows of the provider's mappings menu, by kind. Kind 11: editing one entry asks for its new
 * value (the current one preset); a blank value removes the entry, and the mappings are stored
 * and shown again (DispatchingFunction2 kind 4). Going back shows the mappings unchanged.
 */
public final class MapEntryAction implements Function0 {
    public final Map data;
    public final ProviderSettingsMenu menu;
    public final Map.Entry entry;
    public final int kind;

    public MapEntryAction(Map data, ProviderSettingsMenu menu, Map.Entry entry, int kind) {
        this.data = data;
        this.menu = menu;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 11: {
                String key = (String) this.entry.getKey();
                TextInputDialog input = new TextInputDialog(key, false, null, null, 30);
                Object value = this.entry.getValue();
                if (value != null) {
                    TextInputDialog.setPresetWithDefault(input, value.toString(), 2);
                }
                input.show3(this.menu.activity, () -> {
                    this.menu.showMappingsMenu();
                    return Unit.INSTANCE;
                }, new DispatchingFunction2(this.data, key, this.menu, 4));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
