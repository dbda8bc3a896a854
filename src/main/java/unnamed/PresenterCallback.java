package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.VodPlayPresenter;

/**
 * The VOD presenter's small callbacks. Kind 0: a single tap on the surface shows or hides the
 * controls. Kind 1: playback ended with no next item to offer, so the player closes.
 */
public final class PresenterCallback implements Function0 {
    public final VodPlayPresenter presenter;
    public final int kind;

    public PresenterCallback(VodPlayPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                presenter.controller.toggle();
                return Unit.INSTANCE;
            case 1:
                presenter.activity.finish();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
