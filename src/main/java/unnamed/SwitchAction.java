/*
 * Callback that runs one PlayerController2 action, chosen by the id given at construction, and
 * always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class SwitchAction implements Function0 {

    public final int id;
    public final PlayerController2 updater;

    public SwitchAction(PlayerController2 player, int eventId) {
        this.id = eventId;
        this.updater = player;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        PlayerController2 ui = this.updater;
        // Ids outside 0–3 fall to update(false). Case 0 posts a new action with id 4, and that action
        // then calls update(false).
        switch (i) {
            case 3:
                ui.handleHideAction();
                break;
            case 2:
                ui.continuePlayback(null);
                break;
            case 1:
                AppState2.Companion.getClass();
                // The channel's codec setting is saved before the player switch that uses the same
                // value.
                AppSettings.setCodec(ui.state.channel, 6);
                AbstractPlayer.Factory.switchTo(6, ui.state, new SwitchLambda(16, ui));
                break;
            case 0:
                // The new action calls update(false) only when the controller runs it, not
                // straight away.
                ui.schedule(new SwitchAction(ui, 4));
                break;
            default:
                ui.update(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
