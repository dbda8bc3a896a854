/*
 * Runs one full EPG load for an EpgManager. The constructor calls loadEpg, which first decides
 * from the saved last-load time, the accounts and the settings whether a load is due. It then
 * filters and sorts the channels, stores them in the manager's groupEntries and allEntries, gives
 * every source a progress record, and loads provider sources before extra sources through
 * loadSources. loadSources hands each source to loadSource, which picks that source's channel set,
 * reads its url with EpgUriReader, tries fallbacks on a nonzero result and sets the progress
 * status with statusFor. Afterwards loadEpg saves the finish time, reports counts and clears
 * caches and old files.
 */
package unnamed;

import studio.daldefen.ottnavigator.App;

import android.content.Context;
import android.util.LruCache;
import android.util.SparseArray;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.R;

public final class EpgLoader
{
    /**
     * The manager whose state log, progress map, channel sets, loaded-channel ids and record
     * counter every step below reads and writes.
     */
    public final EpgManager owner;

    /**
     * The whole load runs inside the constructor. Any exception from loadEpg is logged, sets the
     * phase to FAILED and is reported, and the end event is logged only when loadEpg returned
     * true.
     */
    public EpgLoader(EpgManager owner)
    {
        super();
        this.owner = owner;

        boolean loadedTeleguide;
        try {
            loadedTeleguide = this.loadEpg();
        } catch (Exception exc) {
            this.owner.state.log.append("error with teleguide loading " + exc.getMessage());
            this.owner.state.log.append("FAIL");
            this.owner.state.setStatus(LoadPhase.FAILED);
            Analytics.logError(exc);
            loadedTeleguide = false;
        }

        if (loadedTeleguide) {
            Analytics.logEvent("end_epg_load");
        }
    }

    /**
     * Maps a reader result code to the status shown for one source. Codes 2, 3 and 4 give fixed
     * statuses. Code 1 keeps the progress's own status only when it is retryable, and gives ERROR
     * otherwise. For 0 or any other code the progress status wins, then EMPTY when no records were
     * counted, else null. Example: result 1 with a null progress status gives ERROR, and result 0
     * with count 0 and no status gives EMPTY.
     */
    public static LoadStatus statusFor(int loadResult, EpgProgress progress)
    {
        switch (loadResult) {
            case 3: return LoadStatus.OUT_OF_RANGE;
            case 4: return LoadStatus.NO_MATCH;
            case 1: {
                LoadStatus progressStatus = progress.status;
                return (progressStatus != null && progressStatus.retryable) ? progressStatus : LoadStatus.ERROR;
            }
            case 2: return LoadStatus.NO_DATA;
        }

        LoadStatus status = progress.status;
        if (status != null) return status;
        if (progress.count.get() == 0) return LoadStatus.EMPTY;
        return null;
    }

    // Tries the fallback urls registered for the given result code until one of them loads without error.
    public static int loadFallbacks(EpgSource source, EpgManager manager, LoadTask task, int result)
            throws IOException
    {
        // Fallbacks are keyed by result code, so a first read that returned 2 only tries the urls
        // stored under 2. With no map or no list for the code, the result is returned unchanged.
        SparseArray<List<String>> fallbacks = source.fallbacks;
        List<String> urls;
        if (fallbacks != null) {
            urls = fallbacks.get(result);
        } else {
            urls = null;
        }
        Logger5 clock = Clock.provider;
        if (urls != null) {
            Iterator iterator = ((Iterable) urls).iterator();
            // Stops at the first fallback that returns 0. If every fallback fails, the result of
            // the last one is returned, and an empty list returns the original result.
            do {
                if (!iterator.hasNext()) {
                    return result;
                }
                String url = (String) iterator.next();
                String resolvedUrl = UrlNormalizer.normalize(url, false);
                manager.state.log.append("loading fallback of epg source " + source.label() + "…");
                Logger5 clock2 = Clock.provider;
                EpgProgress progress = manager.progressFor(source);
                // Status and detail are cleared before each attempt, so the final statusFor call
                // reflects only the fallback's own outcome.
                if (progress != null) {
                    progress.status = null;
                    progress.detail = null;
                }
                // Each attempt calls task.invoke() again for its response object. Unlike the
                // primary read in loadSource, no load action is passed here.
                result = new EpgUriReader(resolvedUrl).loadEpg((EpgResponse) task.invoke(), manager, source, null);
            } while (result != 0);
        }
        return result;
    }

