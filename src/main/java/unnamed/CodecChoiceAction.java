package unnamed;

import kotlin.Unit;

/**
 * One codec of the provider's codec list (ActionRunner kind 15): when it is not the current one it
 * is stored in the provider's extras under the codec attribute buildMenu reads, and the accounts
 * are saved.
 */
public final class CodecChoiceAction implements Function0 {
    public final String key;
    public final String current;
    public final ProviderSettingsMenu menu;

    public CodecChoiceAction(String key, String current, ProviderSettingsMenu menu) {
        this.key = key;
        this.current = current;
        this.menu = menu;
    }

    @Override
    public final Object invoke() {
        if (!ObjectUtils.areEqual(this.key, this.current)) {
            this.menu.provider.extras.put(StringTableE.get(1), this.key);
            ProviderSettingsMenu.invokeAndRefresh(null);
        }
        return Unit.INSTANCE;
    }
}
