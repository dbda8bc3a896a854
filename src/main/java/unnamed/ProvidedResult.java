package unnamed;

/** What a ResultProvider2 player hands out; its members are lost in this copy (nothing reads them). */
public interface ProvidedResult {
}
