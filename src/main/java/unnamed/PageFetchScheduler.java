/*
 * Schedules guide-data fetches for channels and throttles them through three maps guarded by
 * cacheLock: the last fetch time per channel name, the names currently being fetched, and the
 * callbacks of fetches queued on a rate limiter. requestFetch first checks that the channel's
 * provider allows fetching. It then queues the work with enqueueFetch when the provider has a rate
 * limiter; otherwise it claims the channel and either runs fetchIfDue off the main thread or hands
 * a runnable to Clock.runAsync on it. fetchIfDue and fetchEarliest invoke the fetcher and merge
 * the programmes into the guide cache. fetchIfDue also releases the claim and may arrange a
 * follow-up through scheduleRetry or a delayed task.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class PageFetchScheduler {

    /**
     * Per-thread caches that fetchEarliest feeds each fetched programme into; fetchIfDue does not
     * use them.
     */
    public static final ThreadLocalHolder<TileCache> tileCache = new ThreadLocalHolder<>(TileCache::new);
    public static final ThreadLocalHolder<EntryCache> entryCache = new ThreadLocalHolder(new IndexedFactory(19));
    /**
     * Every read and write of lastFetchTimes, inFlightKeys and pendingFetches in this class
     * happens while holding this lock.
     */
    public static final Object cacheLock = new Object();
    /**
     * Maps a channel name to the clock time, in ms with Clock.offset added, of the last claimed
     * fetch; after an empty result the time is set in the future to hold off further fetches.
     */
    public static final HashMap<String, Long> lastFetchTimes = new HashMap<>();
    /**
     * Names with a fetch claimed and not yet released; add returning false is how a second
     * concurrent request is refused.
     */
    public static final HashSet<String> inFlightKeys = new HashSet<>();
    /**
     * Holds the callbacks for a channel's queued fetch, so requests arriving in the meantime join
     * it instead of submitting again.
     */
    public static final HashMap<String, PendingFetch> pendingFetches = new HashMap<>();

    /**
     * Collects every caller's callbacks for one queued fetch, with the time it was created.
     */
    public static final class PendingFetch {
        public final ArrayList<Function0<Boolean>> resultCallbacks;
        public final ArrayList<Function0<Unit>> completeCallbacks;
        public final long timestamp;

        public PendingFetch(long timestamp) {
            resultCallbacks = new ArrayList<>();
            completeCallbacks = new ArrayList<>();
            this.timestamp = timestamp;
        }
    }

    /**
     * Returns true only when fetchIfDue ran on the calling thread and merged programmes; the
     * queued, skipped and async paths all return false.
     */
    public static boolean requestFetch(Channel2 channel, long targetTimeMs,
                                        Function0<Boolean> onResult,
                                        Function0<Unit> onComplete,
                                        int mask) {
        // Bits 2, 4 and 8 of mask set the target time to 0, replace the result callback with
        // ArrayFactory(26) and drop the complete callback.
        if ((mask & 2) != 0) targetTimeMs = 0;
        Function0<Boolean> cb = onResult;
        if ((mask & 4) != 0) cb = new ArrayFactory(26);
        Function0<Unit> onCompleteCb = ((mask & 8) != 0) ? null : onComplete;

        if (!SettingsDefaults2.enabledFlag.isEnabled()) return false;

        AccountManager accountManager = AccountManager.INSTANCE;
        StreamProvider provider = AccountManager.providerOf(channel);
        if (provider == null) return false;

        Account2 account = provider.account;
        if (Equality.areEqual(account.extras.get(CodeValidatorKeys.get(0)), CodeValidatorHelper.get(0))) return false;

        Function2<Channel2, Long, List<EpgProgram>> fetcher = provider.getFetcher();
        if (fetcher == null) return false;

        RateLimiter scheduler = provider.getRateLimiter();
        // The callbacks are used only on this rate-limited path; the direct paths below never call
        // them.
        if (scheduler != null) {
            enqueueFetch(scheduler, channel, targetTimeMs, fetcher, cb, onCompleteCb);
            return false;
        }

        Logger5 cl = Clock.logger;
        long nowMs = System.currentTimeMillis() + Clock.offset;

        synchronized (cacheLock) {
            // skip channels fetched within the last 30 minutes
            Long last = lastFetchTimes.get(channel.name);
            // Example: last = 1,000,000 and now = 2,500,000 gives 1,500,000 < 1,800,000, so the
            // call returns. The time is recorded only after the in-flight claim succeeds.
            if (last != null && nowMs - last < 1800000L) return false;
            if (!inFlightKeys.add(channel.name)) return false;
            lastFetchTimes.put(channel.name, nowMs);
        }

        Looper mainLooper = Looper.getMainLooper();
        // Off the main thread the fetch runs synchronously with no rate limiter, so any follow-up
        // uses the delayed task; on the main thread it goes to Clock.runAsync and false is
        // returned at once.
        if (!Equality.areEqual(mainLooper, Looper.myLooper())) {
            return fetchIfDue(targetTimeMs, channel, fetcher, null);
        }
        Clock.runAsync(new FetchRunnable(channel, targetTimeMs, fetcher));
        return false;
    }

    public static void scheduleRetry(long retryTimeMs, Channel2 channel,
                                     Function2 fetcher, RateLimiter scheduler) {
        long cutoffMs = channel.getExpiryMillis();
        // Nothing is scheduled when retryTimeMs is no later than the channel's expiry plus
        // duration(2), the same bound fetchIfDue checks before calling here.
        if (retryTimeMs <= StringUtils2.duration(2) + cutoffMs) return;

        // A fixed prefix plus the channel name, so all retries for one channel share one scheduler
        // key.
        String dedupKey = KeyPrefix.get(4) + channel.name;
        scheduler.submit(dedupKey,
                new SwitchTask4(20),
                null,
                new RetryCallback(retryTimeMs, channel, fetcher, scheduler));
    }

    /**
     * Returns the earliest start time only when it lies before targetTimeMs, and null when the
     * result is null or empty, not earlier, or the fetch throws; the throttle maps are not
     * touched.
     */
    public static Long fetchEarliest(Channel2 channel, long targetTimeMs, Function2 fetchFn) {
        try {
            List result = (List) fetchFn.invoke(channel, targetTimeMs);
            Collection collection = (Collection) result;
            if (collection != null && !collection.isEmpty()) {
                int groupType = 0;
                ChannelGroup grp = channel.group;
                if (grp != null && grp.type != null) groupType = grp.type.code;

                for (EpgProgram program : (List<EpgProgram>) result) {
                    ((EntryCache) entryCache.local.get()).add(program);
                    ((TileCache) tileCache.local.get()).add(program, groupType);
                }
                // All fetched programmes are merged unfiltered, unlike fetchIfDue.
                EpgCache.mergeRecords(AppState2.guide.cache(), channel.name, result, true, 24);

                Iterator epgIter = ((Iterable) result).iterator();
                if (!epgIter.hasNext()) throw new NoSuchElementException();
                long earliest = ((EpgProgram) epgIter.next()).startTime;
                while (epgIter.hasNext()) {
                    long t = ((EpgProgram) epgIter.next()).startTime;
                    if (earliest > t) earliest = t;
                }

                Logger5 cl = Clock.logger;
                Tracer.log(3);
                Holder2.trackCache.remove(channel.name);
                // Example: start times 5,000 and 3,000 with target 4,000 return 3,000; with target
                // 2,000 the result is null.
                if (earliest < targetTimeMs) {
                    return earliest;
                }
            }
            return null;
        } catch (Exception e) {
            Logger5 cl = Clock.logger;
            Tracer.log(3);
            return null;
        }
    }

    public static boolean fetchIfDue(long targetTimeMs, Channel2 channel,
                                     Function2 fetchFn, RateLimiter scheduler) {
        try {
            List<EpgProgram> result = (List<EpgProgram>) fetchFn.invoke(channel, targetTimeMs);
            // The time is set 19,800,000 ms ahead, and with the 1,800,000 ms check in requestFetch
            // and enqueueFetch the channel stays skipped until 21,600,000 ms (6 hours) from now.
            if (result == null || result.isEmpty()) {
                synchronized (cacheLock) {
                    // push the next attempt further out after an empty result
                    PageFetchScheduler.lastFetchTimes.put(channel.name,
                            System.currentTimeMillis() + Clock.offset + 19800000L);
                }
                return false;
            }

            int groupType = 0;
            ChannelGroup grp = channel.group;
            if (grp != null && grp.type != null) groupType = grp.type.code;

            // Programmes are trimmed against the channel's expiry, then passed through
            // FilteredIterable with ProgramGroupFilter for the group type code; an empty filtered
            // list is held off the same way as an empty fetch.
            ElementIterable filtered = ProgramTrim.filter(result, channel, channel.getExpiryMillis());
            List filtered2 = SequenceOps.toList(
                    new FilteredIterable(filtered, true, new ProgramGroupFilter(groupType)));

            if (filtered2.isEmpty()) {
                synchronized (cacheLock) {
                    PageFetchScheduler.lastFetchTimes.put(channel.name,
                            System.currentTimeMillis() + Clock.offset + 19800000L);
                }
                return false;
            }

            EpgCache.mergeRecords(AppState2.guide.cache(), channel.name, filtered2, true, 24);
            Holder2.trackCache.remove(channel.name);

            Logger5 cl = Clock.logger;
            Tracer.log(3);

            // The earliest start time is taken over the filtered list, not the raw result.
            Iterator epgIter = ((Iterable) filtered2).iterator();
            if (!epgIter.hasNext()) throw new NoSuchElementException();
            long earliest = ((EpgProgram) epgIter.next()).startTime;
            while (epgIter.hasNext()) {
                long t = ((EpgProgram) epgIter.next()).startTime;
                if (earliest > t) earliest = t;
            }

            // Archive channels whose earliest programme lies beyond the archive start plus the
            // margin get a follow-up. It goes through the rate limiter when one exists, otherwise through
            // a 3 * 1000 = 3000 ms delayed task.
            if (channel.isMarked && earliest > channel.getExpiryMillis() + StringUtils2.duration(2)) {
                if (scheduler != null) {
                    scheduleRetry(earliest, channel, fetchFn, scheduler);
                } else {
                    Logger5 cl2 = Clock.logger;
                    Clock.runDelayed((long)(Integer.valueOf(3).doubleValue() * 1000.0),
                            new RetryNotifier(channel, earliest, fetchFn));
                }
            }

            return true;
        } catch (Exception ignored) {
            Logger5 cl = Clock.logger;
            Tracer.log(3);
            return false;
        } finally {
            synchronized (cacheLock) {
                inFlightKeys.remove(channel.name);
            }
        }
    }

    /**
     * Joins or starts a rate-limited fetch; pendingRef carries the PendingFetch to the tasks
     * submitted at the end.
     */
    public static void enqueueFetch(RateLimiter scheduler, Channel2 channel,
                                    long targetTimeMs, Function2 fetchFn,
                                    Function0<Boolean> onResult,
                                    Function0<Unit> onComplete) {
        String channelName = channel.name;
        ChannelInfo pendingRef = new ChannelInfo();

        synchronized (cacheLock) {
            PendingFetch existing = pendingFetches.get(channelName);
            // A fetch already queued for the name absorbs the new callbacks, and nothing else
            // runs, not even the throttle check.
            if (existing != null) {
                existing.resultCallbacks.add(onResult);
                if (onComplete != null) existing.completeCallbacks.add(onComplete);
                return;
            }

            Logger5 cl = Clock.logger;
            long nowMs = System.currentTimeMillis() + Clock.offset;
            // skip channels fetched within the last 30 minutes
            Long last = lastFetchTimes.get(channelName);
            // Throttled or already in-flight requests return here with their callbacks neither
            // stored nor called.
            if (last != null && nowMs - last < 1800000L) return;
            if (!inFlightKeys.add(channelName)) return;
            lastFetchTimes.put(channelName, nowMs);

            PendingFetch pf = new PendingFetch(nowMs);
            pendingRef.value = pf;
            pf.resultCallbacks.add(onResult);
            if (onComplete != null) ((PendingFetch) pendingRef.value).completeCallbacks.add(onComplete);
            pendingFetches.put(channelName, (PendingFetch) pendingRef.value);
        }

        // Submission happens outside cacheLock, after the PendingFetch is already in
        // pendingFetches, so requests arriving meanwhile join it.
        String dedupKey = EncodedStringResolverA.decodeString(2) + channelName;
        scheduler.submit(dedupKey,
                new PageTask(19, channelName),
                new ClosureTask(channelName, pendingRef, 17),
                new ListenerNotifier2(channel, targetTimeMs, fetchFn, scheduler, channelName, pendingRef));
    }

    /**
     * Only the throttle times are cleared; in-flight claims and pending fetches stay, so a channel
     * being fetched is still refused.
     */
    public static void clearLastFetchTimes() {
        synchronized (PageFetchScheduler.cacheLock) {
            PageFetchScheduler.lastFetchTimes.clear();
            Unit unit = Unit.INSTANCE;
        }
    }

}
