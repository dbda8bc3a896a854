/*
 * Runnable that passes a stored boolean to the FlagConsumer of a FlagConsumerHolder. The consumer
 * is read when run executes, not at construction, so a consumer replaced in the meantime is the
 * one that receives the flag.
 */
package unnamed;

public final class FlagApplyTask implements Runnable {
    public final FlagConsumerHolder target;
    public final boolean flag;

    public FlagApplyTask(FlagConsumerHolder target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        FlagConsumer consumer = this.target.consumer;
        int apiLevel = Defaults.apiLevel;
        consumer.accept(flag);
    }
}
