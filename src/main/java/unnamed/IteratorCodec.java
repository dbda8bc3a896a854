/*
 * Abstract codec that writes a value through a RecordWriter and reads one back from an iterator
 * with a RecordReader.
 */
package unnamed;

import java.util.Iterator;

public abstract class IteratorCodec {
    public abstract void writeTo(Object value, RecordWriter writer);

    public abstract Object readFrom(Iterator it, RecordReader reader);
}
