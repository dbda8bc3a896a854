/*
 * Concrete subclass of ContainerBase that adds nothing of its own.
 */
package unnamed;

public class BaseContainer extends ContainerBase {}
