package unnamed;

/**
 * The player's quick actions as ActionHandler.performAction runs them, by ordinal: toggle the
 * channel's favourite mark, reload the stream in the same player, start the stream again with its
 * defaults, cast, record, and the player's H command.
 */
public enum PlayerQuickAction {
    FAVORITE,
    RELOAD,
    RESTART,
    CAST,
    RECORD,
    COMMAND_H
}
