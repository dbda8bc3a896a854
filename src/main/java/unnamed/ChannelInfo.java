package unnamed;

/** A mutable slot a lambda fills in for the code that made it (a result, a best entry, a lazily set value). */
public final class ChannelInfo<T> {
    public T value;
}
