/*
 * WrapperNodeBase built directly over a NodeSource, adding nothing of its own.
 */
package unnamed;

public final class SourceWrapperNode extends WrapperNodeBase {
    public SourceWrapperNode(NodeSource source) {
        super(source);
    }
}
