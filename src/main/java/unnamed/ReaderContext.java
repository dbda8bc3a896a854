package unnamed;

/**
 * What MediaJsonHandler's Reader branch (a kind nothing in this copy builds) reads a JSON
 * document for; it is handed on to ReaderAction unread. Its members are not in this copy.
 */
public final class ReaderContext {
}
