package unnamed;

/**
 * A source known by its address, whose host UrlAction puts into the state's last part (the cast
 * integration's UrlSource, a probe answer with a label, is another class). What else it holds and
 * who makes it is lost in this copy.
 */
public final class UrlSource {
    public final String url;

    public UrlSource(String url) {
        this.url = url;
    }
}
