/*
 * Opens a multi-select picker over a provider's categories and preselects the subset stored in the
 * account extras. The user's choice goes to SelectionChangeHandler together with the previously
 * stored subset and the full list. Shown names come from a NameIndex built over the categories.
 * Any exception is logged through Clock.log rather than thrown out of run.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class CategoryPickerTask implements Runnable {
    public final List items;
    public final ProviderSettingsMenu menu;

    public CategoryPickerTask(ProviderSettingsMenu menu, List items) {
        this.items = items;
        this.menu = menu;
    }

    @Override
    public final void run() {
        List orderedCategories = this.items;
        ProviderSettingsMenu menuRef = this.menu;
        Account2 accountRef = menuRef.provider;
        try {
            // With no categories there is nothing to pick, so a message is shown and the picker is
            // never built.
            if (orderedCategories.isEmpty()) {
                UiHelper.showMessageNoDuration(UiHelper.instance, menuRef.activity, App.context.getString(R.string.error_search_nothing_found));
                return;
            }
            // This is the same extras key that ProviderSettingsMenu displays and that
            // SelectionChangeHandler clears. A missing key becomes an empty list, meaning no
            // subset is stored.
            String removedValue = accountRef.extras.get(XorStringTable5.decodeString(1));
            List removed;
            if (removedValue != null) {
                removed = AccountManager.splitValues(removedValue);
            } else {
                removed = EmptyLists.EMPTY;
            }
            NameIndex nameIndex = TitleNormalizer.buildNameIndex((Collection) orderedCategories, new OptionLabelProvider2(5), EmptyMaps.EMPTY);
            String string = App.context.getString(R.string.cfg_channel_manager_categories);
            String title = string + StringTableF.get(4) + accountRef.name + StringTableG.get(1);
            ChannelPicker picker = new ChannelPicker(menuRef.activity, orderedCategories, title, new RebuildAction(menuRef),
                    new MappedNameFunction(nameIndex), new MappedLabelFunction(nameIndex), IdentityFunction.INSTANCE);
            Collection removedCollection = (Collection) removed;
            // An empty stored subset preselects every category, which matches
            // SelectionChangeHandler clearing the key once all categories are chosen.
            picker.show((Collection) (removedCollection.isEmpty() ? orderedCategories : removedCollection),
                    new SelectionChangeHandler(removed, menuRef, orderedCategories));
        } catch (Exception e) {
            Clock.log(e, null);
        }
    }
}
