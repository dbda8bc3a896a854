package unnamed;

/** A channel handed on to a lazily computed value (ObfuscatedTask kind 28). */
public final class Channel2Holder {
    public final Channel2 channel;

    public Channel2Holder(Channel2 channel) {
        this.channel = channel;
    }
}
