package unnamed;

/** A pending piece of work (an image request on a view, ViewDisposable) that can be released. */
public interface Disposable {
    void dispose();
}
