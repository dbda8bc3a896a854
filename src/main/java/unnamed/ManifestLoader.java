/*
 * Builds renderers for a stream by starting a ManifestLoadTask on each buildRenderers call and
 * keeping the most recent task so cancel can flag it. The URL is normalized once in the
 * constructor.
 */
package unnamed;

import android.content.Context;

public final class ManifestLoader implements RendererBuilder {
    public ManifestLoadTask activeTask;
    public final Context context;
    public final String userAgent;
    public final String manifestUrl;

    public ManifestLoader(Context context, String userAgent, String manifestUrl) {
        this.context = context;
        this.userAgent = userAgent;
        this.manifestUrl = StringAffixes.endsWith(manifestUrl, "/manifest", true) ? manifestUrl : manifestUrl.concat("/Manifest");
    }

    @Override
    public final void buildRenderers(PlayerCore host) {
        ManifestLoadTask task = new ManifestLoadTask(context, userAgent, manifestUrl, host);
        // The fetch uses the host's main looper, and results arrive through the task's onSuccess
        // or onError.
        task.loader.loadOnce(host.mainHandler.getLooper(), task); // Start loading task
        // A previous task is replaced here without being flagged as cancelled.
        activeTask = task;
    }

    @Override
    public final void cancel() {
        ManifestLoadTask current = activeTask;
        if (current != null) {
            // This only sets the flag, which the task's callbacks check before acting.
            current.cancelled = true;
        }
        activeTask = null;
    }
}
