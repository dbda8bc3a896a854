package unnamed;

/** Closing with a pending error and stream helpers (see Closeables). */
public class IoUtils extends Closeables {
    protected IoUtils() {
    }
}
