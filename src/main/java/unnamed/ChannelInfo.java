package unnamed;

/** A mutable slot a lambda fills in for the code that made it (a result, a best entry, a lazily set value); serializable like kotlin's Ref.ObjectRef, as the lambdas hold it in Serializable fields. */
public final class ChannelInfo<T> implements java.io.Serializable {
    public T value;
}
