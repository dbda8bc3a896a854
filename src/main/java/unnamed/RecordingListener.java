package unnamed;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.recording.PlayerRegistry;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingStore;

/**
 * Runs on every reload of the recordings while players are registered (PlayerRegistry): a player
 * whose channel is no longer being recorded is let go and, still on that channel, starts its
 * stream again the way it did when the recording began. With no player left the listener removes
 * itself.
 */
public final class RecordingListener implements Function0 {
    public final int kind;

    public RecordingListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        LinkedHashMap<String, WeakReference<PlayerActivity>> left = new LinkedHashMap<>();
        for (Map.Entry<String, ? extends WeakReference<PlayerActivity>> entry : PlayerRegistry.activityRefs.entrySet()) {
            String channelId = entry.getKey();
            PlayerActivity activity = entry.getValue().get();
            if (activity == null) {
                continue;
            }
            Recording active = RecordingStore.findActive(channelId);
            if (active != null && active.state == Recording.State.RECORDING) {
                left.put(channelId, entry.getValue());
                continue;
            }
            Clock.post(() -> {
                PlayerState state = activity.playerState;
                if (!activity.isFinishing() && state.isActive() && ObjectUtils.areEqual(state.channel.id, channelId)) {
                    PlayerActivity.startStreamWithDefaults(activity, 0, state.archive, state.channel, state.bread, 0, 0L, false, 112);
                }
                return Unit.INSTANCE;
            });
        }
        PlayerRegistry.activityRefs = left.isEmpty() ? EmptyMaps.INSTANCE : left;
        if (left.isEmpty()) {
            RecordingStore.reloadCallbacks.remove(PlayerRegistry.listener);
        }
        return Unit.INSTANCE;
    }
}
