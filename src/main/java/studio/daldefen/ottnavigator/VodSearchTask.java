/*
 * Runs the given FileScanner, then acts on the node supplied at construction. With no node, it
 * shows the nothing-found message. With a node, it selects that node in the tree index and then
 * opens it through the presenter.
 */
package studio.daldefen.ottnavigator;

import android.content.Context;

import unnamed.AppState2;
import unnamed.ChapterNode;
import unnamed.Clock;
import unnamed.UiHelper;

import unnamed.FileScanner;

public final class VodSearchTask implements Runnable {
    public final FileScanner task;
    public final ChapterNode result;
    public final VodPlayPresenter presenter;

    public VodSearchTask(FileScanner fileScanner, ChapterNode vodItem, VodPlayPresenter vodPlayPresenter) {
        this.task = fileScanner;
        this.result = vodItem;
        this.presenter = vodPlayPresenter;
    }

    @Override
    public final void run() {
        try {
            this.task.scan();
            ChapterNode chapterNode = this.result;
            if (chapterNode == null) {
                UiHelper uiHelper = UiHelper.instance;
                VodPlayActivity activity = this.presenter.activity;
                Context appContext = App.appContext;
                UiHelper.showMessageNoDuration(uiHelper, activity, appContext.getString(R.string.error_search_nothing_found));
            } else {
                AppState2.instance.getClass();
                // The node is selected in the tree index before openItemWithFlags opens it.
                AppState2.treeIndex.select(chapterNode, true);
                VodPlayPresenter.openItemWithFlags(this.presenter, this.result, 6);
            }
        } catch (Exception e) {
            // Exceptions from scanning, selecting or opening are logged and not rethrown.
            Clock.log(e, null);
        }
    }
}
