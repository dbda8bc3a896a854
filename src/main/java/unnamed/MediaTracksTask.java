/*
 * Function0 whose invoke picks one of three player actions from type and always returns Unit. Type
 * 0 saves codec 1 for the current channel in AppSettings and switches the player through
 * AbstractPlayer.Factory, passing a PlaybackCallback bound to the controller. Type 1 opens track
 * selection kind 3 with the localized subtitle title and the current subtitles-hidden flag. Any
 * other type calls update(false) on the controller.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class MediaTracksTask implements Function0 {
    public final int type;
    public final PlayerController2 presenter;

    public MediaTracksTask(PlayerController2 presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        PlayerController2 presenter = this.presenter;
        switch (this.type) {
            case 0:
                AppState2.instance.getClass();
                AppSettings settings = AppState2.settings;
                PlayerState session = presenter.state;
                Channel2 channel = session.channel;
                Integer codec = 1;
                settings.getClass();
                // The codec is stored before the switch, so the saved setting already holds the
                // value that switchTo(1, ...) applies.
                AppSettings.setCodec(channel, codec);
                AbstractPlayer.Factory.switchTo(1, session, new PlaybackCallback(presenter, 0));
                unit = Unit.INSTANCE;
                break;
            case 1:
                PlayerController2 updater = presenter;
                Context context = App.appContext;
                if (context == null) {
                    context = null;
                }
                // The title comes from App.appContext, so the application context must be set
                // before this branch runs.
                updater.showTrackSelection(3, context.getString(R.string.media_tracks_sub), updater.state.subtitlesHidden);
                unit = Unit.INSTANCE;
                break;
            default:
                PlayerController2 updater2 = presenter;
                updater2.update(false);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
