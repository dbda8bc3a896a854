package unnamed;

/**
 * A kind with two values, listed by EntryTypes; what the values stand for is lost in this copy
 * (nothing else names them).
 */
public enum EntryType {
    FIRST,
    SECOND
}
