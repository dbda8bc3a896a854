/*
 * Applies the choice of a stream for a chapter. When persist is set, it records the chosen stream
 * under each of the chapter's keys in a map capped at 300 entries and saves that map as JSON. It
 * then binds the stream to the chapter, resolves a URL and posts a StartPlaybackTask to the main
 * handler. The activity reaches that task only through a WeakReference.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import studio.daldefen.ottnavigator.VodPlayActivity;
import studio.daldefen.ottnavigator.VodPlayPresenter;

public final class ChannelLoadTask implements Function0 {
    public final ChapterNode chapter;
    public final boolean persist;
    public final MediaStream stream;
    public final VodPlayPresenter presenter;
    public final long delayMs;

    public ChannelLoadTask(boolean shouldPersist, ChapterNode targetChapter, MediaStream stream, VodPlayPresenter presenter, long delayMs) {
        this.persist = shouldPersist;
        this.chapter = targetChapter;
        this.stream = stream;
        this.presenter = presenter;
        this.delayMs = delayMs;
    }

    @Override
    public final Object invoke() {
        if (persist) {
            PreferredStreams lock = PreferredStreams.INSTANCE;
            // Each key returned for the chapter gets the same stream identifier.
            Iterable<String> keys = PreferredStreams.keysFor(this.chapter);
            String temp;
            // Locking on the shared singleton keeps load, edit and serialization together, so
            // writers in this block cannot interleave.
            synchronized (lock) {
                LinkedHashMap<String, String> bestStreamMap = PreferredStreams.load();
                for (String t : keys) {
                    // Removing the key before putting it back moves it to the end of the
                    // LinkedHashMap's insertion order, so recently chosen keys are evicted last.
                    bestStreamMap.remove(t);
                    String streamUrl = stream.id;
                    // Uses the stream URL when the stream has no id.
                    if (streamUrl == null) streamUrl = stream.url;
                    bestStreamMap.put(t, streamUrl);
                }
                // Keep at most 300 entries, dropping the oldest first
                while (bestStreamMap.size() > 300) bestStreamMap.remove(CollectionUtils.first((Iterable) bestStreamMap.keySet()));
                temp = (new JSONObject(bestStreamMap)).toString();
            }
            // The setting is written outside the lock, from the JSON string built inside it.
            SettingsDefaults2.bestStreams.set(temp);
        }
        // The stream-bound chapter supplies the URL, and the task receives both it and the
        // original chapter.
        ChapterNode targetChapter2 = StreamUtils2.withStream(chapter, stream);

        String url = TreeIndex.getUrl(targetChapter2);

        VodPlayActivity vodPlayActivity = this.presenter.activity;
        WeakReference weakVodPlayActivity = new WeakReference(vodPlayActivity);
        final long postDelay = -1;
        StartPlaybackTask loader = new StartPlaybackTask(weakVodPlayActivity, this.presenter, this.chapter, url, this.stream, this.delayMs, targetChapter2);
        // postDelay is -1, so this branch is taken and the task is posted with no delay.
        if (postDelay <= 0) {
            ((Handler) Clock.mainHandler.getValue()).post(loader);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(loader, postDelay);
        }
        return Unit.INSTANCE;
    }
}
