package unnamed;

/**
 * The argument of ActionDispatcher4's kind-15 constructor, which keeps nothing of it. No caller
 * makes one and nothing else of it is in this copy, so it has no members.
 */
public final class SourceConfig {
}
