/*
 * Abstract Guava AbstractFuture subclass that adds no members of its own.
 */
package unnamed;

public abstract class ProtoBaseMessage extends com.google.common.util.concurrent.AbstractFuture {
}
