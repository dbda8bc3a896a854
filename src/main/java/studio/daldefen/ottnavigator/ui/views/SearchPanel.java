package studio.daldefen.ottnavigator.ui.views;

import android.view.View;

import unnamed.ResultCallback;

/**
 * The panel whose image request DismissCallback ends: the url it waits for and its hint view.
 * How it shows a result is lost in this copy.
 */
public final class SearchPanel {
    public String pendingUrl;
    public View hintView;

    public final void applyResult(boolean failed, String title, boolean expanded, boolean animate, ResultCallback callback) {
        throw new IllegalStateException("SearchPanel.applyResult is lost in this copy");
    }
}
