package unnamed;

/** Which answer of a timed prompt is stored (SwitchAction2 kind 2): the first or the second key of its PromptState. */
public enum PromptType {
    FIRST,
    SECOND
}
