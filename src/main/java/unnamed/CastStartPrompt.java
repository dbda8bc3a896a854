/*
 * Runnable that shows a single send-to-TV confirmation message while its playback controller is
 * still starting. It does nothing if a cast prompt has already been flagged as shown, or if the
 * controller is not the one DeviceRegistry currently records as playing. CastManager.notified is
 * the shared flag: once set here, later runs skip the prompt for as long as it stays true.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.DeviceRegistry;
import studio.daldefen.ottnavigator.integration.cast.PlaybackController;
import studio.daldefen.ottnavigator.integration.cast.PlaybackState;
import studio.daldefen.ottnavigator.integration.cast.Renderer;

public final class CastStartPrompt implements Runnable {
    public final PlaybackController owner;

    public CastStartPrompt(PlaybackController pc){
        this.owner = pc;
    }

    @Override
    public final void run() {
        try {
            // Both checks read shared static state when the task runs, so a prompt queued earlier
            // is dropped if playback has moved on or a prompt was already shown.
            if (this.owner.state == PlaybackState.Starting && !CastManager.notified) {

                List<Renderer> list = DeviceRegistry.devices;
                if (ObjectUtils.areEqual(DeviceRegistry.playback, this.owner)) {
                    // The flag is set before the message is shown, so a second queued run already
                    // finds it true.
                    CastManager.notified = true;
                    WeakReference weakReference = CastManager.callbackRef;
                    Activity activity = null;
                    Reference activityRef = CastManager.activityRef;
                    // Without a stored activity reference the message is still requested, with a
                    // null activity.
                    if (activityRef != null) {
                        activity = (Activity) activityRef.get();
                    }
                    CastManager.showMessage(activity, App.instance.getString(R.string.send_to_tv_confirm), true);
                }
            }
        } catch (Exception e) {
            Logger5 logger = Clock.LOGGER;
            // A failure is reported rather than thrown, so it never escapes into the thread
            // running this task.
            Clock.report(e, null);
        }
    }
}
