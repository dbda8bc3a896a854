/*
 * Pairs two maps, channel to group key and group key to GroupEntry; the no-argument constructor
 * starts both empty.
 */
package unnamed;

import java.util.HashMap;

public final class GroupStore {
    public final HashMap keyToGroup;
    public final HashMap<String, GroupEntry> groupsById;

    public GroupStore() {
        this(new HashMap(), new HashMap());
    }

    public GroupStore(HashMap keyToGroup, HashMap groupsById) {
        this.keyToGroup = keyToGroup;
        this.groupsById = groupsById;
    }
}
