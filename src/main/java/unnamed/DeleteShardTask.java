package unnamed;

import java.io.File;

/** Deletes the file of a shard's previous version once readers of that version are done (the store posts it with a delay). */
public final class DeleteShardTask implements Runnable {
    public final File file;
    public final int shard;
    public final int version;

    public DeleteShardTask(File file, int shard, int version) {
        this.file = file;
        this.shard = shard;
        this.version = version;
    }

    @Override
    public final void run() {
        this.file.delete();
    }
}
