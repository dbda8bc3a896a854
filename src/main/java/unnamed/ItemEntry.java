package unnamed;

/** One value of a catalogue item's list (GroupCreator files the item under the folder of each). */
public final class ItemEntry {
    public Object value;
}
