/*
 * Runs one player menu step on controller, chosen by action; some steps chain to another by
 * building a new PlayerMenuAction with a different code. Code 0 opens the brightness menu with
 * step 3 as its callback, and 3 defers step 4 through runWhenReady. Code 4, or any unknown code,
 * runs closeAction when one is set; 1 shows a DefaultThemeSpec and 2 opens the audio track menu.
 */
package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;

/**
 * One menu action for the player; action picks which one runs, and every branch returns
 * Unit.INSTANCE.
 */
public final class PlayerMenuAction implements Function0 {
    public final int action;
    public final PlayerController2 controller;

    public PlayerMenuAction(PlayerController2 playerController2, int i) {
        this.action = i;
        this.controller = playerController2;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        PlayerController2 playerController2 = this.controller;
        switch (i) {
            case 0: {
                PlayerActivity activity = playerController2.state.activity;
                // The menu is attached to the activity's topLayer, and the step-3 callback it
                // receives ends in closeAction by way of step 4.
                BrightnessOverlay.showBrightnessMenu(activity, activity.topLayer, new PlayerMenuAction(playerController2, 3));
                return Unit.INSTANCE;
            }
            case 1:
                new DefaultThemeSpec().show(playerController2.state.activity, null);
                return Unit.INSTANCE;
            case 2:
                // Opens track menu 1 with the audio title; the last argument tells whether
                // subtitles are hidden.
                playerController2.showTrackSelection(1, App.instance.getString(R.string.media_tracks_audio), playerController2.state.subtitlesHidden);
                return Unit.INSTANCE;
            case 3:
                playerController2.runWhenReady(new PlayerMenuAction(playerController2, 4));
                return Unit.INSTANCE;
            default:
                // Reached for code 4 and any code outside 0 to 3; if closeAction is null this does
                // nothing.
                Function0<Unit> callback = playerController2.closeAction;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
