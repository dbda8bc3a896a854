/*
 * Keeps a weak reference to each player activity, keyed by channel id, and the first registration
 * into an empty map hooks listener into RecordingStore.reloadCallbacks. Each call builds a new map
 * and then swaps it in, so readers of activityRefs get a whole map and never one being changed.
 */
package studio.daldefen.ottnavigator.recording;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.PlayerActivity;

import unnamed.Channel2;
import unnamed.EmptyMaps;
import unnamed.RecordingListener;

public final class PlayerRegistry {
    /**
     * Weak references let an activity that has closed be collected even while it is still listed
     * here.
     */
    public static volatile Map<String, ? extends WeakReference<PlayerActivity>> activityRefs = EmptyMaps.INSTANCE;
    public static final RecordingListener listener = new RecordingListener(11);

    public static final void register(final Channel2 channel, final PlayerActivity activity) {
        if (activityRefs.isEmpty()) {
            RecordingStore.reloadCallbacks.add(listener);
        }
        final Map<String, ? extends WeakReference<PlayerActivity>> existing = activityRefs;
        final String channelId = channel.id;
        final WeakReference<PlayerActivity> activityRef = new WeakReference<>(activity);
        Map combined;
        if (existing.isEmpty()) {
            combined = Collections.singletonMap(channelId, activityRef);
        } else {
            // Later entries go into a LinkedHashMap copy that keeps the order they were added in,
            // and a channel id already present has its reference replaced.
            final Map mutableMap = new LinkedHashMap<>(existing);
            mutableMap.put(channelId, activityRef);
            combined = mutableMap;
        }
        activityRefs = combined;
    }
}
