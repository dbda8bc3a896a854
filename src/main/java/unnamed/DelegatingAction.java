/*
 * Function0 that updates controller through Holder2.update with four null arguments and 31, then
 * returns Unit; both branches make the same call, so type changes nothing.
 */
package unnamed;

import kotlin.Unit;

public final class DelegatingAction implements Function0 {

    public final int type;
    public final Holder2 controller;

    public DelegatingAction(Holder2 channelListController, int i) {
        this.type = i;
        controller = channelListController;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Holder2.update(this.controller, null, null, null, null, 31);
                return Unit.INSTANCE;
            default:
                Holder2.update(this.controller, null, null, null, null, 31);
                return Unit.INSTANCE;
        }
    }
}
