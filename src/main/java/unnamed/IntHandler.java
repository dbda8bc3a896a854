package unnamed;

/** Takes one int (Dispatcher runs it with its argument); what the value means is lost in this copy. */
public interface IntHandler {
    void handle(int value);
}
