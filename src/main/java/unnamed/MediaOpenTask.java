/*
 * Prepares a source record for playback and posts the outcome to the shared handler. It first
 * picks a stream for the source and resolves which record to play. For a record whose description
 * NetFsServers.parseNetfsUri accepts (a server id and a path), it checks that the file is still
 * listed on that server. Any problem becomes a single error message, posted to the activity
 * through ActivityRunnable2. Otherwise the playback URL is resolved and a VodLauncher carrying the
 * source, the resolution and both flags is posted.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class MediaOpenTask implements Function0 {
    public final Activity activity;
    public final boolean forceReload;
    public final TreeIndex resolver;
    public final boolean showError;
    public final ChapterNode source;

    public MediaOpenTask(ChapterNode source, TreeIndex resolver, Activity activity, boolean showError, boolean forceReload) {
        this.source = source;
        this.resolver = resolver;
        this.activity = activity;
        this.showError = showError;
        this.forceReload = forceReload;
    }

    @Override
    public final Object invoke() {
        // delay stays -1 throughout, so each runnable below is sent with post() rather than
        // postDelayed().
        Number delay = -1;
        StreamState resolution;
        String errorMessage = null;
        ChapterNode channelRecord = this.source;
        ArrayList streams = StreamUtils2.findStreams(channelRecord);
        // Without streams, the record plays as is. Otherwise the first stream that pickStreams
        // returns (null if it returns none) decides which record StreamState.next points to.
        if (streams == null) {
            resolution = new StreamState(channelRecord, channelRecord, null);
        } else {
            MediaStream selectedStream = (MediaStream) CollectionUtils.firstOrNull(StreamUtils2.pickStreams(channelRecord, streams));
            resolution = new StreamState(channelRecord, StreamUtils2.resolveStreamId(channelRecord, selectedStream), selectedStream);
        }
        ChapterNode record = resolution.next;
        String description = record.description;
        if (description != null) {
            Pair3 netfPath = NetFsServers.parseNetfsUri(description);
            if (netfPath != null) {
                int serverId = ((Number) netfPath.first).intValue();
                String path = (String) netfPath.second;
                UrlComponents server = NetFsServers.findServer(serverId);
                // An unknown server id ends with the MISSING request's message, and the file is
                // never listed.
                if (server == null) {
                    errorMessage = ActivityRequest.MISSING.message();
                } else {
                    // Splits the path at the last slash, e.g. "movies/a.mkv" gives parent "movies"
                    // and name "a.mkv"; the fallbacks passed are "" and the whole path.
                    String parentPath = StringUtils.substringBeforeLastOr('/', path, "");
                    String fileName = StringUtils.substringAfterLastOr('/', path, path);
                    try {
                        Iterable<ResourceMetadata> children = (Iterable) NetFsServers.getFileSystem(server).listEntries(parentPath);
                        boolean fileExists = false;
                        // An empty collection skips the scan and leaves fileExists false, so an
                        // empty parent directory reports the file as gone. Only a non-directory
                        // entry with exactly the same name counts as a match.
                        if (!(children instanceof Collection) || !((Collection) children).isEmpty()) {
                            Iterator<ResourceMetadata> it = children.iterator();
                            while (it.hasNext()) {
                                ResourceMetadata child = it.next();
                                if (!child.directory && Comparisons.equal(child.name, fileName)) {
                                    fileExists = true;
                                    break;
                                }
                            }
                        }
                        if (!fileExists) {
                            App context = App.appContext;
                            if (context == null) {
                                context = null;
                            }
                            String message = context.getString(R.string.media_net_file_gone);
                            errorMessage = message;
                        }
                    } catch (Exception error) {
                        // A listing failure becomes the error message (the general error text and the cause). Playback is not attempted.
                        errorMessage = new ActivityRequest(R.string.error_occurred, error).describe();
                    }
                }
            }
        }
        Activity activity = this.activity;
        // An error message short-circuits playback: only the error runnable is posted, and no URL
        // is resolved.
        if (errorMessage != null) {
            long delayMillis = delay.longValue();
            ActivityRunnable2 runnable = new ActivityRunnable2(activity, errorMessage);
            if (delayMillis <= 0L) {
                ((Handler) Clock.handler.getValue()).post(runnable);
            } else {
                ((Handler) Clock.handler.getValue()).postDelayed(runnable, delayMillis);
            }
            return Unit.INSTANCE;
        }
        TreeIndex resolver = this.resolver;
        // Throws NullPointerException when resolver is null, even though resolvePlaybackUrl is
        // called statically.
        resolver.getClass();
        String streamUrl = TreeIndex.resolvePlaybackUrl(record);
        // A record with no playback URL returns quietly, with nothing posted and no message shown.
        if (streamUrl == null) {
            return Unit.INSTANCE;
        }
        long delayMillis = delay.longValue();
        // The unresolved source is passed alongside the StreamState, so VodLauncher receives both
        // the source and the resolved record.
        VodLauncher runnable2 = new VodLauncher(streamUrl, this.showError, resolver, this.source, resolution, activity, this.forceReload);
        if (delayMillis <= 0L) {
            ((Handler) Clock.handler.getValue()).post(runnable2);
        } else {
            ((Handler) Clock.handler.getValue()).postDelayed(runnable2, delayMillis);
        }
        return Unit.INSTANCE;
    }
}
