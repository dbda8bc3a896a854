/*
 * Folds one record into a shared WatchStatsTable when its start lies in the window and it has
 * positive length. It resolves the record's tags and first category through TagLookup, appends a
 * packed entry to the table's parallel growable arrays, then updates aggregates for the row that
 * indexFor returns from a key of minutes, label, top and depth: counts, latest start and title,
 * capped minute totals, a day bitmask, category counters, packed maxima and up to four tag ids.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class WatchStatsUpdater implements Function1 {
    /**
     * Inclusive bounds on the record's start, which is read from its width field.
     */
    public final int startTime;
    public final int endTime;
    public final TagLookup lookup;
    public final WatchStatsTable stats;
    /**
     * Index into slotKinds; also packed into the low bits of each entry's duration word.
     */
    public final int slot;

    public WatchStatsUpdater(int startTime, int endTime, TagLookup lookup, WatchStatsTable stats, int slot) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.lookup = lookup;
        this.stats = stats;
        this.slot = slot;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        ChannelOptions item = (ChannelOptions) obj;
        int begin = item.width;
        // Records starting outside the window or with no positive length are ignored.
        if (begin >= this.startTime && begin <= this.endTime && item.height > begin) {
            List<String> list = item.tags;
            TagLookup lookup = this.lookup;
            ArrayList arrayList = null;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Resolved tags are kept only when non-null, and the list is allocated on the
                    // first hit, so it stays null if none resolve.
                    String tag = lookup.resolve(list.get(i)).tag;
                    if (tag != null) {
                        if (arrayList == null) {
                            arrayList = new ArrayList(list.size());
                        }
                        arrayList.add(tag);
                    }
                }
            }
            int start = item.width;
            // Adding 30 before dividing by 60 rounds the span to the nearest sixty, e.g. 89 gives
            // 1 and 90 gives 2.
            int minutes = (item.height - start + 30) / 60;
            String label = item.label;
            int left = item.left;
            int top = item.top;
            int right = item.right;
            int depth = item.depth;
            int bottom = item.bottom;
            String title = item.title;
            List<String> list3 = item.tags;
            int category = 0;
            if (list3 != null) {
                int size2 = list3.size();
                for (int i = 0; i < size2; i++) {
                    // Takes the first tag whose category is nonzero; 0 means none and skips the
                    // category counter later.
                    int found = lookup.resolve(list3.get(i)).category;
                    if (found != 0) {
                        category = found;
                        break;
                    }
                }
            }
            boolean flagged = item.enabled || item.depth > 0 || arrayList != null;
            WatchStatsTable baseCurve = this.stats;
            ArrayList<String> titles = baseCurve.titles;
            int slot = this.slot;
            // Entries are recorded only with a non-negative slot, a non-empty label and at least
            // one minute.
            if (slot >= 0 && label.length() != 0 && minutes > 0) {
                int row = baseCurve.indexFor(CommonHelpers.computeKey(minutes, label, top, depth), label);
                int count = baseCurve.count;
                int[] iArr = baseCurve.entryKeys;
                if (count == iArr.length) {
                    // Grows all four entry arrays together by half plus 16, e.g. 16 becomes 40, so
                    // they stay the same length.
                    int newSize = count + (count >> 1) + 16;
                    baseCurve.entryKeys = Arrays.copyOf(iArr, newSize);
                    baseCurve.entryStarts = Arrays.copyOf(baseCurve.entryStarts, newSize);
                    baseCurve.entryDurations = Arrays.copyOf(baseCurve.entryDurations, newSize);
                    baseCurve.entryFlags = Arrays.copyOf(baseCurve.entryFlags, newSize);
                }
                // Caps minutes so they fit the upper 16 bits of the duration word.
                if (minutes > 65535) {
                    minutes = 65535;
                }
                baseCurve.entryKeys[count] = row;
                baseCurve.entryStarts[count] = start;
                baseCurve.entryDurations[count] = (minutes << 16) | slot;
                // Packs top (kept only in 1..16383, else 0) at bit 6, left clamped to 0..4095 at
                // bit 20 and right clamped to 0..7 at bit 3; top 5, left 10, right 2 gives
                // 10486096.
                baseCurve.entryFlags[count] = (((1 <= top && top < 16384 ? top : 0) << 6) | (NumberUtils.clamp(left, 0, 4095) << 20)) | (NumberUtils.clamp(right, 0, 7) << 3);
                baseCurve.count++;
                int[] entryCounts = baseCurve.entryCounts;
                int entryCount = entryCounts[row] + 1;
                entryCounts[row] = entryCount;
                // Keeps the latest start per row; the row's first entry always sets it.
                if (entryCount == 1 || start > baseCurve.lastStarts[row]) {
                    baseCurve.lastStarts[row] = start;
                }
                if (top > 0) {
                    int[] positiveCounts = baseCurve.positiveCounts;
                    positiveCounts[row] = positiveCounts[row] + 1;
                }
                // Each entry adds at most 600 minutes to the row total.
                baseCurve.totalMinutes[row] += minutes > 600 ? 600 : minutes;
                // One bit per day, 64 days rolling
                long[] dayMasks = baseCurve.dayMasks;
                // Day index is start divided by 86400, modulo 64; start 172800 sets bit 2.
                dayMasks[row] = dayMasks[row] | (1L << ((start / 86400) & 63));
                if (flagged) {
                    baseCurve.flaggedCounts[row]++;
                }
                if (category != 0) {
                    short[] sArr = baseCurve.categoryCounts;
                    // Each row owns 7 shorts; category c counts at row*7+c-1, e.g. row 2, category
                    // 3 is index 16, saturating at 32767.
                    int pos = ((row * 7) + category) - 1;
                    if (sArr[pos] < 32767) {
                        sArr[pos] = (short) (sArr[pos] + 1);
                    }
                }
                byte b = baseCurve.slotKinds[slot];
                if (b != 0) {
                    short[] sArr2 = baseCurve.categoryCounts;
                    // A nonzero slot kind b counts in the same block at row*7+4+b, with the same
                    // saturation.
                    int pos = (((row * 7) + 5) + b) - 1;
                    if (sArr2[pos] < 32767) {
                        sArr2[pos] = (short) (sArr2[pos] + 1);
                    }
                }
                // The title is replaced only when the row has none or this entry starts later than
                // the stored one.
                if (title != null && (titles.get(row) == null || start > baseCurve.titleTimes[row])) {
                    titles.set(row, title);
                    baseCurve.titleTimes[row] = start;
                }
                int packed = baseCurve.maxValues[row];
                // Upper 16 bits keep the largest bottom clamped to 0..255, lower 16 bits the
                // largest depth clamped to 0..65535.
                baseCurve.maxValues[row] = ((Math.max(packed >>> 16, NumberUtils.clamp(bottom, 0, 255)) << 16) | Math.max(packed & 65535, NumberUtils.clamp(depth, 0, 65535)));
                if (arrayList != null) {
                    int size4 = arrayList.size();
                    for (int i = 0; i < size4; i++) {
                        String tag = (String) arrayList.get(i);
                        HashMap<String, Integer> tagIndex = baseCurve.tagIndex;
                        ArrayList<String> tagNames = baseCurve.tagNames;
                        // Tags must be 1 to 40 characters; once 2000 names exist, unseen tags are
                        // dropped while known ones still attach.
                        if (tag.length() != 0 && tag.length() <= 40) {
                            Integer index = tagIndex.get(tag);
                            if (index == null) {
                                if (tagNames.size() >= 2000) {
                                    continue;
                                }
                                index = tagNames.size();
                                tagIndex.put(tag, index);
                                tagNames.add(tag);
                            }
                            // Up to four 16-bit tag ids (stored +1) per row
                            long tagSlots = baseCurve.tagSlots[row];
                            // A zero slot is free; finding the id already present ends the scan,
                            // and when all four are taken the tag is not added, e.g. ids 0 then 7
                            // store 1 then 8 in bits 0 and 16.
                            for (int shift = 0; shift < 64; shift += 16) {
                                int stored = (int) ((tagSlots >>> shift) & 65535);
                                if (stored == index.intValue() + 1) {
                                    break;
                                }
                                if (stored == 0) {
                                    baseCurve.tagSlots[row] = tagSlots | (((long) (index.intValue() + 1)) << shift);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
