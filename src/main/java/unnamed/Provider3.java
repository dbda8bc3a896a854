package unnamed;

/**
 * One entry of the app configuration's items (DefaultHandlers.handlers): yields its pipeline.
 */
public interface Provider3 {
    Pipeline get();
}
