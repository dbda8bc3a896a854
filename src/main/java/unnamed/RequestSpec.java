package unnamed;

/**
 * The request a RequestEntry holds; its own members are lost in this copy. (The first commit's name
 * also stood for the report request, now TransformState, and for ExoPlayer's DataSpec in
 * BufferedDataLoader.)
 */
public interface RequestSpec {
}
