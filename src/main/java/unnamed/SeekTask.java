/*
 * Deferred seek action with two uses, chosen by kind. Kind 0 sends a cast renderer a Seek action
 * through its PlaybackController; negative times are raised to zero, and DeviceRegistry.formatTime
 * formats the value. Any other kind moves a GuideDialog's program guide to the given time. It sets
 * the guide cursor, then sets lastUpdate from the time and the visible window, and finally updates
 * the time label, the selection and the list focus, in that order.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;

import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.DeviceRegistry;
import studio.daldefen.ottnavigator.integration.cast.PlaybackController;
import studio.daldefen.ottnavigator.integration.cast.Renderer;

public final class SeekTask implements Function0 {
    public final int kind;
    public final Object target;
    public final long time;

    public SeekTask(Object obj, long j, int i) {
        this.kind = i;
        this.target = obj;
        this.time = j;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PlaybackController playbackController = (PlaybackController) this.target;
                long j = this.time;
                List<Renderer> renderers = DeviceRegistry.devices;
                if (j < 0) {
                    j = 0;
                }
                // The Unit argument is sent empty, and Target carries the formatted time.
                playbackController.sendAction("Seek", new Pair3("Unit", ""), new Pair3("Target", DeviceRegistry.formatTime(j)));
                break;
            default:
                GuideDialog guideDialog = (GuideDialog) this.target;
                long j2 = this.time;
                GuideCache guideCache = guideDialog.guideState;
                GuideCache guideCache2 = null;
                if (guideCache == null) {
                    guideCache = null;
                }
                // Start half an hour before the half-hour slot containing the time.
                guideCache.updateCursor((j2 / 1800000) * 1800000 - 3600000 + 1800000);
                GuideCache guideCache3 = guideDialog.guideState;
                if (guideCache3 == null) {
                    guideCache3 = null;
                }
                long j3 = guideCache3.cursorTime;
                if (guideCache3 != null) {
                    guideCache2 = guideCache3;
                }
                // guideCache2 and guideCache3 refer to the same object here. Both bounds, the
                // cursor time and the cursor time plus offsetMinutes converted by pixelsToMillis,
                // therefore come from the same guide state.
                guideCache3.lastUpdate = MathUtils.coerceInLong(j2, j3, guideCache2.cursorTime + guideCache2.pixelsToMillis(guideCache2.offsetMinutes));
                guideDialog.updateTimeLabel();
                guideDialog.refreshSelection();
                guideDialog.focusList();
                break;
        }
        return Unit.INSTANCE;
    }
}
