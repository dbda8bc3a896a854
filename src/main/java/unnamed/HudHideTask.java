package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.VodPlayPresenter;
import studio.daldefen.ottnavigator.ui.views.HudInfoView;

/** Hides the player's HUD value again, unless it was shown once more after this task was posted. */
public final class HudHideTask implements Runnable {
    public final WeakReference<HudInfoView> hudRef;
    public final VodPlayPresenter.PlayerViews views;
    public final int generation;

    public HudHideTask(WeakReference<HudInfoView> hudRef, VodPlayPresenter.PlayerViews views, int generation) {
        this.hudRef = hudRef;
        this.views = views;
        this.generation = generation;
    }

    @Override
    public final void run() {
        HudInfoView hud = hudRef.get();
        if (hud != null && views.hudGeneration.get() == generation) {
            hud.setVisibility(View.GONE);
        }
    }
}
