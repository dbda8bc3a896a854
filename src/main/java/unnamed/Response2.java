package unnamed;

/** A response a ResponseSource fetches; its own members are lost in this copy. */
public interface Response2 {
}
