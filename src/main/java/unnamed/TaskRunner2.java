/*
 * Runs one of four jobs chosen by kind, with first, second and index meaning something different
 * in each. Kind 0 clears a channel's cached guide and time entries and queues a ChannelUpdateTask.
 * Kind 1 runs a callback only for a current request, and kind 2 packs a node into a byte record
 * stored with CacheManager2. Any other kind gathers a node's session, group and items and queues a
 * RefreshTask2 on the main handler.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.List;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class TaskRunner2 implements Function0 {

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0: {
                    GuideCache guideCache = (GuideCache) first;
                    Channel2 channel = (Channel2) second;

                    guideCache.guideCache.put(channel.id, null);
                    guideCache.timeCache.put(channel.id, null);
                    long delay = -1L;
                    ChannelUpdateTask task = new ChannelUpdateTask(index, guideCache, channel);
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    Function0 callback = (Function0) first;
                    ShowDescriptionView view = (ShowDescriptionView) second;
                    if (callback != null) {
                        // index is the request number captured when the work began; if the view's
                        // counter has moved on, for example index 3 against counter 4, the
                        // callback is dropped as stale.
                        if (index == view.requestCounter.get()) {
                            callback.invoke();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    String parentName = (String) first;
                    ChapterNode node = (ChapterNode) second;
                    // index is the position of the separator: for "host/abc" with index 4, the
                    // hostname is "host" and fileHash is "abc", and the separator itself is
                    // dropped.
                    String hostname = parentName.substring(0, index);
                    String fileHash = parentName.substring(index + 1);

                    StringBuilder builder = new StringBuilder();

                    String shardDir = SnapshotCache.sharedPath(hostname).concat(SnapshotCache.hashKey(fileHash));

                    byte[] bs;
                    // The buffer is turned into bytes before try-with-resources closes it.
                    try (BufferWriter2 buffer = Buffers.create()) {
                        MessagePacker packer = new MessagePacker(buffer);
                        packer.packByte((byte) 1);
                        packer.packByte((byte) 7);
                        packer.packString(fileHash);
                        CatalogNodeCodec.writeNode(packer, node, builder, 0);
                        bs = buffer.toByteArray();
                    }

                    CacheManager2.put(shardDir, bs, null);
                    return Unit.INSTANCE;
                }
                default: {
                    ChapterNode node = (ChapterNode) first;
                    ItemController controller = (ItemController) second;

                    ContentGroup session;
                    try {
                        // Lookup failures are logged and turn into a null session, which then
                        // leaves group null and items empty.
                        session = AppState2.sourceManager.sessionFor(node);
                    } catch (Exception e) {
                        Clock.logError(e, null);
                        session = null;
                    }
                    GroupItem group = session != null ? session.groupFor(node) : null;

                    List items = EmptyList.INSTANCE;
                    if (session != null && group != null) {
                        try {
                            // items stays the empty list when either lookup is missing or this
                            // call fails.
                            items = session.itemsIn(group);
                        } catch (Exception e) {
                            Clock.logError(e, null);
                        }
                    }

                    Activity activity = controller.activity;
                    long delay = -1L;
                    // A weak reference lets the queued task run without keeping the activity from
                    // being collected.
                    WeakReference reference = activity != null ? new WeakReference<>(activity) : null;
                    RefreshTask2 task = new RefreshTask2(reference, index, controller, node, session, group, items);
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; this throw only satisfies the compiler, and the original
            // throwable, checked or not, propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public TaskRunner2(Object first, Object second, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    /**
     * Same fields as the other constructor, with index and second swapped in the parameter order.
     */
    public TaskRunner2(Object first, int index, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.index = index;
        this.second = second;
    }

    public final int index;
    public final Object first;
    public final Object second;
    public final int kind;
}
