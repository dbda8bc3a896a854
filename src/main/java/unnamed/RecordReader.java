package unnamed;

/** The reading side IteratorCodec.readFrom is handed; its members are lost in this copy. */
public abstract class RecordReader {
}
