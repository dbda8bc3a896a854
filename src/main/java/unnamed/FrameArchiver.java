/*
 * Captures small JPEG thumbnails of the playing video into a per-profile directory and finds them
 * again by programme timestamp. scheduleCapture checks the player, the position and the surface,
 * sets the capturing flag and starts a background HandlerThread that runs captureFrame.
 * captureFrame asks PixelCopy for a 320-pixel-wide bitmap and passes the result to a
 * FrameCopyListener. onFrameCopied keeps only frames whose brightness varies enough and saves them
 * through saveFrame; failed copies and flat frames are counted per timestamp instead. getStore
 * builds the FrameStore lazily, reset drops it along with the counts, and resolveFramePath returns
 * stored paths while refreshing their access times.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.os.SystemClock;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class FrameArchiver {

    public static final FrameArchiver INSTANCE = new FrameArchiver();

    /**
     * Volatile so the unlocked read in getStore sees a store that another thread has fully
     * published.
     */
    public static volatile FrameStore store;
    /**
     * Per-timestamp outcome: 3 after a failed copy, otherwise a running count of flat frames.
     * Every access synchronizes on this map.
     */
    public static final HashMap<Long, Integer> timestamps = new HashMap<>();
    /**
     * Allows only one capture at a time; scheduleCapture returns at once while it is set.
     */
    public static volatile boolean capturing;

    public static final void scheduleCapture(PlayerState state, ChannelSnapshot owner, EpgProgram program,
                                             long timestampMilli, String path) {
        PlayerActivity activity = state.activity;
        if (capturing || activity.isFinishing()) return;
        // Drops requests from a snapshot that is no longer the player state's: the programme changed.
        if (state.snapshot != owner) return;
        AbstractPlayer player = activity.getPlayer();
        if (player == null || player.getState() != PlayStatus.Ready ||
                player.isLoading()) return;
        // A player with a source must be fully loaded before a capture is attempted.
        if (state.hasSource() && !state.isFullyLoaded()) return;

        // Position inside the programme. Live playback uses corrected wall-clock time minus the
        // programme start, while other playback adds the player position to state.offset.
        long seekMilli = state.isLive() ? (System.currentTimeMillis() + Clock.offset - program.startTime)
                : (state.offset + player.getPosition());
        // Skips the first 3 minutes and the last minute. For a 60-minute programme (3600000 ms),
        // only positions from 180000 to 3540000 ms are captured.
        if (seekMilli < 180000L ||
                seekMilli > (program.endTime - program.startTime) - 60000L) return;
        SurfaceView surfaceView = player.surfaceView;
        // PixelCopy needs a surface that is attached, visible, nonzero in size and valid; each
        // check below returns early otherwise.
        SurfaceView sv = !surfaceView.isAttachedToWindow() || surfaceView.getVisibility() != View.VISIBLE
                ? null : surfaceView;
        if (sv == null) return;

        int capturedWidth = sv.getWidth();
        int capturedHeight = sv.getHeight();
        if (capturedWidth <= 0 || capturedHeight <= 0) return;
        if (!sv.getHolder().getSurface().isValid()) return;

        // Set only after every check has passed, so a rejected request never blocks a later one.
        capturing = true;

        // Each capture gets its own background thread. It is quit here on failure, and on the
        // success path the listener receives it.
        final HandlerThread thread = new HandlerThread("archive-frame", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        final Handler handler = new Handler(thread.getLooper());

        handler.post(() -> captureFrame(sv, capturedHeight, capturedWidth, timestampMilli, path, handler, thread));
    }

    public static void captureFrame(SurfaceView surfaceView, int viewHeight, int viewWidth,
                                    long timestampMilli, String expectedPath, Handler handler,
                                    HandlerThread thread) {
        // Frames are captured 320 pixels wide, keeping the view's aspect ratio
        int captureHeight = kotlin.ranges.RangesKt.coerceIn((int) (viewHeight * 320L / viewWidth), 120, 240);
        // The start time goes to the listener so the copy can be timed.
        long started = SystemClock.elapsedRealtimeNanos();
        Bitmap bitmap = null;
        try {
            // For a 1920x1080 view the height is 1080*320/1920 = 180. A portrait 1080x1920 view
            // gives 568, which is clamped to 240, so the bitmap is always 320 pixels wide and 120
            // to 240 pixels high.
            bitmap = Bitmap.createBitmap(320, captureHeight, Bitmap.Config.ARGB_8888);
            // The copy runs asynchronously, and its result is delivered on the handler, which
            // means on the archive thread.
            PixelCopy.request(surfaceView, bitmap,
                    new FrameCopyListener(bitmap, timestampMilli, expectedPath, started, thread), handler);
        } catch (Exception processed) {
            // On failure the bitmap is released, the flag is cleared and the thread is stopped, so
            // the next scheduleCapture can run.
            if (bitmap != null) bitmap.recycle();
            capturing = false;
            thread.quitSafely();
        }
    }

    public final void onFrameCopied(int copyResult, Bitmap bitmap, long timestampMilli) {
        // A result of 0 is PixelCopy.SUCCESS. Any other result stores 3 for the timestamp and
        // saves nothing.
        if (copyResult != 0) {
            synchronized (timestamps) {
                timestamps.put(timestampMilli, 3);
            }
            return;
        }
        int pixelWidth = bitmap.getWidth();
        int pixelHeight = bitmap.getHeight();
        int[] pixels = new int[pixelWidth * pixelHeight];
        bitmap.getPixels(pixels, 0, pixelWidth, 0, 0, pixelWidth, pixelHeight);

        int sampleCount = 0;
        if (pixelWidth > 0 && pixelHeight > 0) {
            // Sample the luminance on a 16x9 grid; a frame is kept only if enough samples differ from the average
            int[] lumaSamples = new int[144];
            int sum = 0;
            int countX = 16;
            int countY = 9;
            for (int y = 0; y < 9; y++) {
                for (int x = 0; x < 16; x++) {
                    // Takes the centre of each grid cell. For a 320x180 bitmap, x=0 gives 320/32 =
                    // 10 and x=15 gives 31*320/32 = 310, while y=0 gives 10 and y=8 gives
                    // 17*180/18 = 170.
                    int px = ((x * 2 + 1) * pixelWidth) / (countX * 2);
                    int py = ((y * 2 + 1) * pixelHeight) / (countY * 2);
                    int color = pixels[(py * pixelWidth) + px];
                    // The weights 77, 150 and 29 add up to 256, so the shift by 8 yields 0 to 255,
                    // roughly 0.30R + 0.59G + 0.11B. White 0xFFFFFF gives 255*256 >> 8 = 255.
                    int luminance = (((color & 0x0000FF) * 29) + (77 * ((color >> 16) & 0xFF)) + (150 * ((color >> 8) & 0xFF))) >> 8;
                    lumaSamples[y * 16 + x] = luminance;
                    sum += luminance;
                }
            }
            int average = sum / 144;
            int deviant = 0;
            for (int i = 0; i < 144; i++) {
                int luma = lumaSamples[i];
                // A sample counts only if it lies more than 18 away from the average, in either
                // direction.
                if (luma - average > 18 || (average - luma) > 18) ++deviant;
            }
            // At least 9 of the 144 samples must deviate. Uniform frames, such as a black screen,
            // fall through to the counter below.
            if (deviant >= 9) {
                getStore().clear();
                boolean saved = saveFrame(timestampMilli, bitmap);
                if (saved) {
                    // The tiles are refreshed only when a file was actually written.
                    ArchiveTiles.instance.scheduleRefresh();
                }
                return;
            }
        }

        synchronized (timestamps) {
            Integer existing = timestamps.get(timestampMilli);
            if (existing != null) sampleCount = existing;
            // A first flat frame stores 1; later ones add 1 to the existing value, including a 3
            // left by a failed copy.
            timestamps.put(timestampMilli, sampleCount + 1);
        }
    }

    public final boolean saveFrame(long timestampMilli, Bitmap bitmap) {
        FrameStore frameStore = getStore();
        frameStore.clear();
        frameStore.clear();

        frameStore.directory.mkdirs();
        // The JPEG is written to a ".tmp" file and then renamed, so the final name never holds a
        // partly written image.
        File temp = new File(frameStore.directory, FrameStore.fileName(timestampMilli) + ".tmp");

        boolean stored;
        try {
            FileOutputStream output = new FileOutputStream(temp);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
            } catch (Throwable alt) {
                try {
                    throw alt;
                } catch (Throwable inner) {
                    // If compress throws, the stream is closed with the original error attached as
                    // suppressed, and that error is rethrown.
                    Closeables.closeSuppressed(output, alt);
                    throw inner;
                }
            }
            output.close();
            // An empty file counts as a failure, and so does a failed rename.
            stored = temp.length() > 0L && temp.renameTo(frameStore.fileFor(timestampMilli));
        } catch (Exception ignored) {
            temp.delete();
            return false;
        } catch (Throwable error) {
            temp.delete();
            throw error;
        }
        if (!stored) {
            temp.delete();
            return false;
        }
        temp.delete();
        // The same clock value is used for the file's modified time and for the access map, so the
        // two agree.
        long lastModified = ((Number) frameStore.clock.invoke()).longValue();
        frameStore.fileFor(timestampMilli).setLastModified(lastModified);
        List removed;
        synchronized (frameStore.lock) {
            HashMap accessTimes = frameStore.timestamps;
            // Without an access map the file is kept and no eviction runs.
            if (accessTimes == null) {
                return true;
            }
            accessTimes.put(timestampMilli, lastModified);
            // The keys beyond the store's capacity are removed from the map under the lock. Their
            // files are deleted after the lock is released, so the lock is held only while the map
            // is updated.
            Iterable overflow = (Iterable) FrameStore.overflowKeys(accessTimes, frameStore.capacity);
            for (Number number : (Iterable<Number>) overflow) {
                accessTimes.remove(number.longValue());
            }
            removed = (List) overflow;
        }

        for (Number removedTimestamp : (List<Number>) removed) {
            frameStore.fileFor(removedTimestamp.longValue()).delete();
        }
        return true;
    }

    public final void reset() {
        // Uses the same monitor as getStore, so the next getStore builds a new store, for the
        // profile active at that time.
        synchronized (this) {
            store = null;
        }
        synchronized (timestamps) {
            timestamps.clear();
        }
    }

    public final String resolveFramePath(Playlist playlist, int programIndex) {
        // A path known to the playlist takes precedence over stored frames.
        String path = playlist.getPath(programIndex);
        if (path != null) return path;
        long timestampMilli = playlist.getTimestamp(programIndex);
        FrameStore frameStore = getStore();
        boolean refresh;
        long now = ((Number) frameStore.clock.invoke()).longValue();
        synchronized (frameStore.lock) {
            HashMap<Long, Long> map = frameStore.timestamps;
            // Returns null when there is no access map or the timestamp has no stored frame.
            if (map == null) return null;
            Long accessed = map.get(timestampMilli);
            if (accessed == null) return null;
            // The access time is refreshed at most once per 86400000 ms (24 hours). An entry
            // accessed at T only returns its path until T plus 24 hours; the first call after that
            // records now and posts an ArchiveFrameTask.
            refresh = (now - accessed.longValue()) >= 86400000L;
            if (refresh) {
                map.put(timestampMilli, now);
            }
        }
        if (refresh) {
            Clock.post(new ArchiveFrameTask(frameStore, timestampMilli));
        }
        // The path is built from the timestamp; this code does not check that the file exists.
        return frameStore.fileFor(timestampMilli).getAbsolutePath();
    }

    public final FrameStore getStore() {
        FrameStore frameStore = store;
        if (frameStore != null) return frameStore;
        // Double-checked creation: the store is read again under the lock so only one instance is
        // built and scheduled.
        synchronized (this) {
            FrameStore createdStore = store;
            if (createdStore != null) return createdStore;
            File root = new File(App.context.getNoBackupFilesDir(), "archive_frames");
            // Frames are kept in archive_frames/<active profile id> under the no-backup files
            // directory.
            FrameStore createdStore2 = new FrameStore(new File(root, String.valueOf(ProfileManager.activeProfile.id)));
            store = createdStore2;
            // A cleanup action is scheduled once for each newly created store.
            Clock.schedule(1L, new ArchiveCleanupAction(3, createdStore2));
            return createdStore2;
        }
    }
}
