/*
 * Completion callback for a request started by a SearchPanel. An error records the URL with
 * RequestThrottle and, if the panel still waits on that same URL, clears the wait, hides the hint
 * and applies the result with the stored title, flags and callback. Success drops the source's
 * origin from the shared hostCounts map.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.view.View;

import java.util.HashMap;

import unnamed.ObjectUtils;
import unnamed.RequestThrottle;
import unnamed.ResultCallback;

public final class DismissCallback implements CompletionCallback {
    public final String url;
    public final SearchPanel owner;
    public final String title;
    public final boolean expanded;
    public final boolean animate;
    public final ResultCallback callback;
    public final String source;

    public DismissCallback(String str, SearchPanel searchPanel, String str2, boolean z, boolean z2, ResultCallback callback, String str3) {
        this.url = str;
        this.owner = searchPanel;
        this.title = str2;
        this.expanded = z;
        this.animate = z2;
        this.callback = callback;
        this.source = str3;
    }

    @Override
    public final void onError() {
        RequestThrottle.recordRequest(this.url);
        SearchPanel panel = this.owner;
        // Comparing against pendingUrl keeps an error from an older request from touching a panel
        // that has moved on.
        if (ObjectUtils.equals(panel.pendingUrl, this.url)) {
            panel.pendingUrl = null;
            panel.hintView.setVisibility(View.GONE);
            panel.applyResult(true, this.title, this.expanded, this.animate, this.callback);
        }
    }

    @Override
    public final void onSuccess() {
        HashMap<String, Integer> hosts = RequestThrottle.hostCounts;
        if (!hosts.isEmpty()) {
            String origin = RequestThrottle.extractOrigin(this.source);
            if (origin != null) {
                hosts.remove(origin);
            }
        }
    }
}
