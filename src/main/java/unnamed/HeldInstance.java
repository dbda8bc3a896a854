package unnamed;

/**
 * The instance kept in InstanceHolder.instance.
 */
public class HeldInstance {
}
