/*
 * Turns a brightness progress value into the screen brightness of the player activity's window.
 * Each call fades out the brightness bar view, then writes the clamped level both to the window
 * attributes and to BrightnessOverlay.pendingAlpha.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.VodPlayPresenter;

public final class BrightnessListener implements Function1<Integer, Unit> {
    public final Object settings;
    public final Object host;

    @Override
    public Unit invoke(Integer progress) {
        onProgress(progress);
        return Unit.INSTANCE;
    }

    public void onProgress(int i) {
        VodPlayPresenter.PlayerViews views = (VodPlayPresenter.PlayerViews) this.settings;
        VodPlayPresenter presenter = (VodPlayPresenter) this.host;
        // Clamps the progress into 20..255, so 300 gives 255, 5 gives 20 and 128 gives 128, which
        // becomes 128 / 255 ≈ 0.502 below.
        int max = Math.max(20, Math.min(i, 255));
        VodPlayPresenter.PlayerViews.fadeOut(views.brightnessBar, views.brightnessGeneration);
        Activity activity = presenter.activity;
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // The same value is stored in BrightnessOverlay.pendingAlpha and in the window params.
        BrightnessOverlay.pendingAlpha = attributes.screenBrightness = max / 255.0F;
        // The edited params only take effect once they are set back on the window.
        activity.getWindow().setAttributes(attributes);
    }

    public BrightnessListener(Object obj, Object obj2) {
        this.settings = obj;
        this.host = obj2;
    }
}
