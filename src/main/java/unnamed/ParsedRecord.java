package unnamed;

/**
 * One element of a JSON array read by key (CallbackTask3 13, BackgroundTask 14): the fields are
 * read into it by SwitchFunction2 9, whose reader is lost in this copy, so it holds none here.
 */
public final class ParsedRecord {
}
