package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The queued request to give a playlist entry (known by its url) a new name, then run onDone
 * (UrlInputHandler; TaskWrapper kind 0 runs it). The request itself is lost in this copy.
 */
public final class TaskRequest implements Function0 {
    public final String url;
    public final String name;
    public final Function0 onDone;
    public final int kind;

    public TaskRequest(String url, String name, Function0 onDone, int kind) {
        this.url = url;
        this.name = name;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("TaskRequest kind " + this.kind + " (renaming a playlist entry) is lost in this copy");
    }
}
