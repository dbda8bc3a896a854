package unnamed;

/**
 * A field name to look for in a text, kept encoded with an optional second name
 * (DispatchingAction2 kind 13 turns them into " name=" patterns).
 */
public final class FieldPattern {
    public final String type;
    public final String alt;

    public FieldPattern(String type, String alt) {
        this.type = type;
        this.alt = alt;
    }
}
