package unnamed;

import java.util.List;
import java.util.RandomAccess;

/** The list type of repeated fields of the program's protobuf-lite messages: mutable until frozen. */
public interface ProtobufList<E> extends List<E>, RandomAccess {
    /** A mutable copy with room for capacity elements. */
    ProtobufList<E> ensureCapacity(int capacity);
}
