package unnamed;

/**
 * A node a job tells when it completes or is cancelled (the coroutine library's job-node copy, as
 * OnceCompletionHandler extends it): onComplete gets the cause, or null for a normal completion.
 */
public abstract class CompletionNode {
    public abstract void onComplete(Throwable cause);
}
