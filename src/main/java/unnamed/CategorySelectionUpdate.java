package unnamed;

import java.util.Collection;

import kotlin.Unit;

/**
 * Stores the live categories chosen in the provider's category picker (SelectionChangeHandler) in the account's
 * extras, under the key the picker reads them from, in the form AccountManager.splitValues reads: each name
 * after a \u0001 mark, so names may hold commas.
 */
public final class CategorySelectionUpdate implements Function0 {
    public final ProviderSettingsMenu menu;
    public final Collection<?> selected;

    public CategorySelectionUpdate(ProviderSettingsMenu menu, Collection<?> selected) {
        this.menu = menu;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        StringBuilder value = new StringBuilder();
        for (Object name : this.selected) {
            value.append('\u0001').append(name);
        }
        this.menu.provider.extras.put(XorStringTable5.decodeString(1), value.toString());
        return Unit.INSTANCE;
    }
}
