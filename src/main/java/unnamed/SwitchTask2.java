/*
 * Deferred task whose behavior is picked by swReserved: 0 renumbers a list of channels, 1 reports
 * whether a guide fetch for a channel is still in cooldown, 2 checks a player's stream link and
 * posts the next step to the Clock handler, and any other value sends an item built from its
 * details to a row view's listener. n, target and payload are read differently in each mode, and
 * the typed constructors fix the mode at 3 and 2.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlaybackStart;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ItemActionListener;
import studio.daldefen.ottnavigator.ui.views.ItemRowView;

public final class SwitchTask2 implements Function0 {
    public final int swReserved;
    public final int n;
    public final Object target;
    public final Object payload;

    /**
     * General constructor: the caller picks the mode and must pass a target and payload of the
     * types that mode casts to.
     */
    public SwitchTask2(int n, Object target, Object payload, int swReserved) {
        this.swReserved = swReserved;
        this.n = n;
        this.target = target;
        this.payload = payload;
    }

    public SwitchTask2(ItemRowView target, ItemDetails payload, int n) {
        this.swReserved = 3;
        this.target = target;
        this.payload = payload;
        this.n = n;
    }

    public SwitchTask2(AbstractPlayer target, int n, PlaybackStart payload) {
        this.swReserved = 2;
        this.target = target;
        this.n = n;
        this.payload = payload;
    }

    @Override public final Object invoke() {
        int swReserved = this.swReserved;
        if (swReserved == 0) {
            // Channels in the lazy list get consecutive numbers starting at n, in list order, e.g.
            // n 5 with [A, B, C] gives A 5, B 6, C 7.
            int startNum = this.n;
            final Function0 onSaved = (Function0) this.target;
            final Logger5 channelsLazy = (Logger5) this.payload;
            AppState2.INSTANCE.getClass();
            ChannelCache channelCache = AppState2.channelCache;
            Iterable channels = (Iterable) ((List) channelsLazy.getValue());
            int capacity = MapCapacity.capacityFor(IterableUtils.sizeOf(channels, 10));
            // A LinkedHashMap keeps the list order and starts with at least 16 slots.
            Map numberMap = new LinkedHashMap(capacity >= 16 ? capacity : 16);
            int counter = startNum;
            Iterator t = channels.iterator();
            while (t.hasNext()) {
                numberMap.put(t.next(), counter++);
            }
            channelCache.getClass();
            AppState2.INSTANCE.getClass();
            ChannelRepository repo = AppState2.repository;
            Iterable allChannels = (Iterable) ChannelRepository.collectChannels(repo, null, false, false, false, false, 63);
            List pairs = new ArrayList();
            // Builds a map of numbers as they stood before this pass, covering only channels that
            // had a number.
            Iterator t2 = allChannels.iterator();
            while (t2.hasNext()) { Object t2o = t2.next();
                Channel2 ch = (Channel2) t2o;
                Integer num = ch.getEpgProgram().getNumber();
                Pair3 pair = null;
                if (num != null) {
                    pair = new Pair3(num, ch);
                }
                if (pair != null) {
                    pairs.add(pair);
                }
            }
            Map currentMap = ListUtils.toMap(pairs);
            Iterator t3 = ((Map) numberMap).entrySet().iterator();
            while (t3.hasNext()) { Object t3o = t3.next();
                Map.Entry entry = (Map.Entry) t3o;
                Channel2 ch = (Channel2) entry.getKey();
                int newNumber = ((Number) entry.getValue()).intValue();
                // Each number change drops the cache snapshot and asks the slow throttle to run if
                // it is due.
                ch.getEpgProgram().setNumber(newNumber);
                Unit unit = Unit.INSTANCE;
                AppState2.INSTANCE.getClass();
                ChannelCache current = AppState2.channelCache;
                current.getClass();
                Logger5 clockLazy = Clock.lazy;
                current.snapshot = null;
                current.slowThrottle.scheduleIfDue();
                Channel2 existing = (Channel2) currentMap.get(newNumber);
                // A previous holder of the number loses it only if it still has it, e.g. with list
                // [B, A] from 1 where B once had 2, B is already 1 when A takes 2, so B keeps its
                // number.
                if (existing != null && !existing.equals(ch)
                        && Integer.valueOf(newNumber).equals(existing.getEpgProgram().getNumber())) {
                    existing.getEpgProgram().setNumber(null);
                    current.snapshot = null;
                    current.slowThrottle.scheduleIfDue();
                }
            }
            // onSaved runs once after all channels are renumbered, when one was given.
            if (onSaved != null) {
                onSaved.invoke();
            }
            return Unit.INSTANCE;
        } else if (swReserved != 1) {
            if (swReserved != 2) {
                ItemRowView itemView = (ItemRowView) this.target;
                ItemDetails details = (ItemDetails) this.payload;
                int index = this.n;
                // The listener receives the item built from the details at index n, with null as
                // its second argument.
                ItemActionListener listener = itemView.actionListener;
                AppState2.INSTANCE.getClass();
                listener.onAction(AppState2.itemBuilder.build(details, index), null);
                return Unit.INSTANCE;
            } else {
                // Here n is the epoch handed on to whichever task is posted.
                final AbstractPlayer self = (AbstractPlayer) this.target;
                int expectedEpoch = this.n;
                PlaybackStart params = (PlaybackStart) this.payload;
                long position = self.playerState.offset;
                String url = self.playerState.sourceIdFor(self.playerState.channel);
                RegexPattern linkRegex = Regexes.streamLink;
                AccountManager.INSTANCE.getClass();
                StreamProvider provider = AccountManager.providerOf(self.playerState.channel);
                String errorMsg = null;
                boolean found;
                if (url != null) {
                    RegexPattern regex = Regexes.streamLink;
                    String trimmedUrl = StringUtils.trim(url).toString();
                    // A link counts only when the trimmed URL contains a match for streamLink; a
                    // null URL never counts.
                    if (regex.nativePattern.matcher(trimmedUrl).find()) {
                        found = true;
                    } else {
                        found = false;
                    }
                } else {
                    found = false;
                }
                if (!found) {
                    String reason = provider != null ? provider.getLogo() : null;
                    if (reason != null) {
                        reason = StringUtils.trim(reason).toString();
                    }
                    String logoStr = reason;
                    // A blank or missing provider logo becomes null and appears as "none" in the
                    // report.
                    if (logoStr == null || logoStr.length() <= 0) {
                        logoStr = null;
                    }
                    String type = provider != null && provider.account != null ? provider.account.type : null;
                    if (type == null) {
                        type = "none";
                    }
                    String urlDesc;
                    // The URL is described as "null", "blank", or a quoted short form passed
                    // through StringUtils.replace for spaces and colons and cut by
                    // Strings.take(16, ...).
                    if (url == null) {
                        urlDesc = "null";
                    } else {
                        String str = url;
                        if (StringUtils.isBlank(str)) {
                            urlDesc = "blank";
                        } else {
                            String trimmed = StringUtils.trim(str).toString();
                            trimmed = StringUtils.replace(' ', trimmed, trimmed);
                            trimmed = StringUtils.replace(':', trimmed, trimmed);
                            trimmed = Strings.take(16, trimmed);
                            urlDesc = Helpers2.concat2("'", trimmed, "'");
                        }
                    }
                    String cacheKey = StringJoin.concat5(type, "/", urlDesc, "/", logoStr);
                    // The report is raised only when linkCache yields null or Boolean.TRUE for
                    // this type, URL and reason key.
                    Object logged = Regexes.linkCache.getOrPut(cacheKey, new LinkLoader());
                    if ((ObjectUtils.areEqual(logged, Boolean.TRUE) ? null : logged) == null) {
                        IllegalStateException err = new IllegalStateException(
                                StringBuilders.start(
                                        "no stream link from ", type, ": got ", urlDesc, ", reason: ").append(
                                        logoStr != null ? logoStr : "none").toString());
                        Logger5 clockLazy = Clock.lazy;
                        Clock.report(err, null);
                    }
                    // The user-facing error is the string resource, followed by ": " and the
                    // reason when there is one.
                    errorMsg = App.appContext.getString(R.string.error_stream_no_link);
                    if (logoStr != null) {
                        errorMsg = Strings2.concat3(errorMsg, ": ", logoStr);
                    }
                }
                String finalError = errorMsg;
                // delay is fixed at -1, so both branches below post at once instead of with a
                // delay.
                long delay = (long) -1;
                // Exactly one task is posted, because a missing link always sets errorMsg and a
                // found link implies a non-null URL.
                if (finalError != null) {
                    Logger5 clockLazy = Clock.lazy;
                    long delayMs = delay;
                    Runnable task = (Runnable) new DeferredPlayerOpen(expectedEpoch, self, finalError);
                    if (delayMs <= 0) {
                        ((Handler) clockLazy.getValue()).post(task);
                    } else {
                        ((Handler) clockLazy.getValue()).postDelayed(task, delayMs);
                    }
                } else if (url != null) {
                    Logger5 clockLazy = Clock.lazy;
                    long delayMs = delay;
                    Runnable task = (Runnable) new DelayedCallRunnable(
                            expectedEpoch, self, url, position, params);
                    if (delayMs <= 0) {
                        ((Handler) clockLazy.getValue()).post(task);
                    } else {
                        ((Handler) clockLazy.getValue()).postDelayed(task, delayMs);
                    }
                }
                return Unit.INSTANCE;
            }
        } else {
            final GuideCache cache = (GuideCache) this.target;
            int epoch = this.n;
            Channel2 channel = (Channel2) this.payload;
            boolean inCooldown;
            // Gives true only while the epoch is still current and the channel was fetched less
            // than 1500 ms ago by the offset clock, e.g. 1000 ms elapsed gives true and 2000 ms
            // gives false; a stale epoch or no record gives false.
            if (epoch == cache.requestCounter.get()) {
                TimestampHolder state = (TimestampHolder) cache.lastFetchTimes.get(channel.id);
                if (state != null) {
                    Logger5 clockLazy = Clock.lazy;
                    long elapsed = System.currentTimeMillis() + Clock.offset - state.value;
                    inCooldown = elapsed < (long) 1500;
                } else {
                    inCooldown = false;
                }
            } else {
                inCooldown = false;
            }
            return inCooldown;
        }
    }
}
