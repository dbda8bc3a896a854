package unnamed;

/** A group's channel order, as stored in its settings' sortMode (the ordinal). */
public enum ChannelSortMode {
    Frequency,
    Provider,
    Name,
    Number
}
