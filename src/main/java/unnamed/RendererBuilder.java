package unnamed;

/** Builds the renderers of a player for one source (HLS, DASH, SmoothStreaming, plain files); cancel stops a build under way. */
public interface RendererBuilder {
    void buildRenderers(PlayerCore player);

    void cancel();
}
