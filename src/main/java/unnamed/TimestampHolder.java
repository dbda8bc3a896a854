/*
 * Mutable holder for one long value that callers read and overwrite.
 */
package unnamed;

public final class TimestampHolder {
    public long value;
}
