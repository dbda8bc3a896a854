package unnamed;

/** Base of action lambdas: the number of arguments the action takes. */
public abstract class BaseAction {
    public final int arity;

    protected BaseAction(int arity) {
        this.arity = arity;
    }
}
