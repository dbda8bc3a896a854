package unnamed;

/**
 * Opens the screen for the adaptive bitrate (in kbps, read from the setting just before);
 * one of the meanings ActivityOpener had. What it opens is not known: open throws.
 */
public final class BitrateOpener {
    public int bitrate;

    public final void open() {
        throw new IllegalStateException("BitrateOpener.open");
    }
}
