/*
 * Runs one deferred action, chosen by type, on a stored target and argument. Types 0, 4, 5, 10,
 * 11, 12 and any other unlisted value pass both to AppLovinCaseBridge.call with a class name and a
 * method name. The remaining types notify a listener with counters, call method s on an ExoPlayer
 * drm object, rotate and write log files, forward to LambdaDispatcher2 or BitmapUtils, scroll a
 * panel to a row, or focus a view that is still under a root. The constructor only stores its
 * arguments, so a type paired with the wrong objects fails at the casts in run with a
 * ClassCastException.
 */
package unnamed;

import kotlin.io.FilesKt;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl$b;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.google.android.exoplayer2.drm.d$a;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

public final class DispatchRunnable7 implements Runnable {
    /**
     * Selects the case in run; target and argument are read as the types that case casts them to.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    @Override // java.lang.Runnable
    public final void run() {
        NestedScrollView scrollView = null;
        File file = null;
        switch (this.type) {
            case 0:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.adview.AppLovinFullscreenActivity", "f", this.target, this.argument);
                return;
            case 1: {
                PlaybackListener.EventDispatcher dispatcher = (PlaybackListener.EventDispatcher) this.target;
                CounterSet counters = (CounterSet) this.argument;
                // Lock taken only to synchronize with writers of the counters.
                synchronized (counters) {
                }
                // The listener is called after the empty lock block has been left, so it runs
                // without holding the counters' monitor.
                dispatcher.listener.onDisabled(counters);
                return;
            }
            case 2: {
                // Passes fields a and b of the target to method s of the argument.
                d$a keyRequest = (d$a) this.target;
                ((com.google.android.exoplayer2.drm.d) this.argument).s(keyRequest.a, keyRequest.b);
                return;
            }
            case 3: {
                LogFileWriter writer = (LogFileWriter) this.target;
                TimedPayload timedPayload = (TimedPayload) this.argument;
                // The writer is prepared and set to STASHED before its files are chosen.
                writer.prepare();
                writer.setState(CompositeCallback.STASHED);
                LogFileMode appendA = LogFileMode.APPEND_A;
                int maxFileSize = writer.maxFileSize;
                Context context = writer.context;
                // The main process logs under "tracer"; any other process gets "tracer-" plus its
                // name with ':' turned into '-' and URI-encoded, so "pkg:sync" becomes
                // "tracer-pkg-sync". This keeps each process's logs apart in the cache directory.
                String processName = ProcessNames.current();
                if (processName.equals(context.getPackageName())) {
                    processName = "tracer";
                } else {
                    processName = "tracer-" + Uri.encode(processName.replace(':', '-'));
                }
                File logDir = FilesKt.resolve(new File(context.getCacheDir(), processName), "logs");
                // A failure to create the directory is caught here, and the code still goes on to
                // pick and write files.
                try {
                    NoOpNetworkObserver.createDirectories(logDir);
                } catch (IOException e) {
                    logDir.toString();
                    FileLogger fileLogger = FileLogger.INSTANCE;
                }
                // Ordinal 0 starts fresh on a.log, deleting b.log but keeping a.log, and writes
                // all pending entries with false. Ordinals 1 and 2 switch to the other file,
                // deleting it first, once the current one exceeds maxFileSize; for example, 1,200
                // bytes against 1,000 at ordinal 1 moves to an emptied b.log under APPEND_B. Every
                // nonzero ordinal then writes just this payload with true.
                int ordinal = writer.mode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            File current = writer.currentFile;
                            if ((current != null ? current : file).length() > maxFileSize) {
                                File logFile = FilesKt.resolve(logDir, "a.log");
                                Base64Codec.deleteFile(logFile);
                                writer.currentFile = logFile;
                                writer.mode = appendA;
                            }
                        }
                    } else {
                        File current = writer.currentFile;
                        if ((current != null ? current : file).length() > maxFileSize) {
                            File logFile = FilesKt.resolve(logDir, "b.log");
                            Base64Codec.deleteFile(logFile);
                            writer.currentFile = logFile;
                            writer.mode = LogFileMode.APPEND_B;
                        }
                    }
                    writer.writeEntries(Collections.singletonList(timedPayload), true);
                    return;
                }
                File logFile = FilesKt.resolve(logDir, "a.log");
                Base64Codec.deleteFile(FilesKt.resolve(logDir, "b.log"));
                writer.currentFile = logFile;
                writer.mode = appendA;
                writer.writeEntries(writer.pending, false);
                return;
            }
            case 4:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.ads.MaxAdViewImpl", "n", this.target, this.argument);
                return;
            case 5:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.ads.MaxFullscreenAdImpl$b", "e", this.target, this.argument);
                return;
            case 6:
                ((LambdaDispatcher2) this.target).invoke(this.argument);
                return;
            case 7:
                ((BitmapUtils) this.target).setTypeface((Typeface) this.argument);
                return;
            case 8: {
                ScrollPanel panel = (ScrollPanel) this.target;
                ScrollPanel.Row row = (ScrollPanel.Row) this.argument;
                // Nothing is scrolled while the panel has no content.
                if (panel.content != null) {
                    NestedScrollView panelScrollView = panel.scrollView;
                    if (panelScrollView != null) {
                        scrollView = panelScrollView;
                    }
                    // The row is placed 8 dp below the top edge, clamped at 0: if 8 dp is 24 px, a
                    // row at top 100 gives 76 and one at top 10 gives 0.
                    int top = row.itemView.getTop();
                    int offset = top - UiHelper.dpToPx(8);
                    if (offset < 0) {
                        offset = 0;
                    }
                    // Each argument is computed as a target minus the current scroll, with targets
                    // x 0 and y offset.
                    scrollView.u(0 - scrollView.getScrollX(), offset - scrollView.getScrollY(), false);
                }
                return;
            }
            case 9: {
                ItemController controller = (ItemController) this.target;
                View view = (View) this.argument;
                // A null root never matches, so the climb then runs to the top of the view
                // hierarchy and ends without focusing.
                View root = controller.rootView;
                View current = view;
                // Focus the view only while it is still inside the root view.
                while (current != null) {
                    if (current != root) {
                        ViewParent parent = current.getParent();
                        if (parent instanceof View) {
                            current = (View) parent;
                            continue;
                        }
                        current = null;
                        continue;
                    }
                    if (view.isShown()) {
                        view.requestFocus();
                    }
                    break;
                }
                return;
            }
            case 10:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.adview.a", "o", this.target, this.argument);
                return;
            case 11:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.l", "m", this.target, (String) this.argument);
                return;
            case 12:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.q5", "e", this.target, this.argument);
                return;
            default:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.x2", "u", this.target, this.argument);
                return;
        }
    }

    /**
     * Takes the target, then the argument, then the type code.
     */
    public DispatchRunnable7(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }
}
