package unnamed;

/** Base of BaseContainer. */
public abstract class ContainerBase {
}
