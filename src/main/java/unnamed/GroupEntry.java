/*
 * Holds one group's ordered channel list, which ChannelGroups reads and reorders, plus a primary
 * field.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupEntry {
    public Channel2 primary;
    public ArrayList channels;

    public GroupEntry() {
        throw null;
    }

    public GroupEntry(int ignored) {}
}
