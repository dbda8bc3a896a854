package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.Unit;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Small lambdas on one object, chosen by kind:
 * 0 the first step of the stores' start (DispatchTask2 kind 0, built in AppStd.onCreate); its body
 *   is lost in this copy and, like the other lost tasks the start runs, it does nothing, so that
 *   the start does not fail (the kind number is chosen here);
 * 2 the key of a URI playlist's catalogue client (its account's token);
 * 6 the backup menu's "everything" row: the backup starts with every part chosen, as the apply
 *   row starts it with the chosen parts (TaskDispatcher4 kind 2);
 * 11 the cache directory of an image read from a buffer (the context's cache directory, made when
 *   missing);
 * 12 ten seconds after a VOD import, its cache key leaves SnapshotCache.writing (counted once per
 *   import when it starts);
 * 19 the rate limiter's condition for a programme fetch: whether the fetch of that channel is
 *   still pending;
 * 23 the auto-stop warning's "keep watching" row: the play time starts again (and the warnings
 *   with it), the other row stops the player (ActivityTask3 kind 0);
 * 28 the playback error's retry row: the channel reloads.
 * Other kinds have lost their bodies: they throw.
 */
public final class PageTask implements Function0 {
    public final int kind;
    public final Object target;

    public PageTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 2:
                return ((UriPlaylistSource) this.target).account.token;
            case 6: {
                BackupMenu menu = (BackupMenu) this.target;
                new TaskDispatcher4(menu, new KeyOptions(false, 16), 2).invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                File dir = ((Context) this.target).getCacheDir();
                dir.mkdirs();
                return dir;
            }
            case 12: {
                String key = ((VodImporter) this.target).getCacheKey();
                synchronized (SnapshotCache.writing) {
                    Integer count = SnapshotCache.writing.get(key);
                    if (count == null || count.intValue() <= 1) {
                        SnapshotCache.writing.remove(key);
                    } else {
                        SnapshotCache.writing.put(key, count.intValue() - 1);
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                String channelName = (String) this.target;
                synchronized (PageFetchScheduler.cacheLock) {
                    return PageFetchScheduler.pendingFetches.containsKey(channelName);
                }
            }
            case 23: {
                PlayerActivity activity = ((PlaybackTimerTask) this.target).activity;
                activity.playbackStartTime = System.currentTimeMillis() + Clock.offset;
                activity.warned10 = false;
                activity.warned5 = false;
                activity.warned1 = false;
                return Unit.INSTANCE;
            }
            case 28:
                PlaybackErrorHandler.postReload((PlaybackErrorHandler) this.target, null, null, 3);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
