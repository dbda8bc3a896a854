package unnamed;

import java.util.Objects;

/**
 * The user's settings of one channel group, stored as JSON in the channel cache under the group
 * name (or "/sys/<kind>" for the program's own groups). Null fields mean "not set".
 */
public final class GroupSettings {
    public String id;
    /** Group name the settings were stored under; a rename moves them. */
    public String name;
    /** Title the user gave the group. */
    public String title;
    public Boolean hidden;
    public Boolean restricted;
    public Boolean favorite;
    public Boolean enabled;
    public Boolean flag;
    /** Folder the group is shown in on the group list; a provider group split into a folder and a name (ProviderUpdateTask) gets it unless set. */
    public String folder;
    /** Group kind chosen by the user, by GroupType name. */
    public String type;
    public String parentName;
    public String targetName;
    public String groupOverride;
    public Integer sortMode;
    public Integer order;
    public Integer count;
    /** A change listener bound while the group's settings are edited (SwitchedAction 1 clears it); nothing in this copy binds one. */
    public transient Object listener;
    /** The group's EPG is loaded only for its mapped or selected channels; nothing in this copy sets it. */
    public Boolean limitEpg;

    public GroupSettings(String id) {
        this.id = id;
    }

    /** Locked groups ask for the PIN. */
    public final boolean isLocked() {
        return Objects.equals(this.restricted, Boolean.TRUE);
    }

    public final boolean isEmpty() {
        Object[] values = {this.name, this.title, this.hidden, this.restricted, this.favorite,
                this.enabled, this.flag, this.folder, this.type, this.parentName, this.targetName,
                this.groupOverride, this.sortMode, this.order, this.count};
        for (Object value : values) {
            if (value != null) {
                return false;
            }
        }
        return true;
    }
}
