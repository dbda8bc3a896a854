package unnamed;

/**
 * The scheme parameters a post-quantum public key (KeyBlock: 32-byte seed, then the rest) belongs
 * to. Which scheme and which of its sets are lost in this copy; KeyBlock only passes it on.
 */
public final class KeyContext {
}
