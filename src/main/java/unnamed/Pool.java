package unnamed;

/** The third object ExecutorFactory's provider form hands to ExecutorBundle; its members are lost. */
public interface Pool {
}
