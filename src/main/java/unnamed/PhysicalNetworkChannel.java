package unnamed;

/** A network channel with a weight (SortComparator3's last kind sorts by it, heaviest first). */
public final class PhysicalNetworkChannel {
    public final int weight;

    public PhysicalNetworkChannel(int weight) {
        this.weight = weight;
    }
}
