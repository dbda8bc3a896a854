/*
 * Receives the text entered for one mapping key, stores it in the account's JSON mapping and
 * reopens the mappings menu.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SaveMappingCallback implements Function1 {
    public final ProviderSettingsMenu menu;
    public final Map<String, String> mapping;
    public final String key;

    public SaveMappingCallback(ProviderSettingsMenu menu, String key, Map mapping) {
        this.menu = menu;
        this.mapping = mapping;
        this.key = key;
    }

    @Override
    public final Object invoke(Object o) {
        String newValue = (String) o;
        ProviderSettingsMenu menuRef = this.menu;
        String normalized = StringUtils2.normalize(newValue);
        // A null from normalize means there is nothing to store, so the menu reopens without
        // saving.
        if (normalized == null) {
            menuRef.showMappingsMenu();
        } else {
            // The value is written into a copy, so the map given at construction stays untouched.
            // An existing key keeps its position and gets the new value.
            Map merged = new LinkedHashMap<>(mapping);
            merged.put(key, normalized);
            Account2 target = menuRef.provider;
            target.extras.put(StringTableD.get(3), new JSONObject(merged).toString());
            // Saves every account, not only this one, before the menu reopens from the updated
            // extras.
            AccountManager.saveEncrypted(Settings2.AnalyticsLogger.getPrefs(), AccountManager.serializeAccounts(AccountManager.accounts));
            menuRef.showMappingsMenu();
        }
        return Unit.INSTANCE;
    }
}
