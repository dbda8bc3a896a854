package unnamed;

import kotlin.Unit;

/**
 * Lost lambdas of three menus, by kind. Kind 8 (activity, list action, category): the close and
 * after-change action of a VOD home category's dialog (TaskRunner4): the category list it came
 * from opens again. Kind 3 (reporter, activity, channels) is the codec choice for all channels of
 * a group (ChannelMenus2), kind 9 (menu, candidates, selection) the close of a provider's guide
 * letter menu (DeferredAction9 kind 7); their bodies are lost, so they throw.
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
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
