package unnamed;

/** A row handed to SwitchFunctionAlt kind 10 (only its type is read); nothing in this copy makes one. */
public final class ListRow {
}
