package unnamed;

/**
 * An EventSink that can also hand out its DescriptorState.
 */
public interface DescriptorProvider extends EventSink {
    DescriptorState getDescriptor();
}