    /**
     * Loads one source and sets its progress record, if it has one, to a final status. The one
     * exception is a source with an unusable url, whose record is removed instead.
     */
    public final void loadSource(EpgManager manager, EpgSource source)
    {
        try {
            EpgProgress loadStarted = manager.progressFor(source);
            SparseArray<EpgManager.ChannelSet> cache = manager.groupEntries;
            EpgState state = manager.state;
            List groupIds = source.groups;
            String sourceUrl = source.url;
            EpgManager.ChannelSet entriesOrDefault;
            // Picks the channel set for the source. With no group list it uses all entries, and
            // with one group it uses that group's cached set, which may be null. With several
            // groups it merges the sets that are found.
            if (groupIds == null) {
                entriesOrDefault = manager.allEntries;
            } else if (groupIds.size() == 1) {
                entriesOrDefault = cache.get(((Number) CollectionUtils.first(groupIds)).intValue());
            } else {
                ArrayList entries = new ArrayList<>();
                for (Number number : (Iterable<Number>) groupIds) {
                    EpgManager.ChannelSet entry = cache.get(number.intValue());
                    if (entry != null) entries.add(entry);
                }
                // With zero or one set found, firstOrNull yields null or that single set, so a
                // merged copy is built only for two or more sets.
                if (entries.size() < 2) {
                    entriesOrDefault = (EpgManager.ChannelSet) CollectionUtils.firstOrNull(entries);
                } else {
                    ArrayList<Channel2> merged = new ArrayList<>(1000);
                    int size = entries.size();
                    int index = 0;
                    while (index < size) {
                        Object entry = entries.get(index);
                        index++;
                        merged.addAll((Collection) ((EpgManager.ChannelSet) entry).channels);
                    }
                    entriesOrDefault = new EpgManager.ChannelSet(merged, true);
                }
            }

            // Without channels nothing is downloaded, and the source is marked NO_CHANNELS.
            if (entriesOrDefault == null || entriesOrDefault.channels.isEmpty()) {
                if (loadStarted != null) EpgProgress.setStatus(loadStarted, LoadStatus.NO_CHANNELS, 2);
                return;
            }

            String sourceLabel = source.label();
            ActionTask5 loadAction = new ActionTask5(manager, sourceLabel, this, entriesOrDefault, source);
            // A source without a url is not downloaded; loadAction runs directly instead. The
            // status becomes EMPTY when no records were counted and null otherwise. On an
            // exception the progress is failed and the exception rethrown.
            if (sourceUrl == null) {
                if (loadStarted != null) loadStarted.markStarted();
                try {
                    loadAction.invoke();
                    if (loadStarted != null) {
                        EpgProgress.setStatus(loadStarted, loadStarted.count.get() == 0 ? LoadStatus.EMPTY : null, 2);
                    }
                } catch (Exception exc) {
                    if (loadStarted != null) loadStarted.fail(exc);
                    throw exc;
                }
                return;
            }
            // A blank url or one without a dot drops the source's progress from the state list, so
            // it leaves the report instead of showing as failed.
            if (StringExt.isBlank(sourceUrl) || !StringExt.contains(sourceUrl, '.')) {
                if (loadStarted != null) state.sources.remove(loadStarted);
                return;
            }

            StringBuffer logger1 = state.log;
            logger1.append("loading epg source " + sourceLabel + "…");
            if (loadStarted != null) loadStarted.markStarted();

            LoadTracker writer = new LoadTracker(manager, source);

            Logger5 clock = Clock.provider;
            // Start and end both add Clock.offset, so the logged duration is whole seconds. For
            // example, 12500 ms logs "12s".
            long start = System.currentTimeMillis() + Clock.offset;
            Exception exc1 = null;
            int sourceCount = 1;
            try {
                LoadTask task = new LoadTask(manager, entriesOrDefault, writer, source, 3);
                String normalizedUrl = UrlNormalizer.normalize(sourceUrl, false);
                // Any nonzero result from the primary read moves on to the fallback urls
                // registered for that code.
                sourceCount = new EpgUriReader(normalizedUrl).loadEpg((EpgResponse) task.invoke(), manager, source, loadAction);
                if (sourceCount != 0) {
                    sourceCount = loadFallbacks(source, manager, task, sourceCount);
                }
            } catch (Exception ex) {
                exc1 = ex;
                String errorDetail = "";
                // The error text depends on the exception type. A timeout uses a localized string,
                // and a RequestIOException uses its message or an empty string. Anything else
                // shows as class name and message, such as "IOException:reset".
                if (exc1 instanceof SocketTimeoutException) {
                    Context appContext = studio.daldefen.ottnavigator.App.appContext;
                    errorDetail = (appContext == null ? null : appContext).getString(R.string.err_timeout);
                } else if (exc1 instanceof RequestIOException) {
                    String excMessage = exc1.getMessage();
                    if (excMessage != null) {
                        errorDetail = excMessage;
                    }
                } else {
                    errorDetail = exc1.getClass().getSimpleName() + ":" + exc1.getMessage();
                }

                logger1.append(sourceLabel + ": ERR:" + errorDetail);
                Logger5 clock2 = Clock.provider;
                Clock.report(exc1, null);
            } finally {
                // This runs on both success and failure. It logs the duration and finishes the
                // tracker, then either fails the progress with the caught exception or sets
                // statusFor of the final result code.
                logger1.append(sourceLabel + ": end (" + (System.currentTimeMillis() + Clock.offset - start) / 1000L + "s)");
                writer.finish();
                if (loadStarted != null) {
                    if (exc1 != null) {
                        loadStarted.fail(exc1);
                    } else {
                        EpgProgress.setStatus(loadStarted, statusFor(sourceCount, loadStarted), 2);
                    }
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions, such as the one rethrown from the url-less branch, pass through
            // rethrow, so the method needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs loadSource for each source through an ActionTask. When the parallelEpgLoad setting is
     * off, flag 1 is passed instead of 4.
     */
    public final void loadSources(EpgManager manager, List<EpgSource> extensionPoints)
    {
        AppState2 appState = AppState2.INSTANCE;
        Iterable<EpgSource> iterable = (Iterable) extensionPoints;
        SwitchIterable switchIterable = new SwitchIterable(0, iterable);
        ActionTask function = new ActionTask(this, manager, 4);
        int flags = !Settings2.parallelEpgLoad.getBoolean(true) ? 1 : 4;
        appState.getClass();
        AppState2.forEachParallel(switchIterable, function, flags);
    }

    /**
     * Returns true when a load was carried out, even if it found no records. Returns false when no
     * load is due, when there are no sources, or in the coverage branch where no provider counts
     * are found.
     */
    public final boolean loadEpg()
    {
        StringBuffer logger = this.owner.state.log;
        Logger5 clock = Clock.provider;
        logger.append(TextUtil.concat("EPG loading started at ", TimeFormatUtils.formatDateTimeInZone(System.currentTimeMillis() + Clock.offset, null), " [",
                TimeFormatUtils.formatTime(System.currentTimeMillis() + Clock.offset), "]"));

        AppState2.INSTANCE.getClass();
        long savedValue = AppSettings.getLong(AppState2.settings, "114");
        AccountManager accountManager = AccountManager.INSTANCE;
        Iterable<Account2> accounts = (Iterable) AccountManager.accounts;

        // null leaves the decision to the time of the last account update
        Boolean decision = Boolean.FALSE;
        // decision stays FALSE unless at least one account has an enabled type and bit 2 of
        // LoadState.flags is set. An account list that is not a Collection is always iterated.
        if (!(accounts instanceof Collection) || !((Collection) accounts).isEmpty()) {
            boolean anyEnabled = false;
            Iterator<Account2> it = accounts.iterator();
            while (it.hasNext()) {
                ProviderType registry = it.next().typeDescriptor;
                if (registry == null) continue;
                if (!registry.isDisabled()) {
                    anyEnabled = true;
                    break;
                }
            }
            if (anyEnabled && (LoadState.flags & 2) == 2) {
                AppState2.INSTANCE.getClass();
                // Checks run in this order. skipInitialLoad with no saved time means no load, and
                // bit 0x20 forces a load. Restricted mode with limitEpgUpdates set and no block
                // means no load. With unmeteredOnly set, a metered connection means no load.
                // Otherwise the interval decides.
                if (AppState2.skipInitialLoad && savedValue <= 0L) {
                    decision = Boolean.FALSE;
                } else if ((LoadState.flags & 0x20) == 32) {
                    decision = Boolean.TRUE;
                } else if (AppFlags.restricted && SettingsDefaults2.limitEpgUpdates.isEnabled() && !UpdateGuard.isBlocked()) {
                    decision = Boolean.FALSE;
                } else {
                    boolean unavailable = false;
                    if (SettingsDefaults2.unmeteredOnly.isEnabled()) {
                        Logger5 globals = AppGlobals.holder;
                        unavailable = !AppGlobals.isUnmetered();
                    }
                    if (unavailable) {
                        decision = Boolean.FALSE;
                    } else {
                        Logger5 clock2 = Clock.provider;
                        // Due when the last load plus the interval is already past. Example:
                        // interval 12, last load at 10:00 and now 23:00 gives 22:00 < 23:00, so
                        // TRUE. At 21:00 decision becomes null.
                        if (StringUtils2.hours((int) Settings2.epgUpdateInterval.getLong(true)) + savedValue < System.currentTimeMillis() + Clock.offset) {
                            decision = Boolean.TRUE;
                        } else {
                            decision = null;
                        }
                    }
                }
            }
        }

        boolean shouldLoad;
        if (decision != null) {
            shouldLoad = decision;
        } else {
            AppState2.INSTANCE.getClass();
            AppState2.epgRegistry.getClass();
            // When undecided, the load runs only if an account record exists and the last load
            // came more than 4 hours after that record's timestamp. At least 30 minutes must also
            // have passed since the last load. Example: timestamp 08:00, last load 13:00, now
            // 13:40 loads.
            BaseCurve2 accountRef = EpgAccountsRegistry.current();
            if (accountRef != null) {
                long timestamp = accountRef.timestamp;
                if (savedValue > StringUtils2.hours(4) + timestamp) {
                    Logger5 clock2 = Clock.provider;
                    shouldLoad = StringUtils2.minutes(30) + savedValue < System.currentTimeMillis() + Clock.offset;
                } else {
                    shouldLoad = false;
                }
            } else {
                shouldLoad = false;
            }
        }

        if (!shouldLoad) {
            this.owner.state.log.append("no need for update");
            this.owner.state.setStatus(LoadPhase.UP_TO_DATE);
            return false;
        }

        // The mask -33 clears bit 0x20 (32). Listeners are notified only when that bit was set, so
        // a forced load forces just one run.
        int filtered = LoadState.flags & -33;
        if (filtered != LoadState.flags) {
            LoadState.flags = filtered;
            CopyOnWriteArrayList listeners = PlaybackListeners.listeners;
            PlaybackListeners.dispatch(new ChangeEvent(0));
        }

        AppState2.INSTANCE.getClass();
        Iterable iterable = (Iterable) ChannelRepository.getAllGroups(AppState2.repository, 5);

        // groups that limit EPG to selected channels
        ArrayList filtered2 = new ArrayList<>();
        // Only groups whose limitEpg is exactly TRUE limit their channels; a null or false setting
        // does not.
        for (Object row : iterable) {
            if (Equality.areEqual(((ChannelGroup) row).getSettings().limitEpg, Boolean.TRUE)) {
                filtered2.add(row);
            }
        }
        Set filteredGroupIds = CollectionUtils.toSet(filtered2);

        Set extraChannelIds;
        // The selected ids are read only when some group limits its channels.
        if (filteredGroupIds.isEmpty()) {
            extraChannelIds = EmptySets.INSTANCE;
        } else {
            AppState2.INSTANCE.getClass();
            extraChannelIds = CollectionUtils.toHashSet((Iterable) AppState2.channelStore.selectedIds);
        }

        AppState2.INSTANCE.getClass();
        Iterable rawChannels = (Iterable) ChannelRepository.collectChannels(AppState2.repository, null, false, true, false, false, 51);

        ArrayList channels = new ArrayList<>();
        for (Object row : rawChannels) {
            Channel2 ch = (Channel2) row;
            // In a limiting group a channel stays only if it is mapped (its "epg" setting, as the
            // EPG-id picker sets it), selected, or has a custom EPG pair.
            if (CollectionUtils.contains((Iterable) filteredGroupIds, ch.group)) {
                AppState2.INSTANCE.getClass();
                AppState2.channelCache.getClass();
                if (ch.getEpgProgram().attributes.get("epg") == null && !extraChannelIds.contains(ch.id) && ch.getEpgProgram().getNameParts() == null) {
                    continue;
                }
            }
            // Channels with an ext attribute or hidden ones are always excluded.
            if (ch.getExtra("ext") != null || ch.getEpgProgram().isHidden().equals(Boolean.TRUE)) {
                continue;
            }
            channels.add(row);
        }

        // Sorting happens before grouping, so each per-provider list keeps the same order as
        // allEntries.
        List channels2 = CollectionUtils.sortedWith(channels, new SortKeyComparator(2));

        // group the channels by their provider source index
        EpgManager manager = this.owner;
        SparseArray array = new SparseArray<>();
        for (Channel2 channel : (Iterable<Channel2>) channels2) {
            int sourceIndex = channel.providerId;
            // Channels with providerId 0 get no group set but stay in allEntries, which is what
            // sources without groups load.
            if (sourceIndex != 0) {
                ArrayList group = (ArrayList) array.get(sourceIndex);
                if (group == null) {
                    group = new ArrayList<>();
                    array.put(sourceIndex, group);
                }
                group.add(channel);
            }
        }
        int groupCount = array.size();
        for (int index = 0; index < groupCount; index++) {
            // Each provider id's list becomes its ChannelSet. A key already present in
            // groupEntries is replaced.
            manager.groupEntries.put(array.keyAt(index), new EpgManager.ChannelSet((List) array.valueAt(index), true));
        }
        manager.allEntries = new EpgManager.ChannelSet(channels2, false);

        ArrayList demuxedStreams = EpgSources.providerSources(this.owner, null);
        List contextualRules = EpgSources.extraSources(demuxedStreams, this.owner, true);
        Iterable rawExtra = contextualRules;

        ArrayList allRulesToEval = CollectionUtils.plus(demuxedStreams, rawExtra);
        // Links each channel that has a custom EPG pair to the first source whose key equals the
        // pair's first part. A channel whose source key matches no source gets no link.
        for (Channel2 channel : (Iterable<Channel2>) channels2) {
            Pair3 customEpg = channel.getEpgProgram().getNameParts();
            if (customEpg != null) {
                String sourceKey = (String) customEpg.first;
                String channelKey = (String) customEpg.second;
                for (Object rule : allRulesToEval) {
                    if (Equality.areEqual(sourceKey, ((EpgSource) rule).key)) {
                        this.owner.channelSourceLinks.add(new MenuEntry(channel, sourceKey, channelKey));
                        break;
                    }
                }
            }
        }

        // Each source gets its progress record in both progressBySource and state.sources before
        // any loading, so progressFor finds it during loadSource.
        int providerCount = demuxedStreams.size();
        int providerIndex = 0;
        while (providerIndex < providerCount) {
            EpgSource source = (EpgSource) demuxedStreams.get(providerIndex);
            providerIndex++;
            EpgManager managerState = this.owner;
            EpgProgress progress = source.createProgress();
            managerState.progressBySource.put(source, progress);
            managerState.state.sources.add(progress);
        }

        for (EpgSource source : (Iterable<EpgSource>) rawExtra) {
            EpgManager managerState = this.owner;
            EpgProgress progress = source.createProgress();
            managerState.progressBySource.put(source, progress);
            managerState.state.sources.add(progress);
        }

        this.owner.state.log.append(Joiner.join("will process ", demuxedStreams.size(), " provider + ", contextualRules.size(), " extra epg sources"));

        int totalSources = demuxedStreams.size()
                + contextualRules.size();
        // With no sources at all, nothing is loaded or saved, the phase becomes NO_SOURCES and the
        // method returns false.
        if (totalSources < 1) {
            this.owner.state.log.append("Your playlist does not have any EPG source placed by your provider! Contact your provider, asking for an EPG source to configure, or setup a different EPG source.");
            this.owner.state.setStatus(LoadPhase.NO_SOURCES);
            return false;
        }

        Analytics.logEvent("start_epg_load", "manual", this.owner.manual);
        // Provider sources load first, so the coverage check below can count the channel ids they
        // filled.
        if (!demuxedStreams.isEmpty()) {
            this.owner.state.log.append("load from provider sources…");
            this.loadSources(this.owner, demuxedStreams);
        }

        // extra sources without own channel groups may be skipped when the provider data already covers the channels
        ArrayList validExtra = new ArrayList<>();
        for (Object row : rawExtra) {
            EpgSource src = (EpgSource) row;
            // Only extra sources with no own groups, a kind of at most 10 and a kind other than 8
            // may be skipped.
            if (src.groups == null && src.kind <= 10 && src.kind != 8) {
                validExtra.add(row);
            }
        }
        if (!validExtra.isEmpty() && !this.owner.allEntries.channels.isEmpty()) {
            HashMap counterByGroup = new HashMap<>();

            // For each provider id it counts {loaded channels, all channels}.
            for (Channel2 ch : this.owner.allEntries.channels) {
                Integer groupId = ch.providerId;
                int[] counts = (int[]) counterByGroup.get(groupId);
                if (counts == null) {
                    counts = new int[2];
                    counterByGroup.put(groupId, counts);
                }
                if (this.owner.loadedChannelIds.contains(ch.id)) {
                    counts[0]++;
                }
                counts[1]++;
            }

            Iterator iter = ((Iterable) counterByGroup.values()).iterator();
            if (!iter.hasNext()) {
                Errors.noSuchElement();
                return false;
            }

            int[] first = (int[]) iter.next();
            // Coverage is an integer percentage per provider, and the lowest one counts. Example:
            // 45 of 50 gives 90 and 30 of 50 gives 60, so the minimum is 60.
            int minCoverage = first[0] * 100 / first[1];
            while (iter.hasNext()) {
                int[] next = (int[]) iter.next();
                int coverage = next[0] * 100 / next[1];
                if (minCoverage > coverage) {
                    minCoverage = coverage;
                }
            }

            // At 90% or more every candidate is dropped. From 60% to 89% the first candidate is
            // kept and the rest dropped, and below 60% all are kept. With a minimum of 60 and
            // three candidates, two are dropped.
            if (minCoverage >= 60) {
                int keepCount = minCoverage >= 90 ? 0 : 1;
                Set bad = CollectionUtils.toSet((Iterable) CollectionUtils.drop(validExtra, keepCount));
                if (!bad.isEmpty()) {
                    for (EpgSource src : (Set<EpgSource>) bad) {
                        EpgProgress progress = this.owner.progressFor(src);
                        if (progress != null) {
                            // Dropped sources leave the report, and the extra list to load becomes
                            // rawExtra minus them, keeping their order.
                            this.owner.state.sources.remove(progress);
                        }
                    }
                    Logger5 clock2 = Clock.provider;
                    ArrayList kept = new ArrayList<>();
                    contextualRules = kept;
                    for (Object row : rawExtra) {
                        if (!bad.contains((EpgSource) row)) {
                            kept.add(row);
                        }
                    }
                }
            }
        }

        if (!((Collection) contextualRules).isEmpty()) {
            this.owner.state.log.append("load from extra sources…");
            this.loadSources(this.owner, contextualRules);
        }

        MapCache pending = this.owner.pendingEntries;
        // Pending entries are applied onto a copy of the cached map, which keeps its insertion
        // order, and stored as a new CacheRecord.
        if (pending.size == 0) {
            pending = null;
        }
        if (pending != null) {
            AppCache appCache = AppCache.INSTANCE;
            CacheRecord current = appCache.get();
            // When no record is cached, the params of a new CacheRecord serve as the base map.
            Map currentEntries = (current == null ? new CacheRecord(null, null, null, 15) : current).params;
            LinkedHashMap map = new LinkedHashMap<>(currentEntries);
            pending.forEachEntry(new CallbackDispatcher4(4, map));
            appCache.set(new CacheRecord(null, map, null, 11));
        }

        AppState2 appState = AppState2.INSTANCE;
        appState.getClass();
        AppSettings saved = AppState2.settings;
        Logger5 clock3 = Clock.provider;
        Long now = System.currentTimeMillis() + Clock.offset;
        saved.getClass();
        // Saves the finish time under the same key "114" read at the start, so the next run
        // measures its interval from here.
        AppSettings.put("114", now.toString());
        long l2 = System.currentTimeMillis() + Clock.offset;
        EpgManager ownerRef = this.owner;
        long elapsedSec = (l2 - ownerRef.startTime) / 1000L;
        int failed = ownerRef.recordCount.get();
        // Above 1000 records, it stores the count, the elapsed seconds and the current epoch
        // seconds under "92", and the formatted accounts under "139". Example: 2500 records in 40
        // s store "2500//40/" followed by the seconds.
        if (failed > 1000) {
            AppSettings.put("92", failed + "//" + elapsedSec + "/" + (int) ((System.currentTimeMillis() + Clock.offset) / 1000L));
            AccountManager accountManager2 = AccountManager.INSTANCE;
            AppSettings.put("139", CollectionUtils.joinToString((Iterable) AccountManager.accounts, ",", null, null, new AccountFormatter(8), 30));
        }

        this.owner.state.log.append("all data saved, " + failed + " records processed in " + elapsedSec + " seconds");

        String eventName = EpgEventName.get(4);
        String sourcesKey = SourceCountKey.get(2);
        Integer sourcesValue = totalSources;
        String durationKey = DurationKey.get(3);
        // Minutes are rounded, so 90 s gives 2. Thousands use integer division, so 2500 records
        // give 2.
        Long minutes = Math.round(elapsedSec / 60.0);
        String recordsKey = RecordCountKey.get(1);
        int thousands = failed / 1000;
        Analytics.logEvent(eventName, sourcesKey, sourcesValue, durationKey, minutes, recordsKey, thousands);

        EpgManager finished = this.owner;
        // The notification is shown only for manual loads, while the app is in the foreground and
        // the load report of the run is not shown.
        if (finished.manual && !studio.daldefen.ottnavigator.AppStatus.inBackground && !finished.state.shown) {
            Context appContext = studio.daldefen.ottnavigator.App.appContext;
            UiHelper.showMessageNoDuration(UiHelper.instance, null, (appContext == null ? null : appContext).getString(R.string.info_teleguide_loaded) + " " + thousands + "K");
        }

        EpgState epgState = this.owner.state;
        // The phase depends only on whether any record was counted, and the method still returns
        // true when it is EMPTY.
        if (failed > 0) {
            epgState.log.append("OK");
            this.owner.state.setStatus(LoadPhase.OK);
        } else {
            epgState.log.append("EMPTY, no EPG data in your sources! Configure an EPG source from your IPTV provider!");
            this.owner.state.setStatus(LoadPhase.EMPTY);
        }

        // The follow-up task is scheduled two minutes later whatever the record count.
        Long elapsed = StringUtils2.minutes(2);
        InitValueProvider valueProvider = new InitValueProvider(3);
        appState.getClass();
        AppState2.schedule(elapsed, valueProvider);

        if (failed > 0) {
            CopyOnWriteArrayList listeners = PlaybackListeners.listeners;
            PlaybackListeners.dispatch(new ResolverFunction(6));
        }

        int removed = 0;
        // Old frame cleanup, media url cache eviction and the async task run only when records
        // were loaded.
        if (failed > 0) {
            ArchiveCleaner cleaner = new ArchiveCleaner(null);
            cleaner.cleanOldFrames(false);
        }
        if (failed > 0) {
            LruCache<String, Pair3<Long, MediaTrack2>> mediaUrls = Holder2.cache;
            mediaUrls.evictAll();
        }
        if (failed > 0) {
            Clock.runAsync(new SettingsSupplier(6));
        }
        // Both this early exit and the end of the method return true. Only the removal of old
        // files depends on the setting.
        if (!Settings2.cleanupOldFiles.getBoolean(true)) return true;

        Logger5 dirHolder = EpgCache.lazyDir;
        // Any exception during cleanup is caught and ignored, so cleanup never changes the result.
        try {
            // remove cached EPG files older than one day
            long cutoffTs = System.currentTimeMillis() + Clock.offset - StringUtils2.days(1);
            File[] files = EpgCache.directory().listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.lastModified() < cutoffTs) {
                        f.length();
                        f.delete();
                        removed++;
                    }
                }
            } else {
                removed = 0;
            }
            if (removed > 0) {
                Logger5 clock4 = Clock.provider;
            }
        } catch (Exception ex) {
        }
        return true;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so the Throwable is thrown as it is. The RuntimeException
        // return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
