package unnamed;

/** A message kind that can be switched off and ranked: whether it is on, its priority, and its descriptor. */
public interface MessageDescriptorStub {
    boolean isEnabled();

    int getPriority();

    MessageDescriptor getInfo();
}
