/*
 * A single Runnable type runs many deferred jobs, chosen by type, each against the one target
 * object. The jobs include focus and refresh steps for views, a DRM session release, startup
 * housekeeping of heap dump files, serving one HTTP connection for recordings, a server accept
 * loop, a timed catalog refresh, and calls passed on to AppLovinLambdaBridge. Every Throwable from
 * a branch, checked ones included, is rethrown unchanged by sneakyThrow.
 */
package unnamed;

import kotlin.text.StringsKt;
import studio.daldefen.ottnavigator.recording.RecordingServer;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.view.View;


import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import ru.ok.tracer.heap.dumps.Heap;
import ru.ok.tracer.heap.dumps.HeapDumpFiles;
import ru.ok.tracer.heap.dumps.HeapDumpHook;
import ru.ok.tracer.heap.dumps.RjInstaller;
import ru.ok.tracer.heap.dumps.TracerFeatures;
import ru.ok.tracer.heap.dumps.exceptions.ShrinkDumpWorker;

import studio.daldefen.ottnavigator.recording.RecordingService;
import studio.daldefen.ottnavigator.ui.views.CollapsingColumn;
import studio.daldefen.ottnavigator.ui.views.ScrollingTextView;

public final class SwitchRunnable implements Runnable {
    /**
     * 0 to 24 name explicit branches, and any other value takes the default branch. target must
     * fit that branch's cast, or a ClassCastException escapes through sneakyThrow.
     */
    public final int type;
    public final Object target;

