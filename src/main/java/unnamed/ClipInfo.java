package unnamed;

/** What the clipboard offers a text entry: the text, or null when there is nothing to paste. */
public final class ClipInfo {
    public String value;
}
