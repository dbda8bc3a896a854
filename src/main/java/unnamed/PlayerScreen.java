package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

/** The player screen that dialogs open over: its activity and the dispatcher that hears their commands. */
public final class PlayerScreen {
    public final PlayerActivity activity;
    public CommandDispatcher dispatcher;

    public PlayerScreen(PlayerActivity activity, CommandDispatcher dispatcher) {
        this.activity = activity;
        this.dispatcher = dispatcher;
    }
}