    public SwitchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            switch (this.type) {
                case 0: {
                    ChannelHost panel = (ChannelHost) this.target;
                    // Selects the first row before taking focus, so the list gets focus at its
                    // top.
                    panel.listView.setSelection(0);
                    panel.listView.requestFocus();
                    return;
                }
                case 1:
                    CollapsingColumn.runPending((CollapsingColumn) this.target);
                    return;
                case 2:
                    ComponentDialog.callSuperOnBackPressed((ComponentDialog) this.target);
                    return;
                case 3:
                    // ExoPlayer's pre-acquired DRM session reference: its public release() does this
                    // release at once when, as here, it runs on the playback thread.
                    ((com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference) this.target).release();
                    return;
                case 4:
                    androidx.emoji2.text.EmojiCompatBridge.createMetadata(this.target);
                    return;
                case 5: {
                    Context context = (Context) this.target;
                    FileLogger fileLogger = FileLogger.INSTANCE;
                    // Stores the context here because the code below reads it back from
                    // FileDeleter2.context.
                    FileDeleter2.context = context;
                    File dumpDir = HeapDumpFiles.dumpDirectory(context);
                    Heap.configs().get(TracerFeatures.heapDumps);
                    // Removes leftover temporary files from a dump that never finished.
                    FileDeleter2.deleteFile(FileUtils.child(dumpDir, "dump-tmp.hprof"));
                    FileDeleter2.deleteFile(FileUtils.child(dumpDir, "dump-tmp-meta.json"));
                    RjInstaller.install(new HeapDumpHook());
                    Context savedContext = FileDeleter2.context;
                    if (savedContext != null) {
                        File baseDir = HeapDumpFiles.dumpDirectory(savedContext);
                        File dumpFile = FileUtils.child(baseDir, "dump.hprof");
                        File metaFile = FileUtils.child(baseDir, "dump-meta.json");
                        // Runs only when a completed dump or its metadata is present.
                        if (dumpFile.exists() || metaFile.exists()) {
                            try {
                                // Any failure from here on, including unreadable JSON or a build
                                // mismatch, lands in the catch below, which deletes both files.
                                String metaText = FileUtils.readText(metaFile);
                                String buildUuid;
                                String tag;
                                boolean tagBlank;
                                try {
                                    JSONObject meta = new JSONObject(metaText);
                                    buildUuid = meta.optString("buildUuid");
                                    // A blank value becomes null, so a missing buildUuid compares
                                    // as null against the current build.
                                    if (StringUtils.isBlank(buildUuid)) {
                                        buildUuid = null;
                                    }
                                    tag = meta.optString("tag");
                                    tagBlank = StringUtils.isBlank(tag);
                                } catch (Exception e) {
                                    throw new IllegalArgumentException(e);
                                }
                                if (tagBlank) {
                                    tag = null;
                                }
                                // The metadata file is deleted before the build check, so it is
                                // consumed whatever the outcome.
                                HeapDumpFiles.deleteFile(metaFile);
                                String currentUuid = Heap.buildInfo.buildUuid;
                                // A dump written by another build is rejected. For example, a null
                                // stored uuid against a non-null current one throws, and the catch
                                // then deletes the dump.
                                if (!Comparisons.areEqual(buildUuid, currentUuid)) {
                                    String message = "Dump from different buildUuid. Current " + currentUuid + " != " + buildUuid;
                                    throw new IllegalStateException(message.toString());
                                }
                                File targetDir = HeapDumpFiles.dumpDirectory(savedContext);
                                HeapDumpFiles.ensureDirectory(targetDir);
                                // The dump is moved to a name carrying the current time in
                                // milliseconds, e.g. HEAP_DUMP_<millis>.bin, and handed to the
                                // worker by that path.
                                File movedDump = FileUtils.child(targetDir, "HEAP_DUMP_" + System.currentTimeMillis() + ".bin");
                                HeapDumpFiles.moveFile(dumpFile, movedDump);
                                HashMap map = new HashMap<>();
                                map.put("param_dump_path", movedDump.getPath());
                                map.put("param_tag", tag);
                                androidx.work.Data data = new androidx.work.Data(map);
                                androidx.work.Data.toByteArrayInternal(data);
                                androidx.work.OneTimeWorkRequest.Builder builder = new androidx.work.OneTimeWorkRequest.Builder(ShrinkDumpWorker.class);
                                builder.setInputData(data);
                                androidx.work.OneTimeWorkRequest request = builder.build();
                                WorkEnqueueTask enqueueTask = new WorkEnqueueTask(savedContext, request, 1);
                                // The work request is enqueued from the main looper, not from this
                                // thread.
                                new Handler(Looper.getMainLooper()).post(new TaskRunnable2(17, enqueueTask));
                            } catch (Exception unused) {
                                // Swallows the failure after removing both files, so a bad dump is
                                // not retried at the next start.
                                FileDeleter2.deleteFile(dumpFile);
                                FileDeleter2.deleteFile(metaFile);
                            }
                        }
                    }
                    return;
                }
                case 6:
                    ((StateUpdater) this.target).update();
                    return;
                case 7:
                    ((LoadReportDialog) this.target).scheduleRefresh();
                    return;
                case 8:
                    androidx.mediarouter.media.MediaRouterBridge.finishTransfer(this.target);
                    return;
                case 9: {
                    Socket socket = (Socket) this.target;
                    HttpServer httpServer = HttpServer.INSTANCE;
                    // early exits close the socket directly, the regular end goes through closeFinally
                    closeDirectly: {
                        try {
                            try {
                                // A read that stalls for 60 seconds throws instead of holding this
                                // thread.
                                socket.setSoTimeout(60000);
                                BufferedInputStream input = new BufferedInputStream(socket.getInputStream());
                                String requestLine = HttpServer.readLine(input);
                                // A connection that closes before sending a request line is closed
                                // with no response.
                                if (requestLine == null) {
                                    break closeDirectly;
                                }
                                Long rangeStart = null;
                                Long rangeEnd = null;
                                Long suffixLength = null;
                                // Reads headers until an empty line or end of stream. Range
                                // headers are parsed along the way, and a later one overwrites an
                                // earlier one.
                                while (true) {
                                    String header = HttpServer.readLine(input);
                                    if (header == null || header.length() == 0) {
                                        // For example, "GET /key/12/a.ts HTTP/1.1" gives method
                                        // "GET" and target "/key/12/a.ts".
                                        List requestParts = StringUtils.split(requestLine, new char[]{' '}, 0, 6);
                                        String method = (String) ListUtils.getOrNull(0, requestParts);
                                        if (method == null) {
                                            break closeDirectly;
                                        }
                                        String target = (String) ListUtils.getOrNull(1, requestParts);
                                        if (target != null) {
                                            // Drops any query string.
                                            String path = StringUtils.substringBefore('?', target, target);
                                            if (path != null) {
                                                OutputStream output = socket.getOutputStream();
                                                // Leading slashes are trimmed, the path is split on
                                                // '/', and each part is URL-decoded. Each '+' is
                                                // first turned into %2B so it stays a literal plus:
                                                // "a+b" decodes to "a+b", not "a b".
                                                List parts = StringUtils.split(StringUtils.trimStart(path, '/'),
                                                        new char[]{'/'}, 0, 6);
                                                ArrayList<String> segments = new ArrayList<>(CollectionUtils.sizeOrDefault(parts, 10));
                                                for (String part : (Iterable<String>) parts) {
                                                    segments.add(URLDecoder.decode(StringsKt.replace(part, "+", "%2B", false),
                                                            "UTF-8"));
                                                }
                                                // The route needs at least three segments, with the
                                                // first equal to routeKey and the second an integer
                                                // id; the rest is the file path. For example,
                                                // routeKey/12/sub/a.ts gives id 12 and the path
                                                // "sub/a.ts".
                                                if (segments.size() >= 3 && Comparisons.areEqual(segments.get(0), HttpServer.routeKey)) {
                                                    Integer id = NumberParser.toIntOrNull(10, segments.get(1));
                                                    if (id != null) {
                                                        // refuse parent directory segments
                                                        for (int i = 0; i < segments.size(); i++) {
                                                            // Also rejects any segment containing '/', which can
                                                            // appear only after decoding %2F.
                                                            if (Comparisons.areEqual(segments.get(i), "..") || segments.get(i).indexOf('/') >= 0) {
                                                                HttpServer.sendStatus(output, 404);
                                                                break closeDirectly;
                                                            }
                                                        }
                                                        // An unknown id yields null and a 404.
                                                        RecordingSource source = (RecordingSource) HttpServer.lookup.invoke(id);
                                                        if (source == null) {
                                                            HttpServer.sendStatus(output, 404);
                                                            break closeDirectly;
                                                        }
                                                        // Only the exact, case-sensitive method "HEAD" asks
                                                        // serve to skip the body; any other method is served
                                                        // as a normal request.
                                                        HttpServer.serve(output, method.equals("HEAD"), source,
                                                                CollectionUtils.joinToString((Iterable) ListUtils.drop(segments, 2), "/", null,
                                                                        null, null, 62), rangeStart, rangeEnd, suffixLength);
                                                        // Leaves the header loop, so the socket is closed
                                                        // through closeFinally below.
                                                        break;
                                                    }
                                                    HttpServer.sendStatus(output, 404);
                                                } else {
                                                    HttpServer.sendStatus(output, 404);
                                                }
                                            }
                                        }
                                        // Every path that did not serve a file ends here, and the
                                        // socket is closed directly.
                                        break closeDirectly;
                                    }
                                    // The header name is matched case-insensitively.
                                    if (StringsKt.startsWith(header, "Range:", true)) {
                                        // For "Range: bytes=100-199, 300-", only the first range
                                        // "100-199" is used, giving start 100 and end 199.
                                        // "bytes=500-" gives start 500 and no end.
                                        String range = StringUtils.substringAfter('=', header, "");
                                        String firstRange = StringUtils.trim(StringUtils.substringBefore(',', range, range)).toString();
                                        rangeStart = NumberParser.parseLongOrNull(StringUtils.trim(StringUtils.substringBefore('-', firstRange, firstRange)).toString());
                                        rangeEnd = NumberParser.parseLongOrNull(StringUtils.trim(StringUtils.substringAfter('-', firstRange, "")).toString());
                                        // "bytes=-N" asks for the last N bytes
                                        if (rangeStart == null && rangeEnd != null) {
                                            suffixLength = rangeEnd;
                                            rangeEnd = null;
                                        }
                                    }
                                }
                            } catch (SocketException e) {
                            } catch (Exception e) {
                                Logger5 logger = Clock.logger;
                            }
                        } catch (Throwable th) {
                            // Any other Throwable is rethrown after closeFinally closes the
                            // socket, with the Throwable passed along.
                            try {
                                throw th;
                            } finally {
                                Closeables.closeFinally(socket, th);
                            }
                        }
                        Closeables.closeFinally(socket, null);
                        return;
                    }
                    // The direct close used by early exits and failed routes.
                    socket.close();
                    return;
                }
                case 10:
                    ((ViewRefresher) this.target).refresh();
                    return;
                case 11:
                    RecordingServer.acceptLoop((ServerSocket) this.target);
                    return;
                case 12: {
                    RecordingService recordingService = (RecordingService) this.target;
                    recordingService.refresh();
                    return;
                }
                case 13: {
                    ScrollingTextView scrollingTextView = (ScrollingTextView) this.target;
                    // Runs only while the view is still attached: it clears the pause flag and
                    // then schedules the next scroll step.
                    if (scrollingTextView.isAttachedToWindow()) {
                        scrollingTextView.pauseScheduled = false;
                        scrollingTextView.scheduleScroll();
                    }
                    return;
                }
                case 14: {
                    SlideDrawerController slideDrawerController = (SlideDrawerController) this.target;
                    View view = slideDrawerController.hostView;
                    // The checks run left to right, so onFocusFailed is called only when the view
                    // is attached, not in touch mode and the drawer is closed. The drawer opens
                    // only if the callback returns true and the list still has focus.
                    if (view.isAttachedToWindow() && !view.isInTouchMode() && !slideDrawerController.isOpen
                            && (Boolean) slideDrawerController.onFocusFailed.invoke() && slideDrawerController.recyclerView.hasFocus()) {
                        slideDrawerController.show();
                    }
                    return;
                }
                case 15: {
                    TreeIndex treeIndex = (TreeIndex) this.target;
                    if (AppSettings.refreshEnabled.booleanValue(true)) {
                        Logger5 logger = Clock.logger;
                        long lastRefresh = treeIndex.lastRefreshTime;
                        // A refresh is due once lastRefresh plus the interval is before the
                        // offset-adjusted current time. For example, an interval of 3,600,000 ms
                        // after a refresh at 1,000,000 becomes due after 4,600,000. In limited
                        // mode with refreshOnlyWhenAllowed enabled, the network must also be
                        // unmetered.
                        if (StringUtils2.toMillis((int) AppSettings.refreshInterval.longValue(true)) + lastRefresh < System.currentTimeMillis() + Clock.offset
                                && (!AppFlags.limitedMode || !SettingsDefaults2.refreshOnlyWhenAllowed.enabled() || AppGlobals.isUnmetered())) {
                            if (SettingsDefaults2.checkBeforeRefresh.enabled()) {
                                // Returns without updating lastRefreshTime, so the next run tries
                                // again.
                                if (!AppGlobals.isNetworkAvailable()) {
                                    return;
                                }
                            }
                            // The timestamp is updated before refresh starts, so the next interval
                            // counts from this attempt.
                            treeIndex.lastRefreshTime = System.currentTimeMillis() + Clock.offset;
                            treeIndex.refresh(false);
                        }
                    }
                    return;
                }
                case 16:
                    // Cases 16 to 24 pass target to AppLovinLambdaBridge with a class and a method
                    // name. The default branch names its class by string instead.
                    com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.adview.a.class, "p", this.target);
                    return;
                case 17:
                    com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.sdk.b.class, "a", this.target);
                    return;
                case 18:
                    com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.d2.class, "E", this.target);
                    return;
                case 19:
                    com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.f1.class, "d", this.target);
                    return;
                case 20:
                    com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.f2.class, "D", this.target);
                    return;
                case 21:
                    com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.j0.class, "l", this.target);
                    return;
                case 22:
                    com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.k4.class, "b", this.target);
                    return;
                case 23:
                    com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.o2.class, "c", this.target);
                    return;
                case 24:
                    com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.q4.class, "l", this.target);
                    return;
                default:
                    com.applovin.impl.AppLovinLambdaBridge.run("com.applovin.impl.s8", "e", this.target);
                    return;
            }
        } catch (Throwable th) {
            // sneakyThrow never returns. The throw keyword is only there so the compiler sees this
            // path end.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and is erased at runtime, so the original Throwable is thrown
        // as it is.
        throw (T) thrown;
    }
}
