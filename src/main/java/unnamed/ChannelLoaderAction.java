/*
 * Lists the entries under a remote storage path, keeps the usable directory names, and hands the
 * result back on the main thread. invoke joins the channel path segments with '/', filters the
 * directory names, removes duplicates and sorts them. It then posts a LoadSuccessRunnable carrying
 * those names along with the listener, options and onDone. Any exception instead posts a
 * LoadErrorRunnable with that exception.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChannelLoaderAction implements Function0 {
    public final Activity activity;
    /**
     * Path segments joined with '/' to form the listed path; for example, [a, b] gives a/b.
     */
    public final List channels;
    public final Function0 onDone;
    public final UrlComponents listener;
    public final TaskDispatcher3 options;
    public final RemoteStorage source;

    public ChannelLoaderAction(RemoteStorage channelDataStore, List channels, Activity activity, UrlComponents iPlaylistLoaderListener, TaskDispatcher3 loadOptions, Function0 onDone) {
        this.source = channelDataStore;
        this.channels = channels;
        this.activity = activity;
        this.listener = iPlaylistLoaderListener;
        this.options = loadOptions;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        final List sortedNames;
        try {
            Iterable<ResourceMetadata> entries = (Iterable) this.source.listEntries(CollectionUtils.joinToString((Iterable) this.channels, "/", null, null, null, 62));
            ArrayList arrayList = new ArrayList();
            for (ResourceMetadata mediaMetadata : entries) {
                // Keeps only directories, and drops names that start with '.', '@' or '#' or end
                // with '$'; so .cache, @x, #tmp and old$ are all skipped.
                if (mediaMetadata.directory) {
                    String str = mediaMetadata.name;
                    if (!StringUtils.startsWith(str, '.') && !StringUtils.startsWith(str, '@') && !StringUtils.startsWith(str, '#') && !StringUtils.endsWith(str, '$')) {
                        arrayList.add(mediaMetadata);
                    }
                }
            }
            ArrayList arrayList2 = new ArrayList(IterableUtils.sizeOf(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(((ResourceMetadata) it.next()).name);
            }
            // Duplicates are removed before sorting with SortComparator6(1), so two entries named
            // Movies give one name.
            sortedNames = CollectionUtils.sortedWith((Iterable) CollectionUtils.distinct(arrayList2), new SortComparator6(1));
        } catch (Exception e) {
            final Exception exc = e;
            Long l3 = -1L;
            // A null activity gives a null reference here rather than a weak reference to null.
            WeakReference<Activity> weakReference2 = this.activity != null ? new WeakReference<>(this.activity) : null;
            final Activity activity2 = this.activity;
            final TaskDispatcher3 loadOptions2 = this.options;
            LoadErrorRunnable delayedRunnable2 = new LoadErrorRunnable(weakReference2, activity2, exc, loadOptions2);
            long longValue2 = l3.longValue();
            // The delay is fixed at -1, so the runnable is posted to the main handler at once, not
            // delayed.
            if (longValue2 <= 0) {
                ((Handler) Clock.mainHandler.getValue()).post(delayedRunnable2);
            } else {
                ((Handler) Clock.mainHandler.getValue()).postDelayed(delayedRunnable2, longValue2);
            }
            return Unit.INSTANCE;
        }
        Long l2 = -1L;
        WeakReference<Activity> weakReference = this.activity != null ? new WeakReference<>(this.activity) : null;
        final UrlComponents iPlaylistLoaderListener = this.listener;
        final List channels = this.channels;
        final Activity activity = this.activity;
        final TaskDispatcher3 loadOptions = this.options;
        final Function0 newOnDone = this.onDone;
        LoadSuccessRunnable delayedRunnable = new LoadSuccessRunnable(weakReference, iPlaylistLoaderListener, channels, activity, loadOptions, newOnDone, sortedNames);
        long longValue = l2.longValue();
        // The same fixed -1 delay applies, so the success runnable is posted immediately.
        if (longValue <= 0) {
            ((Handler) Clock.mainHandler.getValue()).post(delayedRunnable);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(delayedRunnable, longValue);
        }
        return Unit.INSTANCE;
    }
}
