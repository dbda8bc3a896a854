package unnamed;

import kotlin.Unit;

public final class DelegatingAction implements Function0 {

    public final int type;
    public final ChannelController controller;

    public DelegatingAction(ChannelController channelListController, int i) {
        this.type = i;
        controller = channelListController;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ChannelController.update(this.controller, null, null, null, null, 31);
                return Unit.INSTANCE;
            default:
                ChannelController.update(this.controller, null, null, null, null, 31);
                return Unit.INSTANCE;
        }
    }
}
