package unnamed;

/** What a BaseRenderer draws on. */
public interface RenderTarget {
}
