package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Watch statistics in columns (WatchStatsUpdater fills it): one row per watched title, and one
 * entry per viewing. An entry holds its row, start (seconds), minutes and slot, and packed flags;
 * a row holds the count of its entries, the latest start, positive-position count, total minutes,
 * the days it was watched (one bit per day, 64 days rolling), flagged count, category and slot
 * kind counts (7 per row), its title and when that was seen, the largest bottom/depth and up to
 * four tag ids. slotKinds gives the kind (1..2, 0 none) of each slot.
 */
public final class WatchStatsTable {
    public final byte[] slotKinds;

    public int count;
    public int[] entryKeys = new int[0];
    public int[] entryStarts = new int[0];
    public int[] entryDurations = new int[0];
    public int[] entryFlags = new int[0];

    public final HashMap<Object, Integer> rowIndex = new HashMap<>();
    public final ArrayList<String> labels = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    public int[] entryCounts = new int[0];
    public int[] lastStarts = new int[0];
    public int[] positiveCounts = new int[0];
    public int[] totalMinutes = new int[0];
    public long[] dayMasks = new long[0];
    public int[] flaggedCounts = new int[0];
    public short[] categoryCounts = new short[0];
    public int[] titleTimes = new int[0];
    public int[] maxValues = new int[0];
    public long[] tagSlots = new long[0];

    public final HashMap<String, Integer> tagIndex = new HashMap<>();
    public final ArrayList<String> tagNames = new ArrayList<>();

    public WatchStatsTable(byte[] slotKinds) {
        this.slotKinds = slotKinds;
    }

    /** The row of the key, added (empty, with the label) when it is new. */
    public final int indexFor(Object key, String label) {
        Integer row = this.rowIndex.get(key);
        if (row != null) {
            return row;
        }
        int index = this.labels.size();
        if (index == this.entryCounts.length) {
            int size = index + (index >> 1) + 16;
            this.entryCounts = Arrays.copyOf(this.entryCounts, size);
            this.lastStarts = Arrays.copyOf(this.lastStarts, size);
            this.positiveCounts = Arrays.copyOf(this.positiveCounts, size);
            this.totalMinutes = Arrays.copyOf(this.totalMinutes, size);
            this.dayMasks = Arrays.copyOf(this.dayMasks, size);
            this.flaggedCounts = Arrays.copyOf(this.flaggedCounts, size);
            this.categoryCounts = Arrays.copyOf(this.categoryCounts, size * 7);
            this.titleTimes = Arrays.copyOf(this.titleTimes, size);
            this.maxValues = Arrays.copyOf(this.maxValues, size);
            this.tagSlots = Arrays.copyOf(this.tagSlots, size);
        }
        this.rowIndex.put(key, index);
        this.labels.add(label);
        this.titles.add(null);
        return index;
    }
}
