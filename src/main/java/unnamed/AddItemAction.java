package unnamed;

import kotlin.Unit;

/**
 * Lost lambdas of three menus, by kind. Kind 8 (activity, list action, category): the close and
 * after-change action of a VOD home category's dialog (TaskRunner4): the category list it came
 * from opens again. Kind 9 (EPG-id picker, candidates, selection): closing the letter menu of a
 * guide's channels (DeferredAction9 kind 7) shows the whole candidate list again. Kind 3
 * (reporter, activity, channels) is the codec choice for all channels of a group (ChannelMenus2);
 * its body is lost, so it throws.
 */
public final class AddItemAction implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public AddItemAction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 8:
                ((kotlin.jvm.functions.Function0) this.second).invoke();
                return Unit.INSTANCE;
            case 9:
                ((Dispatcher3) this.first).dispatch((java.util.ArrayList) this.second, (KeyPair) this.third, null);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
