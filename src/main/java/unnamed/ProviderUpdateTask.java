/*
 * Loads channel lists from the visible provider accounts, filters and renames them according to
 * the user's settings, and writes the merged result into the shared channel store. run() either
 * refreshes one randomly chosen account whose interval has elapsed, or does a full reload. A full
 * reload may first restore the last watched channel and a cached backup, then loads accounts in
 * host batches through refreshProvider and loadChannels, and applies the result while holding
 * applyLock. Per-account progress lives in statusByProvider, which registerProviderStatus fills
 * before loading. lastRunTimes is shared by all instances so that single-account refreshes are
 * spaced out.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.util.SparseIntArray;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

import org.json.JSONException;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ProviderUpdateTask implements Runnable {
	/**
	 * One permit shared by every instance, and each write of channels into the channel store takes
	 * it, so only one apply runs at a time. Restores only try for it. The final apply in run()
	 * either gives up or blocks, depending on background.
	 */
	public static final Semaphore applyLock = new Semaphore(1);
	/**
	 * Lazily built list whose index order ranks suffixes when duplicate channels are merged; an
	 * entry with a higher index wins.
	 */
	public static final Logger5 suffixPriority = new Logger5(new ViewFactoryHolder(29));
	/**
	 * Lazily built list of name suffixes. It is scanned from its end, and the first entry that
	 * matches the end of a channel name is taken as that name's suffix.
	 */
	public static final Logger5 suffixList = new Logger5(new IndexedValueFactory(9));
	public static final Logger5 lazyCache = new Logger5(new ConfigSupplier(6));
	/**
	 * Static, so shared by all tasks. It holds one (account id, time of last single refresh) entry
	 * per account, replaced each time that account is picked. Copy-on-write lets one task iterate
	 * it while another updates it.
	 */
	public static final CopyOnWriteArrayList<Pair3<Integer, Long>> lastRunTimes = new CopyOnWriteArrayList<>();
	/**
	 * Counts calls to run(). It is checked against refreshEvery to space out the periodic full
	 * reloads.
	 */
	public int runCount;
	public final Function1<String, Unit> statusListener;
	public boolean autoSync;
	/**
	 * Time of the last full apply. run() counts it as a run of every account, so no single refresh
	 * is due until one interval after it.
	 */
	public long nextApplyTime;
	/**
	 * Parsed from the stored setting at each full reload; it is 0 when the setting is absent or
	 * not a number.
	 */
	public long refreshInterval;
	public final boolean background;
	public final Account2 singleProvider;
	public final EpgState statusRegistry;
	public final boolean forceReload;
	/**
	 * Progress entry per account id, filled by registerProviderStatus before loading and updated
	 * by refreshProvider and loadChannels. A missing entry means no progress is reported for that
	 * account.
	 */
	public final ConcurrentHashMap<Integer, EpgProgress> statusByProvider;
	/**
	 * Period, in runs, of the forced full reload. It starts at 5 and grows by a factor of 1.4 each
	 * time it fires.
	 */
	public int refreshEvery;

	/**
	 * Each bit set in defaults replaces one argument with its default: 1 drops the listener, 2
	 * forces autoSync on, 0x20 drops the single provider, 0x40 drops the registry and 0x80 turns
	 * forceReload off. background is true unless bit 0x10 is set, whatever the arguments say.
	 */
	public ProviderUpdateTask(Function1 var1, boolean var2, Account2 var3, EpgState var4, boolean var5, int defaults) {
		Function1 lmd = (defaults & 1) != 0 ? null : var1;
		boolean lmdAuto = (defaults & 2) != 0 ? true : var2;
		boolean lmdFear = (defaults & 0x10) == 0;
		Account2 lmdProv = (defaults & 0x20) != 0 ? null : var3;
		EpgState lmdProgress = (defaults & 0x40) != 0 ? null : var4;
		boolean lmdIsManual = (defaults & 0x80) != 0 ? false : var5;
		this.statusListener = lmd;
		this.autoSync = lmdAuto;
		this.nextApplyTime = 0L;
		this.refreshInterval = 0L;
		this.background = lmdFear;
		this.singleProvider = lmdProv;
		this.statusRegistry = lmdProgress;
		this.forceReload = lmdIsManual;
		this.statusByProvider = new ConcurrentHashMap<>();
		this.refreshEvery = 5;
	}

	/**
	 * Returns the single provider when one was given, otherwise all visible accounts, leaving out
	 * any account that reports itself offline-capable. The result is a fresh list that the caller
	 * may keep.
	 */
	public final ArrayList<Account2> activeProviders() {
		Iterable<Account2> providers;
		if (this.singleProvider != null) {
			providers = Collections.singletonList(this.singleProvider);
		} else {
			providers = AccountManager.visibleAccounts;
		}
		ArrayList<Account2> destination = new ArrayList<>();
		for (Account2 element : providers) {
			if (!element.isOfflineCapable()) {
				destination.add(element);
			}
		}
		return destination;
	}

	/**
	 * Loads one account and returns (account id, channels), or null when anything throws. The
	 * account's enabled flag is cleared first and is set again here only when channels are reused
	 * from the cache. The progress entry, if one exists, ends with a status derived from that flag
	 * and from whether any channels were found.
	 */
	public final Pair3<Integer, List<Channel2>> refreshProvider(Account2 a1) {
		EpgProgress progress = this.statusByProvider.get(a1.id);
		if (progress != null) {
			progress.reset();
		}

		try {
			a1.enabled = false;
			List<Channel2> channelItems = this.loadChannels(a1);
			if (channelItems.isEmpty()) {
				Function1<String, Unit> status = this.statusListener;
				if (status != null) {
					String name = a1.name;
					String siteName = a1.provider.getSiteName();
					if (siteName == null) {
						Context context = App.appContext;
						siteName = "0 ".concat(context.getString(R.string.browse_description_header_live));
					}
					status.invoke(name + "" + siteName);
				}
			}

			// The cache is used only for non-remote providers that need no auth and only while the
			// channel cache setting is on. A non-empty load is written to the cache, and an empty
			// one is replaced by the cached list.
			if (!(a1.provider instanceof RemoteItemProvider) && AppSettings.channelCache.getBoolean(true)) {
				if (!a1.provider.isAuthRequired()) {
					if (!channelItems.isEmpty()) {
						CacheSource cacheKey = new ChannelGroupsCallback(a1.id);
						String key = cacheKey.key;
						TaskInvoker writer = new TaskInvoker(cacheKey, channelItems, 1);
						// The per-key lock from SyncCache.locks stops two tasks from writing the
						// same account's cache entry at the same time.
						synchronized (SyncCache.locks.getOrPut(key, new LockFactory(3))) {
							SyncCache.write(key, false, writer);
						}
					} else {
						// Nothing came from the provider: fall back to the cached channel list.
						ChannelGroupsCallback cacheKey = new ChannelGroupsCallback(a1.id);
						cacheKey.entries = new HashMap<>();
						ArrayList<Channel2> cached = new ArrayList<>();
						// channelItems now points at the list that the read fills, so the code
						// below works with the cached channels.
						channelItems = cached;
						String key = cacheKey.key;
						SyncCache.read(new MovieJsonParser(cacheKey, channelItems, 1), key);
						if (!cached.isEmpty()) {
							a1.enabled = true;
							Function1<String, Unit> status = this.statusListener;
							if (status != null) {
								status.invoke("" + a1.name + "\u2026reused " + cached.size() + " channels from cache, might not work due to provider is not responding");
							}
						}
					}
				}
			}

			if (progress != null) {
				progress.count.set(channelItems.size());
				long savedTime = a1.provider.getCacheDuration();
				if (savedTime > 0L) {
					Context context = App.appContext;
					progress.detail = String.format(context.getString(R.string.provider_saved_copy_of),
							TimeFormatUtils.formatDate(savedTime) + " " + TimeFormatUtils.formatTime(savedTime, TimeFormatUtils.use12HourClock));
				}
				// An empty result keeps any status that loadChannels already set, such as NO_LOGIN
				// or PROFILE_DENIED, and falls back to NO_CONTENT only when none was set.
				if (channelItems.isEmpty()) {
					LoadStatus current = progress.status;
					EpgProgress.setStatus(progress, current == null ? LoadStatus.NO_CONTENT : current, 2);
					progress.siteName = a1.provider.getSiteName();
				} else if (!a1.enabled) {
					if (!a1.provider.requiresLogin()) {
						EpgProgress.setStatus(progress, null, 3);
					} else {
						EpgProgress.setStatus(progress, LoadStatus.FROM_CACHE, 2);
					}
				} else {
					EpgProgress.setStatus(progress, LoadStatus.FROM_CACHE, 2);
				}
			}

			// With the nocat extra set to 1, every channel moves into one group per account, keyed
			// prov_ plus the account id and named after the account.
			if (ObjectUtils.areEqual(a1.extras.get("nocat"), "1")) {
				ChannelGroup providerGroup = new ChannelGroup("prov_" + a1.id, a1.name);
				for (Channel2 item : channelItems) {
					item.group = providerGroup;
				}
			}

			// When the matching extra equals 1, the channels are sorted with
			// ChannelNameComparator; otherwise the provider's order is kept.
			List<Channel2> result = ObjectUtils.areEqual(a1.extras.get(""), "1")
					? (List<Channel2>) CollectionUtils.sortedWith(channelItems, new ChannelNameComparator<>())
					: channelItems;
			return new Pair3<>(a1.id, result);
		} catch (Exception e) {
			Function1<String, Unit> status = this.statusListener;
			if (status != null) {
				status.invoke(a1.name + "" + e.getMessage());
			}

			if (progress != null) {
				progress.fail(e);
			}

			if (progress != null) {
				progress.siteName = a1.provider.getSiteName();
			}

			Clock.report(e, null);
			return null;
		}
	}

	/**
	 * Fetches the account's sources and runs them through the filters and renames enabled in the
	 * settings, in a fixed order: group keep list, group renames, name hiding, ended-event
	 * pruning, duplicate merging, excluded words, stripped words, name cleaning and group
	 * splitting. Each stage replaces info.value, so a later stage sees only what the earlier ones
	 * kept. Accounts without login data, or denied by the profile, get the empty list and have
	 * their progress marked.
	 */
	public final List<Channel2> loadChannels(Account2 settings) throws JSONException {
		List<Channel2> empty = EmptyLists.INSTANCE;
		StreamProvider provider = settings.provider;
		if (!provider.hasAccountData()) {
			Function1<String, Unit> listener = this.statusListener;
			if (listener != null) {
				listener.invoke(settings.name + "\u2026NO LOGIN");
			}
			EpgProgress progress = this.statusByProvider.get(settings.id);
			// The status is set only when a progress entry exists; either way the method ends with
			// the empty list.
			if (progress != null) {
				progress.status = LoadStatus.NO_LOGIN;
				return empty;
			}
		} else if (!ProfileManager.isProfileAllowed(settings)) {
			Function1<String, Unit> listener = this.statusListener;
			if (listener != null) {
				Context context = App.appContext;
				listener.invoke(settings.name + "\u2026DENY(" + context.getString(R.string.user_profiles) + ")");
			}
			EpgProgress progress = this.statusByProvider.get(settings.id);
			if (progress != null) {
				progress.status = LoadStatus.PROFILE_DENIED;
				return empty;
			}
		} else {
			// In background mode the provider is stopped first. It is restarted only for a forced
			// reload of a single provider, or when fewer than two accounts are visible.
			if (this.background) {
				settings.provider.onStop();
				if (this.forceReload && (this.singleProvider != null || AccountManager.visibleAccounts.size() < 2)) {
					settings.provider.onStart();
				}
			}
			List<Channel2> timeline = settings.provider.getSources();
			// ChannelInfo is a mutable holder for the current list, so each stage swaps info.value
			// instead of keeping its own variable.
			ChannelInfo info = new ChannelInfo();
			info.value = timeline;
			List<Channel2> channels;
			if (timeline.isEmpty()) {
				channels = (List<Channel2>) info.value;
			} else {
				// oncat holds group names, parsed by AccountManager.splitValues and lowercased,
				// and only channels whose lowercased group name is among them survive. For
				// example, with names news and sport, a channel in group SPORT stays and one in
				// Movies is dropped.
				String str1 = settings.extras.get("oncat");
				if (str1 != null) {
					Iterable<String> values = AccountManager.splitValues(str1);
					ArrayList<String> lowered = new ArrayList<>(IterableUtils.sizeOf(values, 10));
					for (String value : values) {
						if (value.length() != 0) {
							value = value.toLowerCase(Locale.ROOT);
						}
						lowered.add(value);
					}
					Set<String> split = CollectionUtils.toSet(lowered);
					ArrayList<Channel2> kept = new ArrayList<>();
					for (Channel2 chItem : (Iterable<Channel2>) info.value) {
						ChannelGroup chGroup = chItem.group;
						String groupName;
						if (chGroup != null) {
							groupName = chGroup.name;
							if (groupName != null) {
								if (groupName.length() != 0) {
									groupName = groupName.toLowerCase(Locale.ROOT);
								}
							} else {
								groupName = null;
							}
						} else {
							groupName = null;
						}
						if (CollectionUtils.contains(split, groupName)) {
							kept.add(chItem);
						}
					}
					info.value = kept;
				}
				// rncat holds comma-separated old=new pairs, and channels in group old move to the
				// group named new. For example, Sport=Sports moves every channel of group Sport
				// into Sports.
				String str2 = settings.extras.get("rncat");
				if (str2 != null) {
					Iterable<String> pairs = StringUtils.split(str2, new char[]{','}, 0, 6);
					int capacity = MapCapacity.capacity(IterableUtils.sizeOf(pairs, 10));
					Map<String, String> split2 = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
					for (String pair : pairs) {
						split2.put(StringUtils.substringBeforeChar('=', pair, pair), StringUtils.substringAfterChar('=', pair, pair));
					}
					List<ChannelGroup> groups = new ArrayList<>();
					for (Channel2 chItem : (Iterable<Channel2>) info.value) {
						ChannelGroup chGroup = chItem.group;
						if (chGroup != null) {
							groups.add(chGroup);
						}
					}
					Iterable<ChannelGroup> uniqueGroups = CollectionUtils.toSet(groups);
					int groupCapacity = MapCapacity.capacity(IterableUtils.sizeOf(uniqueGroups, 10));
					Map<String, ChannelGroup> groupMap = new LinkedHashMap<>(groupCapacity >= 16 ? groupCapacity : 16);
					for (ChannelGroup chGroup : uniqueGroups) {
						groupMap.put(chGroup.name, chGroup);
					}
					// The copy starts with every existing group keyed by name. A target group that
					// already exists is reused, and a new one is created once and then shared by
					// later channels.
					Map<String, ChannelGroup> colMap = new LinkedHashMap<>(groupMap);
					for (Channel2 chItem : (Iterable<Channel2>) info.value) {
						ChannelGroup chGroup = chItem.group;
						if (chGroup == null) {
							continue;
						}
						String str = split2.get(chGroup.name);
						if (str == null) {
							continue;
						}
						ChannelGroup group = colMap.get(str);
						if (group == null) {
							group = new ChannelGroup(str.length() == 0 ? str : str.toLowerCase(Locale.ROOT), str);
							colMap.put(str, group);
						}
						chItem.group = group;
					}
				}
				// A channel is hidden when either enabled check matches its name. The list is
				// rebuilt only when at least one of the two settings is on.
				boolean cond1 = AppSettings.hideBySuffix.getBoolean(true);
				boolean cond2 = AppSettings.hideBySpecs.getBoolean(true);
				if (cond1 || cond2) {
					List<Channel2> filterList = new ArrayList<>();
					for (Channel2 chItem : (Iterable<Channel2>) info.value) {
						String name = chItem.name;
						if (cond2 && ChannelSpecs.matches(name) || cond1 && StringAffixes.endsWith(name, "", true)) {
							continue;
						}
						filterList.add(chItem);
					}
					info.value = filterList;
				}
				List<Channel2> items = (List<Channel2>) info.value;
				// The current time with the clock offset applied. Every channel is checked against
				// this same moment.
				long epochTime = System.currentTimeMillis() + Clock.offset;
				boolean check2 = AppSettings.hideEnded.getBoolean(true);
				long duration = StringUtils2.toDuration(settings.provider.getPriceFactor());
				// Created lazily, only once the first channel gets dropped.
				List<Channel2> prunedItems = null;
				int count = items.size();
				// Each channel loses its current program first and gets one back only if it
				// survives. It is dropped when its EPG reference has ended, or, with hideEnded on,
				// when its parsed event is ended, empty, or started more than 12 hours (43,200,000
				// ms) ago.
				for (int i = 0; i < count; i++) {
					Channel2 chItem = items.get(i);
					chItem.currentProgram = null;
					EpgProgramRef channelProgram = chItem.epgRef;
					EventName eventName = EventParser.parseEvent(
						epochTime,
						chItem.name,
						chItem.group != null ? chItem.group.name : null
					);
					chItem.hasEpg = channelProgram != null || eventName != null;
					boolean cond6;
					if (channelProgram != null) {
						cond6 = epochTime >= ProgramMatcher.endTime(chItem, channelProgram, epochTime, duration);
					} else if (eventName != null && check2) {
						boolean cond5 = eventName.ended || eventName.empty;
						Long eventStartTime = eventName.startMillis;
						cond6 = cond5 || eventStartTime != null && (eventStartTime + 43200000L) < epochTime;
					} else {
						cond6 = false;
					}
					if (cond6) {
						// On the first drop, the new list copies every channel before index i, and
						// from then on kept channels are appended. When nothing is dropped, the
						// original list is returned unchanged.
						if (prunedItems == null) {
							prunedItems = new ArrayList<>(items.size());
							prunedItems.addAll(items.subList(0, i));
						}
					} else {
						// The program title is the parsed event's title unless that event has
						// ended. With an EPG reference that has a positive start, the channel name
						// is the fallback title. The parsed event is used only when it has a title
						// and a start time, and then with duration 0.
						String programName = null;
						if (eventName != null) {
							String evtName = eventName.title;
							if (evtName != null && !eventName.ended) {
								programName = evtName;
							}
						}
						if (channelProgram != null && channelProgram.start > 0L) {
							if (programName == null) {
								programName = chItem.name;
							}
							chItem.currentProgram = ProgramMatcher.buildEvent(chItem, programName, channelProgram.start, channelProgram.duration);
						} else if (eventName != null && programName != null) {
							Long eventStartTime2 = eventName.startMillis;
							if (eventStartTime2 != null) {
								chItem.currentProgram = ProgramMatcher.buildEvent(chItem, programName, eventStartTime2, 0L);
							}
						}
						if (prunedItems != null) {
							prunedItems.add(chItem);
						}
					}
				}
				info.value = prunedItems != null ? prunedItems : items;
				if (AppSettings.mergeDuplicates.getBoolean(true)) {
					// Channels differing only by a known suffix are merged, keeping the one with the highest-ranked suffix.
					Map<String, List<Pair3<Channel2, String>>> nameMap = new LinkedHashMap<>();
					Map<String, String> idMap = new HashMap<>();
					for (Channel2 chItem : (List<Channel2>) info.value) {
						String name = chItem.name;
						// The grouping key is the whole lowercased name, unless a listed suffix is
						// found; then it is the name without that suffix, lowercased.
						String key = (name.length() == 0 ? name : name.toLowerCase(Locale.ROOT));
						String suffix = "";
						// Suffixes are looked for only in names that contain a space. The list is
						// walked from its end, so when several entries match, the one latest in
						// the list wins.
						if (StringUtils.contains(name, ' ')) {
							List<String> sufBase = (List<String>) suffixList.getValue();
							ListIterator<String> sufIter = sufBase.listIterator(sufBase.size());
							String base = null;
							while (sufIter.hasPrevious()) {
								String candidate = sufIter.previous();
								if (StringAffixes.endsWith(key, candidate, false)) {
									base = candidate;
									break;
								}
							}
							if (base != null) {
								// Strings.take keeps the first name.length() - base.length()
								// characters. For example, a 9-character name with a 3-character
								// suffix yields its first 6 characters.
								key = Strings.take(name.length() - base.length(), name);
								if (key.length() != 0) {
									key = key.toLowerCase(Locale.ROOT);
								}
								suffix = base;
							}
						}
						List<Pair3<Channel2, String>> groupList = nameMap.get(key);
						if (groupList == null) {
							groupList = new ArrayList<>();
							nameMap.put(key, groupList);
						}
						groupList.add(new Pair3<>(chItem, suffix));
						// idMap maps each original name to its key, so the second pass can find
						// the group each channel belongs to.
						idMap.put(chItem.name, key);
					}
					List<Channel2> keeperList = new ArrayList<>();
					for (Channel2 chItem : (Iterable<Channel2>) info.value) {
						String key = idMap.get(chItem.name);
						if (key != null) {
							List<Pair3<Channel2, String>> group = nameMap.get(key);
							// A group of one is always kept, and in a larger group only the best
							// entry stays. The best entry has the highest index in suffixPriority,
							// where an unlisted suffix counts as -1 and the earliest entry wins
							// ties. For example, indexes -1, 2, 2 keep the second channel.
							if (group != null && group.size() > 1) {
								Iterator<Pair3<Channel2, String>> iter = group.iterator();
								Pair3<Channel2, String> best;
								if (!iter.hasNext()) {
									best = null;
								} else {
									best = iter.next();
									if (iter.hasNext()) {
										int suf = ((List) suffixPriority.getValue()).indexOf(best.second);
										do {
											Pair3<Channel2, String> nextSuf = iter.next();
											int nextIdx = ((List) suffixPriority.getValue()).indexOf(nextSuf.second);
											if (suf < nextIdx) {
												best = nextSuf;
												suf = nextIdx;
											}
										} while (iter.hasNext());
									}
								}
								if (best != null) {
									if (!ObjectUtils.areEqual(best.first, chItem)) {
										continue;
									}
								}
							}
						}
						keeperList.add(chItem);
					}
					info.value = keeperList;
				}
				// Excluded words are split on ',' and ';', lowercased and normalized, and entries
				// that normalize to null are dropped. Their 'word ' and ' word' forms are handed
				// to the filter that decides which channels remain.
				String excludedWords = AppSettings.excludedWords.getString(true);
				if (excludedWords != null) {
					Iterable<String> nameList = StringUtils.split(excludedWords, new char[]{',', ';'}, 0, 6);
					List<String> cleanedList = new ArrayList<>();
					for (String name : nameList) {
						String cleaned = (name.length() == 0 ? name : name.toLowerCase(Locale.ROOT));
						String cleaned2 = StringUtils2.normalize(cleaned);
						if (cleaned2 != null) {
							cleanedList.add(cleaned2);
						}
					}
					List<String> finalList = cleanedList;
					// If the cleaned list is empty, the stage is skipped entirely.
					if (finalList.isEmpty()) {
						finalList = null;
					}
					if (finalList != null) {
						List<String> prefixList = new ArrayList<>(IterableUtils.sizeOf(finalList, 10));
						int i = 0;
						int size = finalList.size();
						while (i < size) {
							String prefix = finalList.get(i);
							i++;
							prefixList.add(prefix + " ");
						}
						List<String> suffixes = new ArrayList<>(IterableUtils.sizeOf(finalList, 10));
						int j = 0;
						int count2 = finalList.size();
						while (j < count2) {
							String suffix = finalList.get(j);
							j++;
							suffixes.add(" " + suffix);
						}
						Iterable inputItems = (Iterable) info.value;
						info.value = SequenceOps.toList(SequenceOps.filter(new SwitchIterable(0, inputItems), new LambdaDispatcher2(prefixList, suffixes, 11)));
					}
				}
				// Stripped words are prepared the same way but remove text rather than channels.
				// For each channel the candidate filter selects, every prefix the prefix matcher
				// accepts is cut from the front and every accepted suffix from the back, with a
				// trim after each cut.
				String strippedWords = AppSettings.strippedWords.getString(true);
				if (strippedWords != null) {
					Iterable<String> nameList = StringUtils.split(strippedWords, new char[]{',', ';'}, 0, 6);
					List<String> cleanedList = new ArrayList<>();
					for (String name : nameList) {
						String cleaned = (name.length() == 0 ? name : name.toLowerCase(Locale.ROOT));
						String cleaned2 = StringUtils2.normalize(cleaned);
						if (cleaned2 != null) {
							cleanedList.add(cleaned2);
						}
					}
					List<String> finalList = cleanedList;
					if (finalList.isEmpty()) {
						finalList = null;
					}
					if (finalList != null) {
						List<String> prefixList = new ArrayList<>(IterableUtils.sizeOf(finalList, 10));
						int i = 0;
						int size = finalList.size();
						while (i < size) {
							String prefix = finalList.get(i);
							i++;
							prefixList.add(prefix + " ");
						}
						List<String> suffixes = new ArrayList<>(IterableUtils.sizeOf(finalList, 10));
						int j = 0;
						int count2 = finalList.size();
						while (j < count2) {
							String suffix = finalList.get(j);
							j++;
							suffixes.add(" " + suffix);
						}
						Iterable inputItems = (Iterable) info.value;
						FilteredIterable candidates = SequenceOps.filter(new SwitchIterable(0, inputItems), new PlayerMenuFunction(7));
						FilteredIterator it2 = new FilteredIterator(candidates);
						while (it2.hasNext()) {
							Channel2 nextItem = (Channel2) it2.next();
							// result is passed to the matchers as a holder, and the shortened name
							// is written back into it after each cut.
							ChannelInfo result = new ChannelInfo();
							result.value = nextItem.name;
							FilteredIterable prefixes = SequenceOps.filter(new SwitchIterable(0, prefixList), new DispatchingLambda(11, result));
							FilteredIterator prefixIter = new FilteredIterator(prefixes);
							while (prefixIter.hasNext()) {
								String pref = (String) prefixIter.next();
								String current = (String) result.value;
								result.value = StringUtils.trim(Strings.drop(pref.length(), current)).toString();
							}
							FilteredIterable suffixSeq = SequenceOps.filter(new SwitchIterable(0, suffixes), new SuffixMatcher(result, 0));
							FilteredIterator suffixIter = new FilteredIterator(suffixSeq);
							while (suffixIter.hasNext()) {
								String suf = (String) suffixIter.next();
								String current = (String) result.value;
								result.value = StringUtils.trim(Strings.dropLast(suf.length(), current)).toString();
							}
							// The channel is renamed only when something was cut and the remainder
							// is not empty. The field is set first, and then setName is called
							// with the new name.
							if (((CharSequence) result.value).length() > 0 && !ObjectUtils.areEqual(result.value, nextItem.name)) {
								nextItem.setName(null, nextItem.name = (String) result.value);
							}
						}
					}
				}
				if (AppSettings.cleanNames.getBoolean(true)) {
					for (Channel2 chItem : (Iterable<Channel2>) info.value) {
						String str = chItem.name;
						// Drop a "Prefix:" without digits, unless the colon sits between digits.
						int i = StringUtils.indexOf(str, ':', 0, 6);
						// The colon case is skipped when there is a digit on both sides, so '12:30
						// News' stays as it is. 'UK: BBC One' has i=2 and a prefix 'UK' with no
						// digit, and the rest 'BBC One' (7 characters) is longer than 2, so it
						// becomes the name.
						if (i > 0
							&& (!Character.isDigit(str.charAt(i - 1)) || i + 1 >= str.length() || !Character.isDigit(str.charAt(i + 1)))) {
							String foundNames = Errors.slice(0, i, str);
							int counter = 0;
							while (true) {
								if (counter >= foundNames.length()) {
									String cutString = StringUtils.trim(str.substring(i + 1)).toString();
									String processedName = null;
									if (cutString.length() > 0) {
										// The remainder must be longer than the colon's index; a
										// shorter remainder leaves the name alone.
										if (cutString.length() > i) {
											processedName = cutString;
										}
									}
									if (processedName != null) {
										str = processedName;
									}
									break;
								}
								if (Character.isDigit(foundNames.charAt(counter))) break;
								counter++;
							}
						}
						// The trimmed text after the last '|' replaces the name only when it is
						// longer than the '|' index. 'DE|ZDF HD' (index 2, rest 6 characters)
						// becomes 'ZDF HD', while 'DE | ZDF' (index 3, rest 3) is kept.
						int i2 = StringUtils.lastIndexOf(str, '|', 0, 6);
						if (i2 >= 0) {
							String cutString = StringUtils.trim(str.substring(i2 + 1)).toString();
							String processedName = null;
							if (cutString.length() > 0) {
								if (cutString.length() > i2) {
									processedName = cutString;
								}
							}
							if (processedName != null) {
								str = processedName;
							}
						}
						// Drop a trailing "[...]" without digits.
						if (StringUtils.endsWith(str, ']')) {
							int i3 = StringUtils.lastIndexOf(str, '[', 0, 6);
							// The '[' must not start the name, and the text inside the brackets
							// must be non-empty and free of digits; then only the part before '['
							// is kept. So 'Arte [FR]' loses '[FR]', but 'Arte [4K]' is left
							// unchanged.
							if (i3 > 0) {
								String foundNames = Errors.slice(i3 + 1, str.length() - 1, str);
								if (foundNames.length() > 0) {
									int counter = 0;
									while (true) {
										if (counter >= foundNames.length()) {
											String cutString = Errors.slice(0, i3, str);
											String processedName = null;
											if (cutString.length() > 0) {
												processedName = cutString;
											}
											if (processedName != null) {
												str = processedName;
											}
											break;
										}
										if (Character.isDigit(foundNames.charAt(counter))) break;
										counter++;
									}
								}
							}
						}
						// A blank result is never applied, so a name that would be cut down to
						// whitespace keeps its original text.
						if (!str.equals(chItem.name) && !StringUtils.isBlank(str)) {
							chItem.name = str;
							chItem.setName(null, str);
						}
					}
				}
				// Each distinct group named like 'A|B', 'A:B' or 'B [A]' is replaced by a group
				// titled B, and folder A is stored in its settings if no folder is set yet. '|' is
				// tested before ':', and brackets only when there is no ':'. For example, 'Sports
				// | Football' gives folder 'Sports' and group 'Football' with id 'football'.
				if (SettingsDefaults2.splitGroups.isEnabled()) {
					Map<ChannelGroup, ChannelGroup> groupMap = new LinkedHashMap<>();
					Iterable rawItems = (Iterable) info.value;
					FilteredIterable groupSeq = SequenceOps.filterNot(new SwitchIterable(0, rawItems), new GroupOfChannel());
					FilteredIterator groupIter = new FilteredIterator(groupSeq);
					Set groups;
					if (!groupIter.hasNext()) {
						groups = EmptySets.INSTANCE;
					} else {
						Object element = groupIter.next();
						if (!groupIter.hasNext()) {
							groups = Collections.singleton(element);
						} else {
							Set<Object> col = new LinkedHashSet<>();
							col.add(element);
							while (groupIter.hasNext()) {
								col.add(groupIter.next());
							}
							groups = col;
						}
					}
					for (ChannelGroup group : (Set<ChannelGroup>) groups) {
						List<String> parts;
						String groupName = group.name;
						if (StringUtils.contains(groupName, '|')) {
							Iterable<String> splited = StringUtils.split(groupName, new char[]{'|'}, 2, 2);
							parts = new ArrayList<>(IterableUtils.sizeOf(splited, 10));
							for (String s : splited) {
								parts.add(StringUtils.trim(s).toString());
							}
						} else if (!StringUtils.contains(groupName, ':')) {
							if (StringUtils.endsWith(groupName, ']') && StringUtils.indexOf(groupName, '[', 0, 6) > 0) {
								// The closing ']' is dropped and the rest is split at '[' and then
								// reversed, so 'Movies [DE]' yields folder 'DE' and title
								// 'Movies'.
								Iterable<String> splited = StringUtils.split(Strings.dropLast(1, groupName), new char[]{'['}, 2, 2);
								List<String> groupParts = new ArrayList<>(IterableUtils.sizeOf(splited, 10));
								for (String s : splited) {
									groupParts.add(StringUtils.trim(s).toString());
								}
								parts = CollectionUtils.reversed(groupParts);
							} else {
								parts = null;
							}
						} else {
							Iterable<String> splited = StringUtils.split(groupName, new char[]{':'}, 2, 2);
							parts = new ArrayList<>(IterableUtils.sizeOf(splited, 10));
							for (String s : splited) {
								parts.add(StringUtils.trim(s).toString());
							}
						}
						if (parts != null) {
							// Only a split into exactly two non-empty parts is used.
							boolean valid = parts.size() == 2;
							if (valid) {
								for (String part : parts) {
									if (part.length() <= 0) {
										valid = false;
										break;
									}
								}
							}
							if (!valid) {
								parts = null;
							}
							if (parts != null) {
								String name = parts.get(0);
								String title = parts.get(1);
								String uniqName = (title.length() == 0) ? title : title.toLowerCase(Locale.ROOT);
								// The new group keeps the old group's type. The mapping from old
								// to new group is then used to repoint every channel whose group
								// was split.
								ChannelGroup newGroup = new ChannelGroup(group.type, uniqName, title);
								groupMap.put(group, newGroup);
								ChannelCache store = AppState2.groupSettings;
								GroupSettings groupSettings = store.getOrLoadGroup(newGroup);
								// An existing folder is never overwritten, and the store is
								// flushed only when a folder is set here.
								if (groupSettings.folder == null) {
									groupSettings.folder = name;
									store.flushFast();
								}
							}
						}
					}
					if (!groupMap.isEmpty()) {
						for (Channel2 chItem : (Iterable<Channel2>) info.value) {
							ChannelGroup group = groupMap.get(chItem.group);
							if (group != null) {
								chItem.group = group;
							}
						}
					}
				}

				channels = (List<Channel2>) info.value;
			}

			boolean isEmpty = channels.isEmpty();
			Function1<String, Unit> listener = this.statusListener;
			// On success, every channel is stamped with the account id, which run() later uses to
			// merge results and to filter the restored backup. Non-remote providers also get a
			// ReplayTask, posted after a delay from Delays.random.
			if (!isEmpty) {
				if (listener != null) {
					listener.invoke(settings.name + "" + channels.size());
				}
				if (!(settings.provider instanceof RemoteItemProvider)) {
					Clock.postDelayed((long) Delays.random(2, 1000.0), new ReplayTask(settings, channels, this, 10));
				}
				for (Channel2 chItem : channels) {
					chItem.providerId = settings.id;
				}
				return channels;
			}
			// An empty result is reported to the listener, followed by the site name when the
			// provider has one.
			if (listener != null) {
				listener.invoke(settings.name + "");
			}
			String provName = settings.provider.getSiteName();
			if (provName != null) {
				Function1<String, Unit> siteListener = this.statusListener;
				if (siteListener != null) {
					siteListener.invoke(settings.name + "" + provName);
				}
			}
		}
		return empty;
	}

	/**
	 * Creates one progress entry for each account that has none and adds it to the registry's
	 * sources. Without a registry it does nothing, so statusByProvider stays empty and progress
	 * updates are skipped.
	 */
	public final void registerProviderStatus(List<Account2> providers) {
		EpgState state = this.statusRegistry;
		if (state != null) {
			for (Account2 provSetts : providers) {
				Integer id = provSetts.id;
				ConcurrentHashMap<Integer, EpgProgress> statuses = this.statusByProvider;
				if (statuses.get(id) == null) {
					EpgProgress progress = new EpgProgress(provSetts.name, SourceKind.PROVIDER, 0);
					state.sources.add(progress);
					statuses.putIfAbsent(id, progress);
				}
			}
		}
	}

	@Override
	public final void run() {
		try {
			List<Channel2> channels = EmptyLists.INSTANCE;
			this.runCount++;
			// The selective path is taken only when LoadState bit 2 is set and bit 0x10 is clear;
			// otherwise run() goes straight to the full reload below.
			if ((LoadState.flags & 2) == 2 && (LoadState.flags & 0x10) != 16) {
				// Decide between a full reload and refreshing a single due provider.
				boolean reloadAll = false;
				// A full reload is chosen only when updates are not held back and the network
				// requirement is met. It then happens for a single-provider task, on the periodic
				// foreground run, or whenever any visible account is live.
				if (!AppFlags.restricted || !SettingsDefaults2.restrictUpdates.isEnabled() || UpdateGuard.isBlocked()) {
					if (!SettingsDefaults2.requireNetwork.isEnabled() || AppGlobals.isNetworkAvailable()) {
						if (this.singleProvider != null) {
							reloadAll = true;
						} else if (!this.background && (LoadState.flags & 4) == 4 && this.runCount % this.refreshEvery == this.refreshEvery - 1) {
							this.refreshEvery = (int) (this.refreshEvery * 1.4);
							reloadAll = true;
						} else {
							for (Account2 provSetts : AccountManager.visibleAccounts) {
								if (provSetts.provider.isLive()) {
									reloadAll = true;
									break;
								}
							}
						}
					}
				}

				// Without a full reload, the same two conditions end the run early; otherwise one
				// account that is due gets a single refresh.
				if (!reloadAll) {
					if (AppFlags.restricted && SettingsDefaults2.restrictUpdates.isEnabled() && !UpdateGuard.isBlocked()) {
						return;
					}
					if (SettingsDefaults2.requireNetwork.isEnabled()) {
						if (!AppGlobals.isNetworkAvailable()) {
							return;
						}
					}

					ArrayList<Account2> providers = this.activeProviders();
					ArrayList<Pair3<Account2, Integer>> candidates = new ArrayList<>();
					for (Account2 provSetts : providers) {
						Pair3<Account2, Integer> candidate = null;
						// Accounts that update themselves are never scheduled here. The interval,
						// in seconds, comes from a positive custom extra in extended mode, else
						// from the provider's getMaxThreads when that is positive, else from the
						// global setting.
						if (!provSetts.canSelfUpdate()) {
							Integer providerUpdateInterval = null;
							if (App.appContext.isExtendedMode()) {
								String custom = provSetts.extras.get("");
								if (custom != null) {
									providerUpdateInterval = NumberParser.toIntOrNull(10, custom);
									if (providerUpdateInterval != null && providerUpdateInterval.intValue() <= 0) {
										providerUpdateInterval = null;
									}
								}
								if (providerUpdateInterval == null) {
									int maxThreads = provSetts.provider.getMaxThreads();
									providerUpdateInterval = maxThreads > 0 ? Integer.valueOf(maxThreads) : null;
								}
							} else {
								int maxThreads = provSetts.provider.getMaxThreads();
								providerUpdateInterval = maxThreads > 0 ? Integer.valueOf(maxThreads) : null;
							}

							boolean hasInterval = true;
							if (providerUpdateInterval == null) {
								// A file account without its own interval is never scheduled.
								if (provSetts.isFileAccount()) {
									hasInterval = false;
								} else {
									Settings2<String> intervalSetting = AppSettings.updateInterval;
									int minutes = (int) intervalSetting.getLong(true);
									// A non-positive minute value, or one that is not a preset
									// outside extended mode, falls back to the setting's default,
									// or to 20 if that does not parse. 20 minutes gives 1200
									// seconds.
									if (minutes <= 0 || !AppSettings.presetIntervals.contains(minutes) && !App.appContext.isExtendedMode()) {
										String fallback = intervalSetting.getDefaultValue();
										Integer parsed;
										if (fallback != null && (parsed = NumberParser.toIntOrNull(10, fallback)) != null) {
											minutes = parsed;
										} else {
											minutes = 20;
										}
									}
									providerUpdateInterval = minutes * 60;
								}
							}

							if (hasInterval) {
								int interval = providerUpdateInterval;
								Pair3<Integer, Long> lastRun = null;
								for (Pair3<Integer, Long> entry : lastRunTimes) {
									if (entry.first.intValue() == provSetts.id) {
										lastRun = entry;
										break;
									}
								}
								// The later of this account's last single refresh and the last
								// full apply counts as its last run. With a 1200-second interval,
								// the account is due once 1,200,000 ms have passed since then.
								long updateTime = Math.max(lastRun != null ? lastRun.second.longValue() : 0L, this.nextApplyTime);
								if (StringUtils2.secondsToMillis(interval) + updateTime < System.currentTimeMillis() + Clock.offset) {
									candidate = new Pair3<>(provSetts, interval);
								}
							}
						}
						if (candidate != null) {
							candidates.add(candidate);
						}
					}
					// One due account is picked at random; the others wait for a later run.
					Pair3<Account2, Integer> foundCand = !candidates.isEmpty()
							? (Pair3<Account2, Integer>) CollectionUtils.elementAt(RandomSource.DEFAULT.nextInt(candidates.size()), candidates)
							: null;
					if (foundCand != null) {
						Account2 checkedProvSetts = foundCand.first;
						// Any previous entry for the account is removed before the new time is
						// added, which keeps one entry per account. The refresh itself runs later,
						// through the PlayerFunction posted to Clock.
						ArrayList<Pair3<Integer, Long>> staleEntries = new ArrayList<>();
						for (Pair3<Integer, Long> entry : lastRunTimes) {
							if (entry.first.intValue() == checkedProvSetts.id) {
								staleEntries.add(entry);
							}
						}
						lastRunTimes.removeAll(CollectionUtils.toSet(staleEntries));
						Integer providerId = checkedProvSetts.id;
						Long now = System.currentTimeMillis() + Clock.offset;
						lastRunTimes.add(new Pair3<>(providerId, now));
						Clock.post(new PlayerFunction(checkedProvSetts, 1));
						return;
					}
					return;
				}
			}

			// Bit 0x10 is cleared, and a change event is sent only when it was set.
			int clearedFlags = LoadState.flags & ~0x10;
			if (clearedFlags != LoadState.flags) {
				LoadState.flags = clearedFlags;
				PlaybackListeners.notifyEvent(new ChangeEvent(0));
			}

			// The setting is parsed as a long; a missing or non-numeric value gives 0.
			String storedInterval = AppSettings.getString("100");
			long parsedInterval;
			if (storedInterval != null) {
				try {
					parsedInterval = Long.parseLong(storedInterval);
				} catch (NumberFormatException e) {
					parsedInterval = 0L;
				}
			} else {
				parsedInterval = 0L;
			}
			this.refreshInterval = parsedInterval;
			System.currentTimeMillis();
			// Only a foreground task with autoSync on, the channel cache enabled and accounts
			// loaded restores cached channels before loading, so the store has content while the
			// accounts load.
			if (!this.background && this.autoSync && AppSettings.channelCache.getBoolean(true)) {
				if (AccountManager.isLoaded()) {
					Semaphore lock = applyLock;
					Settings2<String> startScreen = AppSettings.startScreen;
					if (!ObjectUtils.areEqual(startScreen.getString(true), "") && !ObjectUtils.areEqual(startScreen.getString(true), "radio") && AppCache.current.get() != null) {
						// Restore the last watched channel first so it is available right away.
						CacheRecord stored = AppCache.current.get();
						if (stored != null) {
							CacheBlob snapshot = stored.payload instanceof CacheBlob ? (CacheBlob) stored.payload : null;
							if (snapshot != null) {
								byte[] lastChannel = snapshot.bytes;
								if (lastChannel != null) {
									// An empty byte array is treated the same as no data. The
									// first byte read is a format version, which is passed to
									// EntryCodec.decode.
									if (lastChannel.length == 0) {
										lastChannel = null;
									}
									if (lastChannel != null) {
										ByteReader reader = ByteReader.of(lastChannel);
										try {
											ItemUnpacker unpacker = new ItemUnpacker(reader);
											byte version = reader.readByte();
											Channel2 lastItem = EntryCodec.decode(unpacker, new LinkedHashMap<>(), version);
											boolean knownProvider = false;
											for (Account2 provSetts : AccountManager.visibleAccounts) {
												if (provSetts.id == lastItem.providerId) {
													knownProvider = true;
													break;
												}
											}
											// The channel is applied only if its account is still
											// visible and applyLock is free right away; a busy
											// lock skips the restore instead of waiting.
											if (knownProvider) {
												if (lock.tryAcquire()) {
													try {
														AppState2.channelStore.updateChannels(Collections.singletonList(lastItem), true);
														ServiceFlags.set(4, true);
														ServiceFlags.set(2, true);
													} finally {
														lock.release();
													}
												}
											}
										} catch (Throwable e) {
											try {
												throw e;
											} finally {
												Closeables.closeFinally(reader, e);
											}
										}
										reader.close();
									}
								}
							}
						}
					}

					Iterable<Account2> accounts = AccountManager.visibleAccounts;
					ArrayList<Integer> accountIds = new ArrayList<>(IterableUtils.sizeOf(accounts, 10));
					for (Account2 provSetts : accounts) {
						accountIds.add(Integer.valueOf(provSetts.id));
					}
					Set<Integer> currAccNumbers = CollectionUtils.toSet(accountIds);
					ChannelBackup backup = ChannelBackup.instance;
					ChannelBackup.entries = new HashMap<>();
					ArrayList<Channel2> channelEntries = new ArrayList<>();
					String backupKey = backup.key;
					SyncCache.read(new MovieJsonParser(backup, channelEntries, 1), backupKey);
					ArrayList<Channel2> restored = new ArrayList<>();
					int size = channelEntries.size();
					int index = 0;
					while (index < size) {
						Channel2 chItem = channelEntries.get(index);
						index++;
						int chAccNumber = chItem.providerId;
						// A backup channel is kept when its account is still visible or its
						// account id is 0; channels of removed accounts are dropped.
						if (chAccNumber != 0 && !currAccNumbers.contains(chAccNumber)) {
							continue;
						}
						restored.add(chItem);
					}
					if (!restored.isEmpty()) {
						Semaphore restoreLock = applyLock;
						// As with the last channel, a busy lock skips this restore. ChannelGroups
						// is reset after the store changes.
						if (restoreLock.tryAcquire()) {
							try {
								AppState2.channelStore.updateChannels(restored, true);
								ServiceFlags.set(4, true);
								ServiceFlags.set(2, true);
								ChannelGroups.reset();
							} finally {
								applyLock.release();
							}
						}
					}
				}
			}

			ArrayList<Account2> allProviders = this.activeProviders();
			// Account names are announced to the listener five per message.
			ArrayList chunks = CollectionUtils.chunked(allProviders, 5);
			int chunkCount = chunks.size();
			int chunkIndex = 0;
			while (chunkIndex < chunkCount) {
				List chainProvs = (List) chunks.get(chunkIndex);
				chunkIndex++;
				Function1<String, Unit> listener = this.statusListener;
				if (listener != null) {
					listener.invoke("" + CollectionUtils.joinToString(chainProvs, null, null, null, new ProviderNameFormatter(1), 31) + "");
				}
			}

			SparseIntArray initPvMap;
			// With a listener, a per-account count of the channels already in the store is
			// captured before loading. It is posted together with the listener once the new
			// channels have been applied.
			if (this.statusListener != null) {
				initPvMap = new SparseIntArray();
				AppState2.channelStore.forEachChannel(null, new SparseIntHolder(initPvMap, 1));
			} else {
				initPvMap = null;
			}

			if (!allProviders.isEmpty()) {
				Account2 singleProv = this.singleProvider;
				if (singleProv == null) {
					ArrayList<Account2> providers = this.activeProviders();
					this.registerProviderStatus(providers);
					// Providers on the same host are loaded one after another.
					ArrayList<Pair3<String, List<Account2>>> hostGroups = new ArrayList<>();
					// The host is the text between '://' and the next '/', with any ':port'
					// removed. Accounts on the same host share a batch, in first-seen order, and
					// an account without a host gets a batch of its own.
					for (Account2 provSet2 : providers) {
						String url = provSet2.url;
						String afterScheme;
						String hostPort;
						String host;
						if (url != null && (afterScheme = StringUtils.substringAfter(url, "://", url)) != null && (hostPort = StringUtils.substringBefore(afterScheme, "/")) != null) {
							host = StringUtils.substringBefore(hostPort, ":");
						} else {
							host = null;
						}
						if (host == null) {
							List<Account2> single = kotlin.collections.CollectionsKt.mutableListOf(new Account2[]{provSet2});
							hostGroups.add(new Pair3<>(null, single));
							continue;
						}
						Pair3<String, List<Account2>> matchedPref = null;
						for (Pair3<String, List<Account2>> pair : hostGroups) {
							if (ObjectUtils.areEqual(pair.first, host)) {
								matchedPref = pair;
								break;
							}
						}
						if (matchedPref == null) {
							List<Account2> single = kotlin.collections.CollectionsKt.mutableListOf(new Account2[]{provSet2});
							hostGroups.add(new Pair3<>(host, single));
						} else {
							matchedPref.second.add(provSet2);
						}
					}
					ArrayList<List<Account2>> provSettsList = new ArrayList<>(IterableUtils.sizeOf(hostGroups, 10));
					for (Pair3<String, List<Account2>> pair : hostGroups) {
						provSettsList.add(pair.second);
					}
					// The results go into a synchronized list because the batch workers, up to
					// three at once, add to it concurrently.
					SynchronizedArrayList<Pair3<Integer, List<Channel2>>> holder = new SynchronizedArrayList<>();
					SwitchIterable batches = new SwitchIterable(0, provSettsList);
					BatchLoader loader = new BatchLoader(this, holder);
					int parallelism = Math.min(3, provSettsList.size());
					AppState2.runParallel(batches, loader, parallelism);
					int capacity = MapCapacity.capacity(IterableUtils.sizeOf(holder, 10));
					Map<Object, Object> resultMap = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
					Iterator loaderResults = holder.iterator();
					while (loaderResults.hasNext()) {
						Pair3 pair = (Pair3) loaderResults.next();
						resultMap.put(pair.first, pair.second);
					}
					// Results are put back into the order of the providers list, so the merged
					// list follows account order whichever batch finished first. Accounts without
					// a result are skipped.
					ArrayList<Channel2> initAllLst = new ArrayList<>(1000);
					for (Account2 provSetts : providers) {
						List<Channel2> providerItems = (List<Channel2>) resultMap.get(provSetts.id);
						if (providerItems != null) {
							initAllLst.addAll(providerItems);
						}
					}
					channels = initAllLst;
				} else {
					// For a single-provider task, the store's existing channels are sorted and
					// grouped by account id, and the chosen account's entry is replaced by its
					// fresh load. Everything is then merged in visible-account order, which drops
					// accounts that are no longer visible. When the refresh returns null or no
					// list, that account's entry becomes the empty list.
					Iterable<Channel2> storedItems = (Iterable<Channel2>) CollectionUtils.sortedWith(
							(Iterable) ChannelRepository.collectChannels(AppState2.channelStore, null, false, true, false, false, 51),
							new SortKeyComparator(4));
					Map<Integer, List<Channel2>> byProvider = new LinkedHashMap<>();
					for (Channel2 chItem : storedItems) {
						Integer providerId = chItem.providerId;
						List<Channel2> providerItems = byProvider.get(providerId);
						if (providerItems == null) {
							providerItems = new ArrayList<>();
							byProvider.put(providerId, providerItems);
						}
						providerItems.add(chItem);
					}
					Map<Integer, List<Channel2>> typePv = new LinkedHashMap<>(byProvider);
					this.registerProviderStatus(Collections.singletonList(singleProv));
					Integer singleId = singleProv.id;
					Pair3<Integer, List<Channel2>> newResult = this.refreshProvider(singleProv);
					if (newResult != null) {
						List<Channel2> fresh = newResult.second;
						if (fresh != null) {
							channels = fresh;
						}
					}
					typePv.put(singleId, channels);
					ArrayList<Channel2> merged = new ArrayList<>();
					channels = merged;
					for (Account2 provSetts : AccountManager.visibleAccounts) {
						List<Channel2> pv = typePv.get(provSetts.id);
						if (pv != null) {
							merged.addAll(pv);
						}
					}
				}
			}

			// When nothing was loaded, the 256 service flag is set and autoSync is turned off.
			// Only a background task then applies the empty list, sets the 4 flag from every
			// account's enabled state and clears LoadState bit 2.
			if (channels.isEmpty()) {
				ServiceFlags.set(256, true);
				if (this.background) {
					AppState2.channelStore.updateChannels(channels, false);
					boolean allReused = true;
					for (Account2 provSetts : AccountManager.visibleAccounts) {
						if (!provSetts.enabled) {
							allReused = false;
							break;
						}
					}
					ServiceFlags.set(4, allReused);
					int cleared = LoadState.flags & ~2;
					if (cleared != LoadState.flags) {
						LoadState.flags = cleared;
						PlaybackListeners.notifyEvent(new ChangeEvent(0));
					}
				}
				this.autoSync = false;
				return;
			}

			Semaphore lock = applyLock;
			// A foreground task gives up when another apply holds the lock, while a background
			// task reports this and blocks until the lock is free.
			if (!lock.tryAcquire()) {
				if (!this.background) {
					return;
				}
				Function1<String, Unit> listener = this.statusListener;
				if (listener != null) {
					listener.invoke("db busy, waiting to apply data..");
				}
				lock.acquire();
			}

			try {
				Function1<String, Unit> listener = this.statusListener;
				if (listener != null) {
					listener.invoke("");
				}
				AppState2.channelStore.updateChannels(channels, false);
				// LoadState bit 4 is set only when every visible account has enabled true, and
				// cleared otherwise. A change event is sent only when the bit changes.
				boolean allReused = true;
				for (Account2 provSetts : AccountManager.visibleAccounts) {
					if (!provSetts.enabled) {
						allReused = false;
						break;
					}
				}
				int newFlags;
				if (allReused) {
					newFlags = LoadState.flags | 4;
				} else {
					newFlags = LoadState.flags & ~4;
				}
				if (newFlags != LoadState.flags) {
					LoadState.flags = newFlags;
					PlaybackListeners.notifyEvent(new ChangeEvent(0));
				}
				ServiceFlags.set(2, true);
				ServiceFlags.set(256, false);
			} finally {
				applyLock.release();
			}

			Function1<String, Unit> countListener = this.statusListener;
			if (countListener != null && initPvMap != null) {
				Clock.post(new ClosureTask(initPvMap, countListener, 25));
			}

			// After applying, the channels are handed to the backup asynchronously. nextApplyTime
			// is then stamped so that no single refresh is due right away, and which event is sent
			// depends on autoSync.
			ChannelBackup backup = ChannelBackup.instance;
			ClosureTask backupTask = new ClosureTask(backup, channels, 3);
			Clock.post(new ChannelRunnable(3, backupTask));
			this.nextApplyTime = System.currentTimeMillis() + Clock.offset;
			if (this.autoSync) {
				PlaybackListeners.notifyEvent(new ZeroBase(25));
			} else {
				PlaybackListeners.notifyEvent(new PlayerMenuFunction(8));
			}

			Integer delay = 10000;
			CleanupTask cleanup = new CleanupTask(3);
			AppState2.schedule(delay, cleanup);
			Clock.postDelayed(Integer.valueOf(100).longValue(), new ConfigValueSupplier(7));
			ChannelGroups.reset();
			Function1<String, Unit> finishListener = this.statusListener;
			if (finishListener != null) {
				finishListener.invoke("\ud83c\udfc1 finished");
			}

			// autoSync is turned off, so if this task runs again it skips the cache restore.
			this.autoSync = false;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	// Rethrows any throwable, checked ones included, without wrapping it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is unchecked, and T is inferred as RuntimeException at the call site, so
		// checked throwables pass through without a throws clause on run(). The return type lets
		// callers write throw.
		throw (T) thrown;
	}
}
