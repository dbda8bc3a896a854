package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.ui.views.PanelPrefs;

/**
 * The popup menus of the player (LongClickHandler2: a long press on a panel button, the
 * "customise" press of hint_customizing). The popup lists every command a panel button can run
 * (PanelItems.ALL), checked when it is in the panel row; a tick puts the command at the end of the
 * row, an untick takes it out (PanelPrefs.items, which the row is built from). When the popup
 * closes, the given action runs (the panel rebuilds its row: PanelMenuAction 1). What the
 * popup lists is judged from its callers and the row it feeds; the first commit's body is lost.
 */
public final class PopupHelper {
    /** The popup menus open now. */
    public static final List activeMenus = new ArrayList();

    private PopupHelper() {
    }

    public static void show(PlayerState owner, final Function0 onClose) {
        final List<KeyCode> all = PanelItems.ALL;
        final List<KeyCode> row = new ArrayList<>(PanelItems.visibleItems(owner));
        String[] titles = new String[all.size()];
        boolean[] checked = new boolean[all.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = PanelItems.describe(all.get(i), owner).second;
            checked[i] = row.contains(all.get(i));
        }
        AlertDialog dialog = new AlertDialog.Builder(owner.activity)
                .setMultiChoiceItems(titles, checked, (d, which, isChecked) -> {
                    KeyCode keyCode = all.get(which);
                    row.remove(keyCode);
                    if (isChecked) {
                        row.add(keyCode);
                    }
                    StringBuilder names = new StringBuilder();
                    for (KeyCode item : row) {
                        names.append(names.length() == 0 ? "" : ",").append(item.name());
                    }
                    PanelPrefs.items.set(names.toString());
                })
                .create();
        dialog.setOnDismissListener((DialogInterface d) -> {
            activeMenus.remove(d);
            if (onClose != null) {
                onClose.invoke();
            }
        });
        activeMenus.add(dialog);
        dialog.show();
    }
}
