package unnamed;

public final class SpecProvider implements Provider3 {
    /**
     * Returns the static pipeline held by ChannelRequest instead of building a new one.
     */
    public final Pipeline get() {
        return ChannelRequest.pipeline;
    }
}
