package unnamed;

/**
 * A request pipeline handed out by the Provider3 entries of the app's configuration.
 */
public interface Pipeline {
}
