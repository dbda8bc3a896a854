/*
 * Handles a new name typed for a playlist entry. Either a task is queued with the entry's URL and
 * the new name, or the host is finished.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class UrlInputHandler implements Function1 {
    public final PlaylistEntry entry;
    public final TaskHost host;

    public UrlInputHandler(TaskHost host, PlaylistEntry entry) {
        this.entry = entry;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        // A name that normalizes to null, or that equals the current name, counts as no change,
        // and the host is finished without a task.
        String normalized = StringUtils2.normalize((String) obj);
        if(normalized != null) {
            if (normalized.equals(this.entry.name)) {
                normalized = null;
            }
        }
        if(normalized != null) {
            String url = this.entry.url;
            ScheduledRunnable runnable = new ScheduledRunnable(this.host);
            // The TaskRequest is queued through Clock.log only while a current playlist exists.
            // Without one, the handler neither queues it nor finishes the host.
            TaskRequest taskRequest = new TaskRequest(url, normalized,  new TaskLambda(1,runnable), 1);
            if (CurrentPlaylist.playlist != null) {
                TaskWrapper wrapper = new TaskWrapper(taskRequest, 0);
                Logger5 logger = Clock.logger;
                Clock.log(new TaskWrapper(wrapper, 1));
            }
        } else {
            TaskHost host = this.host;
            host.finish();
        }
        return Unit.INSTANCE;
    }
}
