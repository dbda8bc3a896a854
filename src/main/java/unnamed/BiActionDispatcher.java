/*
 * Implements a two-argument callback whose behaviour is selected by kind, with payload holding the
 * captured value that each branch needs. Kind 0 writes a codec preference to a batch of channels
 * and invalidates the shared channel cache. Kind 1 starts playback of a track for a repository
 * channel, and kind 2 writes one integer attribute to JSON. Kind 3 fetches a window of programs
 * from a portal session, and any other kind is a filter on ids against a set. Kinds 0 to 2 return
 * Unit, kind 3 returns a list or null, and the filter returns a Boolean; any throwable escaping a
 * branch is rethrown unchanged.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.util.JsonWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.Bread;

public final class BiActionDispatcher implements Function22 {

    /**
     * Selects the branch in invoke; values 0 to 3 have their own case and anything else goes to
     * the id filter.
     */
    public final int kind;
    /**
     * Captured context whose type depends on kind: a ValueHolder, an ActivityHolder, a key String,
     * an Importer or a HashSet of ids.
     */
    public final Object payload;

    public BiActionDispatcher(int param, Object param2){
        this.kind = param;
        this.payload = param2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        try {
            switch (kind){
                case 0: {
                    ValueHolder holder = (ValueHolder) payload;
                    Collection channels = (Collection) first;
                    Collection previous = (Collection) second;
                    for (Channel2 channel : (Collection<Channel2>) channels) {
                        Channel prefs = channel.getEpgProgram();
                        prefs.getClass();
                        Object codec = holder.value;
                        // 0 is stored as no value
                        if (((Number) codec).intValue() == 0) {
                            codec = null;
                        }
                        prefs.put((Integer) codec, "codec");
                        Unit unit = Unit.INSTANCE;
                        AppState2.INSTANCE.getClass();
                        ChannelCache cache = AppState2.channelCache;
                        cache.getClass();
                        Logger5 logger = Clock.logger;
                        // The snapshot is cleared for every channel in the loop, while
                        // scheduleIfDue leaves it to the throttle whether anything is scheduled at
                        // that moment.
                        cache.snapshot = null;
                        cache.slowThrottle.scheduleIfDue();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ActivityHolder holder = (ActivityHolder) payload;
                    MediaTrack2 mediaTrack2 = (MediaTrack2) first;
                    Channel2 current = (Channel2) second;
                    AppState2.INSTANCE.getClass();
                    // The channel is looked up in the shared repository by the track's
                    // info.separator; if none is found the branch does nothing and still returns
                    // Unit.
                    Channel2 channel = ChannelRepository.getChannel(AppState2.repository, mediaTrack2.info.separator);
                    if (channel != null) {
                        ChannelGroup group = channel.group;
                        // The breadcrumb takes the group name when the channel has a group,
                        // otherwise null, followed by the channel name.
                        Bread bread = new Bread(group != null ? group.name : null, channel.name);
                        Activity activity = holder.activity;
                        // Inside the player activity the overlay is reset and the stream is
                        // started in place; from any other activity PlayerStarter.open launches
                        // playback instead.
                        if (activity instanceof PlayerActivity) {
                            PlayerActivity activity2 = (PlayerActivity) activity;
                            int i = PlayerActivity.DEFAULT_MODE;
                            PlayerActivity.resetOverlayState(activity2, true);
                            PlayerActivity.startStreamWithDefaults((PlayerActivity) holder.activity, 1, mediaTrack2, channel, bread, 0, 0L, false, 112);
                        } else {
                            PlayerStarter.open(activity, 1, channel, mediaTrack2, bread, 0L, null, false, false, 992);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    String key = (String) payload;
                    Channel prefs = (Channel) first;
                    JsonWriter jsonWriter = (JsonWriter) second;
                    // Only present attributes are written, so a missing key leaves the JSON
                    // untouched; a stored value that is not an Integer fails the cast.
                    Object value = prefs.attributes.get(key);
                    if (value != null) {
                        jsonWriter.name(key).value((Integer) value);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    Importer importer = (Importer) payload;
                    Channel2 channel = (Channel2) first;
                    long longValue = ((Long) second).longValue();
                    Logger5 c2 = Clock.logger;
                    long currentTimeMillis = System.currentTimeMillis() + Clock.offset;
                    // A non-positive end time means none was given, so the end is derived from the
                    // current clock, which is system time plus Clock.offset.
                    if (longValue <= 0) {
                        longValue = DispatchingAction.offsetBy(1, currentTimeMillis);
                    }
                    // The window starts at the later of the channel's expiry and two units of
                    // StringUtils2.toMillis before the end; an empty or inverted window skips the
                    // fetch.
                    long from = Math.max(channel.getExpiryMillis(), longValue - StringUtils2.toMillis(2));
                    try {
                        if (from < longValue) {
                            Logger5 logger = Clock.logger;
                            PortalSession session = (PortalSession) importer.portalSession.getValue();
                            ArrayList list = PortalPrograms.fetch(session, channel, from, longValue);
                            // An empty result is treated like a failure: the branch returns null
                            // rather than an empty list.
                            if (!list.isEmpty()) {
                                return list;
                            }
                        }
                    } catch (Exception e) {
                        Logger5 logger2 = Clock.logger;
                        // Fetch errors are logged and swallowed, so callers see null both for no
                        // data and for failure.
                        Clock.logException(e, null);
                    }
                    return null;
                }
                default: {
                    HashSet hashSet = (HashSet) payload;
                    Long id = (Long) first;
                    // A null id fails here with a NullPointerException before the set lookup.
                    id.getClass();
                    ItemDetails details = (ItemDetails) second;
                    // Returns true only for ids not already in the set; the set is only read here,
                    // not changed.
                    return !hashSet.contains(id);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
