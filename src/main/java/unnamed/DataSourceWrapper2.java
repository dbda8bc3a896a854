/*
 * Adds nothing to WritableWrapper; it only passes the BinaryWritable delegate up.
 */
package unnamed;

public final class DataSourceWrapper2 extends WritableWrapper {
    public DataSourceWrapper2(BinaryWritable delegate) {
        super(delegate);
    }
}
