package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Kind 8: the playback timer's answer to a change of the programme on air (TaskDispatcher4 kind 6
 * hands the new programme): the player's HUD is redrawn with it, on the main thread.
 */
public final class OnDone implements Function1 {
    public final int kind;
    public final Object owner;

    public OnDone(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind != 8) {
            throw new IllegalStateException("kind " + this.kind);
        }
        final PlayerActivity activity = ((PlaybackTimerTask) this.owner).activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.hud != null) {
                    activity.hud.update();
                }
            }
        });
        return Unit.INSTANCE;
    }
}
