package unnamed;

/** The owner a MediaRouterOptHolder posts to on the main looper. */
public interface MediaRouterOptOwner {
}
