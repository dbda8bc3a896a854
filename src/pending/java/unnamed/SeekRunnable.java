package unnamed;

public final class SeekRunnable implements Runnable {

    public final HandlerDispatcher owner;
    public final int trackId;
    public final long timestampUs;

    public SeekRunnable(int trackId, long timestampUs, HandlerDispatcher owner) {
        this.owner = owner;
        this.trackId = trackId;
        this.timestampUs = timestampUs;
    }

    @Override
    public final void run() {
        RendererEventListener wrapper = this.owner.listener;
        int defaultValue = Defaults.defaultValue;
        PlayerCore target = wrapper.outer.core;
        LifecycleTarget.TargetBuilder builder = target.createTarget(target.config.position);
        target.postTarget(builder, 1023, new Helpers2(this.trackId, this.timestampUs, builder));
    }
}
