/*
 * Zero-argument callback that runs one of two actions on a ChannelSettings owner, chosen by the
 * index fixed at construction, and always returns Unit.
 */
package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.ChannelSettings;
import studio.daldefen.ottnavigator.VodPlayPresenter;

public final class ActionRunnable6 implements Function0 {
    public final int index;
    public final ChannelSettings owner;

    public ActionRunnable6(final ChannelSettings owner, final int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.owner.reload();
                break;

            // Any index other than 0 lands here: the time range and seek target are cleared before
            // the seek to 0, and the controller is refreshed last.
            default:
                final VodPlayPresenter presenter = this.owner.presenter;
                presenter.timeRange = null;

                ChannelSettings controller = presenter.controller;
                controller.setSeekTarget(null);
                presenter.seekTo(0L);

                ChannelSettings controller2 = presenter.controller;
                controller2.refresh();
                break;
        }
        return Unit.INSTANCE;
    }
}
