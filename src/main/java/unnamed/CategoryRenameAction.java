package unnamed;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * A row of the provider's "rename categories" list (ProviderSettingsMenu.showRenameCategories), by kind.
 * Kind 3: asks for the category's new name; the answer is kept in the list's entries (an empty answer or
 * the category's own name drops the rename), the entries are stored in the account's extras in the form
 * showRenameCategories reads ("old=new" joined by ','), the accounts are saved and the list opens again.
 */
public final class CategoryRenameAction implements Function0 {
    public final String category;
    public final ProviderSettingsMenu menu;
    public final List<String> items;
    public final Map<String, String> entries;
    public final int kind;

    public CategoryRenameAction(String category, ProviderSettingsMenu menu, List<String> items, Map<String, String> entries, int kind) {
        this.category = category;
        this.menu = menu;
        this.items = items;
        this.entries = entries;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 3) {
            throw new IllegalStateException("kind " + this.kind);
        }
        TextInputDialog dialog = new TextInputDialog(App.appContext.getString(R.string.ch_manage_rename), false, null, null, 30);
        String current = this.entries.get(this.category);
        TextInputDialog.setDefaultText(dialog, current != null ? current : this.category, 2);
        dialog.show(this.menu.activity, null, answer -> {
            String name = StringUtils2.normalize(answer);
            if (name == null || name.equals(this.category)) {
                this.entries.remove(this.category);
            } else {
                this.entries.put(this.category, name);
            }
            ArrayList<String> pairs = new ArrayList<>();
            for (Map.Entry<String, String> entry : this.entries.entrySet()) {
                pairs.add(entry.getKey() + "=" + entry.getValue());
            }
            String key = RenameMapKeys.get(3);
            ProviderSettingsMenu.invokeAndRefresh(() -> {
                this.menu.provider.extras.put(key, pairs.isEmpty() ? null : String.join(",", pairs));
                return Unit.INSTANCE;
            });
            this.menu.showRenameCategories(this.items);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
