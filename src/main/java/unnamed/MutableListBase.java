package unnamed;

import java.util.AbstractList;

/** The base of the protobuf-lite repeated-field lists: changes are refused once the list is frozen. */
public abstract class MutableListBase extends AbstractList implements ProtobufList {
    public boolean mutable = true;

    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void makeImmutable() {
        this.mutable = false;
    }

    public final boolean isModifiable() {
        return this.mutable;
    }
}
