package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Whether a group is behind the parental lock: the user locked it, or it is an adult group the
 * user has not unlocked.
 */
public final class GroupLockCheck implements Function0<Boolean> {
    public final ChannelGroup group;

    public GroupLockCheck(ChannelGroup group) {
        this.group = group;
    }

    @Override
    public final Boolean invoke() {
        Boolean restricted = this.group.getSettings().restricted;
        if (restricted != null) {
            return restricted;
        }
        return this.group.type == GroupType.Adult;
    }
}
