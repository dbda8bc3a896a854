package unnamed;

/**
 * A store that CallbackBatcher's no-argument constructor makes and nothing reads; what it held is
 * lost in this copy, so it has no members.
 */
public final class IdStore {
}
