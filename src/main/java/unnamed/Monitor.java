package unnamed;

/** The fourth object ExecutorFactory's provider form hands to ExecutorBundle; its members are lost. */
public interface Monitor {
}
