package unnamed;

/** A channel item of the channel editor whose name and group are re-applied (DeferredAction3 kind 1); its content is lost in this copy. */
public final class Amount {
}
