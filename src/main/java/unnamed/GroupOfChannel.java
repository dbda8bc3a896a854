package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A channel's group, or null for a channel without one (ItemHandler kind 24 in the provider
 * update: the groups to split are gathered from the loaded channels with it).
 */
public final class GroupOfChannel implements Function1 {
    @Override
    public final Object invoke(Object channel) {
        return ((Channel2) channel).group;
    }
}
