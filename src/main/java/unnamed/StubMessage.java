/*
 * Implements MessageDescriptorStub with methods that each throw NullPointerException via throw
 * null.
 */
package unnamed;

public final class StubMessage implements MessageDescriptorStub {
    @Override
    public final boolean isEnabled() {
        throw null;
    }

    @Override
    public final int getPriority() {
        throw null;
    }

    @Override
    public final MessageDescriptor getInfo() {
        throw null;
    }
}
