/*
 * RouteKey subtype that adds nothing and passes the type and both hashes straight through.
 */
package unnamed;

public final class ValueTag extends RouteKey {
    public ValueTag(String type, int joinHashCode, int listenerHash) {
        super(type, joinHashCode, listenerHash);
    }
}
