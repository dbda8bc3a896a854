package unnamed;

import android.view.View;

public final class PlayerMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final PlayerOverlay presenter;

    public PlayerMenuClickListener(PlayerOverlay playerOverlay, int i) {
        this.kind = i;
        this.presenter = playerOverlay;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 asks for the MORE action. Every other kind, not only 1, asks for CAST.
        int i = this.kind;
        PlayerOverlay overlay = this.presenter;
        switch (i) {
            case 0:
                overlay.menuHandler.onMenuAction(Base64Codec.MORE);
                return;
            default:
                overlay.menuHandler.onMenuAction(Base64Codec.CAST);
                return;
        }
    }
}
