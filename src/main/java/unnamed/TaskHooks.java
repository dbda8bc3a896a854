package unnamed;

/**
 * Runs before a scheduled task of a renamed playlist (TaskLambda kind 1, from UrlInputHandler).
 * What it prepares is lost in this copy.
 */
public final class TaskHooks {
   private TaskHooks() {
   }

   public static void prepare() {
      throw new IllegalStateException("TaskHooks.prepare is lost in this copy");
   }
}
