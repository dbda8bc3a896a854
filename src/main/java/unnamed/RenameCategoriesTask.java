/*
 * Runnable that opens the category rename dialog for a fixed list of categories. Any exception is
 * logged through Clock.log instead of escaping run.
 */
package unnamed;

import java.util.List;

public final class RenameCategoriesTask implements Runnable {
    public final ProviderSettingsMenu menu;
    public final List categories;

    public RenameCategoriesTask(ProviderSettingsMenu menu, List categories) {
        this.menu = menu;
        this.categories = categories;
    }

    @Override
    public final void run() {
        try {
            this.menu.showRenameCategories(this.categories);
        } catch (Exception e) {
            Clock.log(e, null);
        }
    }
}
