package unnamed;

import java.util.Comparator;

/**
 * Orders channels. Kind 0 is the order the user set (primary and secondary sort, direction: the
 * channels' own compareTo); kind 1 is the channels' numbers in one group.
 */
public final class ChannelComparator implements Comparator<Object> {
    public final int kind;
    public final ChannelGroup group;

    public ChannelComparator(int kind) {
        this.kind = kind;
        this.group = null;
    }

    public ChannelComparator(ChannelGroup group) {
        this.kind = 1;
        this.group = group;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                return ((Channel2) a).compareTo(b);
            case 1:
                return Integer.compare(((Channel2) a).getNumber(this.group), ((Channel2) b).getNumber(this.group));
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
