package unnamed;

/**
 * How outside links are opened. useInternalBrowser: in the program's own web view instead of
 * another app; a TV is taken to have no browser app, so it is set there. What the lost original
 * read for this is not in this copy.
 */
public final class LinkOpening {
    public final boolean useInternalBrowser;

    public LinkOpening(boolean useInternalBrowser) {
        this.useInternalBrowser = useInternalBrowser;
    }
}
