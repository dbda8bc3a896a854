package unnamed;

/** Takes a boolean flag. */
public interface FlagConsumer {
    void accept(boolean flag);
}
