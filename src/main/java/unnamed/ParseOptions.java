package unnamed;

/** Options of a JSON read (SwitchFunctionAlt kind 12 hands them to IndexedReaderAction); nothing in this copy makes them. */
public final class ParseOptions {
}
