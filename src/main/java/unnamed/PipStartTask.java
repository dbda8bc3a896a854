/*
 * A main-thread task posted by PipController.startPlayback. It builds and shows the PiP player if
 * the layer is not already visible. It then points the controller's and BrowseFragment's weak
 * channel references at the channel and logs a "start" analytics event. It hands the player a
 * PipCodecCheckLambda as its source and stores the channel id under setting "136". Any exception
 * is logged, not thrown.
 */
package unnamed;

import java.lang.ref.WeakReference;

import unnamed.AppState;

public final class PipStartTask implements Runnable {
    public final PipController controller;
    public final Channel2 channel;

    public PipStartTask(Channel2 channel, PipController controller) {
        this.controller = controller;
        this.channel = channel;
    }

    @Override
    public final void run() {
        try {
            PipController.setupPlayer(this.controller);
            ScreenState.reset();
            this.controller.channelRef = new WeakReference<>(this.channel);
            studio.daldefen.ottnavigator.BrowseFragment.previousChannel = new WeakReference<>(this.channel);
            Analytics.logEvent(StringTable.decodeString(3), StringCipher.decode(4), "start");
            RetryingPlayer retryingPlayer0 = this.controller.player;
            if(retryingPlayer0 != null) {
                retryingPlayer0.setSource(new PipCodecCheckLambda(this.channel, this.controller));
            }
            // PipController.hide clears this same key to an empty string.
            AppSettings.put("136", this.channel.id);
        }
        catch(Exception e) {
            Logger5 lazy0 = Clock.mainHandler;
            Clock.logError(e, null);
        }
    }
}
