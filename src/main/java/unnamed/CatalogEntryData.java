package unnamed;

import java.util.List;

/**
 * One item of a catalogue's "data" array as GroupCreator reads it: its id (0: none), whether it
 * is to be left out, its group key, the values of its list and whether it is a series.
 */
public final class CatalogEntryData {
    public int id;
    public boolean ignored;
    public String groupKey;
    public List<ItemEntry> items;
    public boolean series;
}
