package unnamed;

/**
 * The handler a job-completion node hands the cause to (OnceCompletionHandler.handler): handle
 * gets the cause, or null for a normal completion.
 */
public interface JobCompletionHandler {
    void handle(Throwable cause);
}
