package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.MainActivity;

/**
 * A loaded full-screen ad as the ad controller keeps it until it is shown or expires: ready while
 * its network still holds it, shown only in the orientation it was loaded for. init() lets it go.
 */
public abstract class ShowableAd extends StartupTask {
    public abstract boolean isReady();

    public boolean matchesOrientation(MainActivity activity) {
        return true;
    }

    /** Puts the ad on screen; onShown runs once it is displayed. */
    public void show(MainActivity activity, Function0 onShown) {
        onShow(activity, onShown);
    }

    public void onShow(MainActivity activity, Function0 onShown) {
    }

    @Override
    public final boolean isEnabled() {
        return isReady();
    }

    @Override
    public final boolean canRun(MainActivity target) {
        return matchesOrientation(target);
    }

    @Override
    public final void run(MainActivity target, Callback2 onFinished) {
        show(target, () -> {
            onFinished.onComplete();
            return Unit.INSTANCE;
        });
    }
}
