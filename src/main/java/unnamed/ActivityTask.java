/*
 * Runs one of five actions chosen by the constructor's int, passing along the stored activity and
 * callback. Mode 0 gathers the stats entries, a taste summary from TasteModel and the per-row
 * counters, and formats them into text lines. It then posts a PostTask2 that carries those lines,
 * the callback and the activity to Clock's handler. Modes 1 and 2 both hand the callback and
 * activity to ActivityTasks.run, and mode 3 creates and saves a randomly named profile before
 * showing its options. Any other value asks PinManager for a PIN, and the two-argument constructor
 * fixes the mode at 0.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every branch of invoke returns Unit.INSTANCE, so callers get no result beyond the side effects.
 */
public final class ActivityTask implements Function0 {
    public final Activity $activity;
    /**
     * Branch selector: 0, 1, 2 and 3 have their own cases, and every other value, negative ones
     * included, reaches the PIN request.
     */
    public final int $$processed;
    public final Function0 $callback;

    public ActivityTask(int value, Function0 function0, Activity activity) {
        this.$$processed = value;
        this.$activity = activity;
        this.$callback = function0;
    }

    /**
     * Shortcut for mode 0, the diagnostics report.
     */
    public ActivityTask(Function0 function0, Activity activity) {
        this.$$processed = 0;
        this.$callback = function0;
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.$$processed) {
            case 0: {
                // Builds the recommendation diagnostics report and shows it on the main thread
                Function0 function02 = this.$callback;
                Activity activity2 = this.$activity;
                RecommendationCache recommendationCache = RecommendationCache.INSTANCE;
                Stats stats = Stats.INSTANCE;
                List<CacheEntry2> diagEntries = stats.getEntries();
                Logger5 logger5 = Clock.handler;
                // Current time in milliseconds, shifted by Clock.offset. The division truncates to
                // whole seconds, so 5,999 ms gives 5.
                long l = System.currentTimeMillis() + Clock.offset;
                int nowSec = (int) (l / 1_000);
                SeedResult seeds = TasteModel.buildSeedResult(nowSec, diagEntries);
                int[] counts;
                // Both locks are held while copying, so the live cache's counters and
                // Stats.pendingCounts are read together. With no live cache, the base is a zeroed
                // array of 24 slots: eight rows times three counters.
                synchronized (stats) {
                    EntryCache liveCache = Stats.currentCache();
                    if (liveCache != null) {
                        counts = liveCache.copyCounters();
                    } else {
                        counts = new int[24];
                    }
                    // Adds the pending counts slot by slot into the copy, so each slot holds the
                    // live count plus the pending count. The copy's length bounds the loop.
                    synchronized (Stats.pendingCounts) {
                        int slotIndex = 0;
                        int slotCount = counts.length;
                        while (slotIndex < slotCount) {
                            counts[slotIndex] += Stats.pendingCounts[slotIndex];
                            slotIndex++;
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                // Row order fixes the counter slots: a row's index times three is its first slot,
                // so person, at index 3, reads slots 9, 10 and 11.
                List btnRows = Arrays.asList(new String[]{"because", "genre", "fresh", "person", "category", "similar", "recent*", "top*"});
                // Three header lines: the counts, the taste summary, and
                // RecommendationCache.lastStatus.
                String[] lines = new String[3];
                int entryCount = diagEntries.size();
                int seedCount = seeds.finished;
                int likedCount = seeds.liked.size();
                // The first number is the stats entry count; the next two come from the seed
                // result.
                String likedSummary = StringBuilderFactory.buildString("seeds ", entryCount, ", finished ", seedCount, ", liked ").append(likedCount).toString();
                lines[0] = likedSummary;
                int finishedCount = seeds.finished;
                int likedTotal = seeds.liked.size();
                // SeedResult.formatTop caps genres at 8 and caps categories, countries and decades
                // at 4.
                String genresSummary = SeedResult.formatTop(8, seeds.genres);
                String categoriesSummary = SeedResult.formatTop(4, seeds.categories);
                String countriesSummary = SeedResult.formatTop(4, seeds.countries);
                String decadesSummary = SeedResult.formatTop(4, seeds.decades);
                // Printed with two decimals using the default locale.
                String filmAffinity = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(seeds.films)}, 1));
                String seriesAffinity = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(seeds.series)}, 1));
                Iterable collection = (Iterable) seeds.people.entrySet();
                // People are sorted with EntryComparator(2), and the first five are joined, each
                // formatted by DispatchLambda(24, seeds).
                Iterable collection2 = (Iterable) CollectionUtils.sortedWith(collection, new EntryComparator(2));
                Iterable topPeople = (Iterable) CollectionUtils.take(collection2, 5);
                Function1 function1 = new DispatchLambda(24, seeds);
                String peopleSummary = CollectionUtils.joinToString(topPeople, null, null, null, function1, 31);
                StringBuilder taste = StringBuilderFactory.buildString("finished=", finishedCount, " liked=", likedTotal, " genres[");
                StringBuilderAppender.appendParts(taste, genresSummary, "] categories[", categoriesSummary, "] countries[");
                StringBuilderAppender.appendParts(taste, countriesSummary, "] decades[", decadesSummary, "] films=");
                StringBuilderAppender.appendParts(taste, filmAffinity, " series=", seriesAffinity, " people[");
                String tasteSummary = taste.append(peopleSummary).append("]").toString();
                lines[1] = "taste: ".concat(tasteSummary);
                lines[2] = "last pass: ".concat(RecommendationCache.lastStatus);
                Collection<String> collection4 = Arrays.asList(lines);
                // Each row owns three counters: shown, opened, played
                Iterable rowIterable = (Iterable) btnRows;
                int rowCount = IterableUtils.sizeOf(rowIterable, 10);
                ArrayList rowStats = new ArrayList(rowCount);
                int row = 0;
                for (Object rowName : rowIterable) {
                    int nextRow = row + 1;
                    // A negative index can only come from the counter overflowing; that branch
                    // always ends in an exception.
                    if (row < 0) {
                        Checks.throwIndexOverflow();
                        throw null;
                    }
                    String name = (String) rowName;
                    int firstSlot = row * 3;
                    rowStats.add(name + ": shown " + counts[firstSlot] + ", opened " + counts[firstSlot + 1] + ", played " + counts[firstSlot + 2]);
                    row = nextRow;
                }
                // Final order is three header lines, eight row lines, then up to twelve entry
                // lines, so at most 23 lines.
                List statLines = CollectionUtils.plus(collection4, rowStats);
                // Only the first 12 stats entries get a line. Each shows the title, a series
                // marker, the TasteModel.ratingOf value to one decimal, the tags list as text, and
                // the note, which is empty when null.
                Iterable iterable = (Iterable) CollectionUtils.take(diagEntries, 12);
                Iterable iterable2 = iterable;
                int buttonCount = IterableUtils.sizeOf(iterable2, 10);
                ArrayList buttons = new ArrayList(buttonCount);
                Iterator iterator = iterable2.iterator();
                while (iterator.hasNext()) {
                    CacheEntry2 diag = (CacheEntry2) iterator.next();
                    String title = diag.title;
                    String seriesTag = diag.series ? " (series)" : "";
                    float rating = TasteModel.ratingOf(diag);
                    String ratingText = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(rating)}, 1));
                    List<String> diagTags = diag.tags;
                    String diagNote = diag.note;
                    if (diagNote == null) {
                        diagNote = "";
                    }
                    StringBuilder button = CompositeCallback.concat5("\u00b7 ", title, seriesTag, ": e=", ratingText);
                    button.append(" ").append(diagTags).append(" ").append(diagNote);
                    String buttonLabel = button.toString();
                    buttons.add(buttonLabel);
                }
                List buttons2 = CollectionUtils.plus(statLines, buttons);
                int lineCount = buttons2.size();
                int lineIndex = 0;
                while (lineIndex < lineCount) {
                    Object lineItem = buttons2.get(lineIndex);
                    lineIndex++;
                    String line = (String) lineItem;
                }
                Logger5 logger52 = Clock.handler;
                // The delay is -1, which takes the immediate post path.
                long delay = Integer.valueOf(-1).longValue();
                PostTask2 postTask2 = new PostTask2(function02, activity2, buttons2);
                if (delay <= 0) {
                    ((Handler) Clock.handler.getValue()).post(postTask2);
                } else {
                    ((Handler) Clock.handler.getValue()).postDelayed(postTask2, delay);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Activity activity3 = this.$activity;
                Function0 function03 = this.$callback;
                ActivityTasks.run(function03, activity3);
                return Unit.INSTANCE;
            }
            case 2: {
                Activity activity4 = this.$activity;
                Function0 function04 = this.$callback;
                ActivityTasks.run(function04, activity4);
                return Unit.INSTANCE;
            }
            case 3: {
                Activity activity5 = this.$activity;
                Function0 callback = this.$callback;
                RandomBase.Key2 key = RandomBase.seedKey;
                // Range 1 to 9999 in steps of 1. RandomBase.seedKey drives both this draw and the
                // choice of name from ProfileNames.values.
                IntRange randomness = new IntRange(1, 9999, 1);
                int randomNumber = FieldArithmetic.nextInt(randomness, key);
                Collection map = (Collection) ProfileNames.values.getValue();
                Object element = CollectionUtils.elementAt(map, key);
                String randomName = (String) element;
                ReadyListener target = new ReadyListener(randomName, randomNumber, 28, false);
                CopyOnWriteArrayList<ReadyListener> copyOnWriteArrayList = ProfileManager.profiles;
                // The profile is saved first, then its options are shown with the callback and
                // activity.
                ProfileManager.saveProfile(target);
                ProfileManager.showProfileOptions(callback, target, activity5);
                return Unit.INSTANCE;
            }
            default: {
                Activity activity6 = this.$activity;
                Function0 callback2 = this.$callback;
                // Catches every mode outside 0 to 3 and requests a PIN with argument 1.
                PinManager.requestPin(1, callback2, activity6);
                return Unit.INSTANCE;
            }
        }
    }
}
