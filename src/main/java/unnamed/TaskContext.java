/*
 * Checks one EPG program per call during a matching pass and returns 1 to keep going or 2 to stop.
 * A program whose prefix or description matches the list is handled in one of three ways: it is
 * published at once through callback, it is tied to a visible channel airing it, or it is queued.
 * All captured state is shared with the caller: the two latches end the pass once both are set,
 * the counter paces the time check, and inFlight both filters out repeat channels and serves as
 * the lock around publish calls.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskContext implements Function1 {
    public final Function0 enabledCheck;
    public final BooleanHolder firstLatch;
    public final BooleanHolder secondLatch;
    public final AtomicInteger callCounter;
    public final FilteredIndex sourceCache;
    public final long deadlineMillis;
    public final List excludedList;
    public final boolean skipIfEmpty;
    public final HashSet inFlight;
    public final SynchronizedArrayList queue;
    public final Function1 callback;

    public TaskContext(Function0 enabledCheck, BooleanHolder firstLatch, BooleanHolder secondLatch,
                       AtomicInteger callCounter, FilteredIndex sourceCache, long deadlineMillis,
                       List excludedList, boolean skipIfEmpty, HashSet inFlight,
                       SynchronizedArrayList queue, Function1 callback) {
        this.enabledCheck = enabledCheck;
        this.firstLatch = firstLatch;
        this.secondLatch = secondLatch;
        this.callCounter = callCounter;
        this.sourceCache = sourceCache;
        this.deadlineMillis = deadlineMillis;
        this.excludedList = excludedList;
        this.skipIfEmpty = skipIfEmpty;
        this.inFlight = inFlight;
        this.queue = queue;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 enabledCheck = this.enabledCheck;
        BooleanHolder firstLatch = this.firstLatch;
        BooleanHolder secondLatch = this.secondLatch;
        AtomicInteger callCounter = this.callCounter;
        FilteredIndex sourceCache = this.sourceCache;
        long deadlineMillis = this.deadlineMillis;
        List excludedList = this.excludedList;
        boolean skipIfEmpty = this.skipIfEmpty;
        HashSet inFlight = this.inFlight;
        SynchronizedArrayList queue = this.queue;
        Function1 callback = this.callback;
        EpgProgram program = (EpgProgram) obj;
        // Returns 2 when enabledCheck is false or when both latches are already set.
        if (((Boolean) enabledCheck.invoke()).booleanValue()) {
            if (!firstLatch.value || !secondLatch.value) {
                // Every 256th call, stop once more than 1.5 s have passed since deadlineMillis
                boolean timedOut = (callCounter.incrementAndGet() & 255) == 0 && sourceCache != null
                        && System.currentTimeMillis() + Clock.offset - deadlineMillis > 1500;
                // The time check runs only when sourceCache exists and the counter is a multiple
                // of 256; e.g. 256 and 512 trigger it and 257 does not.
                if (timedOut) {
                    return 2;
                }
                long startTime = program.startTime;
                // Uses the same Clock.offset correction as the timeout, so programs that have not
                // started yet take a different path below.
                boolean inFuture = startTime > System.currentTimeMillis() + Clock.offset;

                int sizeA = Analytics3.matchLevel(program.prefix, excludedList);

                int sizeB = Analytics3.matchLevel(program.description, excludedList);

                // The higher of the two match levels drives the rest; 0 means neither field
                // matched.
                int continueFlag = Math.max(sizeA, sizeB);

                // With skipIfEmpty set, a program with no field match can still qualify through a
                // whole-program match at level 2, which sends it to the queue.
                if (continueFlag == 0 && skipIfEmpty && Analytics3.matches(excludedList, program)) {
                    continueFlag = 2;
                }
                if (continueFlag != 0) {
                    int position;
                    if (sourceCache != null) {
                        position = IconCache.findAiring(sourceCache.index, program.separator, program.startTime);
                    } else {
                        position = -1;
                    }
                    // When a channel airing this program is found, a prefix match ends handling
                    // with 1 and publishes nothing.
                    if (position >= 0) {
                        if (sizeA != 0) {
                            return 1;
                        }
                        // For a program that has already started, each channel is published at
                        // most once per shared inFlight set, because add returns false for a
                        // repeat channelId. A hidden position, a missing last index or a missing
                        // Channel2 publishes nothing, and 1 is returned either way.
                        if (!inFuture) {
                            int channelId = sourceCache.index.recordOf(position);
                            if (sourceCache.isVisible(position)) {
                                boolean added;
                                synchronized (inFlight) {
                                    added = inFlight.add(channelId);
                                }
                                if (added) {
                                    int lastIndex = sourceCache.findLast(channelId);
                                    ChannelEntry entry = null;
                                    if (lastIndex >= 0) {
                                        int uniqueCount = sourceCache.countUnique(channelId);
                                        Channel2 channel = IconCache.channelAt(sourceCache.index, lastIndex);
                                        if (channel != null) {
                                            entry = new ChannelEntry(channelId, lastIndex, uniqueCount, sourceCache, channel);
                                        }
                                    }
                                    if (entry != null) {
                                        synchronized (inFlight) {
                                            Analytics3.publish(secondLatch, firstLatch, callback, entry, false);
                                        }
                                    }
                                }
                            }
                            return 1;
                        }
                    }
                    // Reached by future programs on a found channel and by programs with no airing
                    // found: level 1 publishes at once with the inFuture flag, and higher levels
                    // are queued.
                    if (continueFlag == 1) {
                        synchronized (inFlight) {
                            Analytics3.publish(secondLatch, firstLatch, callback, new MediaTrack2(program, false), inFuture);
                        }
                    } else {
                        queue.add(new MediaTrack2(program, false));
                    }
                }
                return 1;
            }
        }
        return 2;
    }
}
