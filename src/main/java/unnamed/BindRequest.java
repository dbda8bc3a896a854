package unnamed;

/** A request to bind a service host to the given target (MultiActionFunction kind 12). */
public final class BindRequest {
    public final Object target;

    public BindRequest(Object target) {
        this.target = target;
    }
}
