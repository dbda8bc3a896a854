package unnamed;

/** The first line of an HTTP-style message (StatusLine for responses): read, written and checked. */
public interface StartLine {
    boolean isSuccessful();

    String toStatusLine();

    void parse(String line);

    String getVersion();
}
