package unnamed;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Click listeners told apart by kind. Kind 3: the fullscreen button of the portrait VOD panel.
 * Kind 5: the "more" button of the player panel lists the commands that are not in its row; the
 * one chosen runs.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                ((OverlayPanel) target).switchToFullscreen();
                return;
            case 5: {
                PlayerPanelMenu menu = (PlayerPanelMenu) target;
                final List<KeyCode> rest = new ArrayList<>(PanelItems.ALL);
                rest.removeAll(menu.items);
                String[] titles = new String[rest.size()];
                for (int i = 0; i < titles.length; i++) {
                    titles[i] = PanelItems.describe(rest.get(i), menu.owner).second;
                }
                new AlertDialog.Builder(menu.activity)
                        .setItems(titles, (dialog, which) -> {
                            menu.dismiss();
                            menu.activity.keyHandler.runAction(rest.get(which), null);
                        })
                        .show();
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
