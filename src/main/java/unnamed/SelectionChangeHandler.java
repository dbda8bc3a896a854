/*
 * Applies the categories chosen in the picker. It compares the new selection with the previously
 * stored subset and with the full list, saves any change, and then either rebuilds the menu or
 * asks to reload data.
 */
package unnamed;

import kotlin.Unit;

import java.util.Collection;
import java.util.List;

public final class SelectionChangeHandler implements Function22 {
    public final List<String> oldItems;
    public final ProviderSettingsMenu menu;
    public final List<String> allItems;

    public SelectionChangeHandler(List<String> oldItems, ProviderSettingsMenu menu, List<String> allItems) {
        this.oldItems = oldItems;
        this.menu = menu;
        this.allItems = allItems;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only the first argument is read.
        Collection selected = (Collection) o;
        List<String> previous = this.oldItems;
        ProviderSettingsMenu menuRef = this.menu;
        // An empty selection, or the same set of names as before (order and duplicates ignored),
        // saves nothing and only rebuilds the menu.
        if (!selected.isEmpty() && !CollectionUtils.toSet((Iterable) previous).equals(CollectionUtils.toSet((Iterable) selected))) {
            // A selection as large as the full list counts as all categories, so the key is
            // cleared. For example, with all [A,B,C], previous [A] and selected [A,B,C], the key
            // is cleared and a reload is prompted. With previous [], an empty list that already
            // meant all, the menu is only rebuilt.
            if (selected.size() == this.allItems.size()) {
                menuRef.provider.extras.put(XorStringTable5.decodeString(1), null);
                AccountManager.saveEncrypted(Settings2.AnalyticsLogger.getPrefs(), AccountManager.serializeAccounts(AccountManager.accounts));
                if (previous.isEmpty()) {
                    menuRef.buildMenu();
                } else {
                    ProviderSettingsMenu.promptReload(menuRef);
                }
            } else {
                // A partial selection is stored through CategorySelectionUpdate, persisted by
                // invokeAndRefresh, and then a reload is offered.
                ProviderSettingsMenu.invokeAndRefresh(new CategorySelectionUpdate(menuRef, selected));
                ProviderSettingsMenu.promptReload(menuRef);
            }
        } else {
            menuRef.buildMenu();
        }
        return Unit.INSTANCE;
    }
}
