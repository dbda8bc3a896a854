package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * A channel group: its kind, its key (the lower-case name, or a "__tag_"/"__fold_"/"prov_"
 * key for generated groups) and the title shown. Its user settings live in the channel cache.
 */
public final class ChannelGroup {
    public GroupType type;
    public final String id;
    public String name;
    public String logo;
    /** 1-based position among the provider's groups; Integer.MAX_VALUE until placed. */
    public int order = Integer.MAX_VALUE;
    /** The groups a Fold group stands for. */
    public List<ChannelGroup> members;

    public ChannelGroup(String id, String name) {
        this(GroupType.Generic, id, name);
    }

    public ChannelGroup(GroupType type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public final GroupSettings getSettings() {
        return AppState2.channelCache.getOrLoadGroup(this);
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelGroup)) {
            return false;
        }
        ChannelGroup group = (ChannelGroup) other;
        return this.type == group.type && Objects.equals(this.id, group.id);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.type, this.id);
    }

    @Override
    public final String toString() {
        return "Group " + this.id + " [" + this.name + "] " + this.type;
    }
}
