package unnamed;

/** Holds the consumer a FlagApplyTask hands its flag to. */
public class FlagConsumerHolder {
    public FlagConsumer consumer;
}
