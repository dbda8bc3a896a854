package unnamed;

import android.view.View;

/**
 * Click listeners told apart by kind. Kind 3: the fullscreen button of the portrait VOD panel.
 * Kind 5: the "more" button of the player panel closes the panel and opens the player menu.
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
                menu.dismiss();
                new PlayerController2(menu.owner).showMainMenu(null);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
