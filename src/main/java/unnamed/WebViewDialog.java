package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows a web page inside the app, in a dialog over the activity (the in-app browser). */
public final class WebViewDialog {
    public final String title;
    public final String url;
    public final boolean javaScriptEnabled;

    public WebViewDialog(String title, String url, boolean javaScriptEnabled) {
        this.title = title;
        this.url = url;
        this.javaScriptEnabled = javaScriptEnabled;
    }

    public final void show(Activity activity) {
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(this.javaScriptEnabled);
        // Links open in the same view instead of leaving the app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(this.url);
        Dialog dialog = new Dialog(activity);
        if (this.title != null) {
            dialog.setTitle(this.title);
        }
        dialog.setContentView(webView);
        dialog.show();
    }
}
