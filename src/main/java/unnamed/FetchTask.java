/*
 * Asks for a text value for one mapping key in a TextInputDialog whose prompt wraps the key. It
 * passes RefreshAction, which reopens the mappings menu, and SaveMappingCallback, which adds the
 * entered text under this key. Errors are logged.
 */
package unnamed;

import java.util.Map;

public final class FetchTask implements Runnable {
    public final String name;
    public final ProviderSettingsMenu menu;
    public final Map mapping;

    public FetchTask(ProviderSettingsMenu menu, String name, Map mapping) {
        this.name = name;
        this.menu = menu;
        this.mapping = mapping;
    }

    @Override
    public final void run() {
        String key = this.name;
        try {
            TextInputDialog newProp = new TextInputDialog(XorStringTable5.decodeString(3) + key + StringTableY.get(3), false, null, null, 30);
            ProviderSettingsMenu right = this.menu;
            newProp.show3(right.activity, new RefreshAction(right), new SaveMappingCallback(right, key, this.mapping));
        } catch (Exception e) {
            Clock.log(e, null);
        }
    }
}
