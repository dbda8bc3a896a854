package unnamed;

/** A request to mark a VOD node as watched (TaskLambda kind 9); id is the node. */
public final class MarkRequest {
   public ChapterNode id;
}
