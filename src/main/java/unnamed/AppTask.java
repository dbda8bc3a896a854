package unnamed;

import kotlin.Unit;

/**
 * A task handed to the app state by kind. Kind 13 is ChannelGroups.reset's rebuild of the channel
 * groups (the same channel from several providers); how channels were matched into groups is in no
 * file of this copy, so kind 13 starts the groups empty again, as reset does with grouping off.
 * Any other kind throws.
 */
public final class AppTask implements Function0 {
    public final int kind;

    public AppTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 13:
                ChannelGroups.groups = new GroupStore();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
