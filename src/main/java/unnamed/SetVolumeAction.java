/*
 * Sets a UPnP renderer's master volume as a deferred Function0. invoke looks up the renderer's
 * rendering-control service and its SetVolume action. It sends InstanceID "0", Channel "Master"
 * and the stored volume as a string, then notifies DeviceRegistry. When the service or the action
 * is missing, nothing is sent and no notification is made. An IOException is logged, and the
 * registry is still notified. Every path returns Unit.
 */
package unnamed;

import kotlin.Unit;

import java.io.IOException;

import studio.daldefen.ottnavigator.integration.cast.DeviceRegistry;
import studio.daldefen.ottnavigator.integration.cast.PlaybackController;
import studio.daldefen.ottnavigator.integration.cast.UpnpAction;
import studio.daldefen.ottnavigator.integration.cast.UpnpService;

public final class SetVolumeAction implements Function0 {
    public final PlaybackController device;
    public final int volume;

    public SetVolumeAction(PlaybackController playbackController, int volume) {
        this.device = playbackController;
        this.volume = volume;
    }

    @Override
    public final Object invoke() {
        PlaybackController playbackController = this.device;
        int volume = this.volume;
        // The rendering-control service may be absent, and the null checks below handle that by
        // returning without sending anything.
        UpnpService renderingControl = playbackController.renderer.renderingControl;
        if (renderingControl != null) {
            UpnpAction action = renderingControl.getAction("SetVolume");
            if (action != null) {
                try {
                    Pair3 instanceId = new Pair3("InstanceID", "0");
                    Pair3 channel = new Pair3("Channel", "Master");
                    // The volume travels as its decimal text; for example, 35 is sent as "35".
                    String desiredVolume = String.valueOf(volume);
                    action.request(ListUtils.hashMapOf(instanceId, channel, new Pair3("DesiredVolume", desiredVolume)), true);
                } catch (IOException e) {
                    Logger5 logger = Clock.logger;
                    Clock.logError(e, null);
                }
                // The notification runs after both a successful request and a logged failure, so
                // listeners refresh either way.
                DeviceRegistry.notifyChanged();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
