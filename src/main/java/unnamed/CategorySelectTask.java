/*
 * A task whose token no longer equals fragment.loadToken when it runs is skipped, so only a task
 * created under the current token value can change the selection.
 */
package unnamed;

/**
 * VOD 类别切换的延迟任务：在 token 仍未被新操作覆盖且面板未销毁时才应用选中类别。
 * token 已变或已卸载/无内容视图则丢弃。异常交给 Reporter 记录。
 */
public final class CategorySelectTask implements Runnable {
    public final int token;
    public final RecordingFragment fragment;
    public final CatalogCategory category;

    public CategorySelectTask(int token, RecordingFragment fragment, CatalogCategory category) {
        this.token = token;
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public final void run() {
        RecordingFragment fragment = this.fragment;
        try {
            // The token is compared first; the attach and view checks then guard against a
            // fragment torn down while the task waited.
            if (this.token == fragment.loadToken && fragment.isAttached() && fragment.contentView != null) {
                RecordingFragment.selectCategory(fragment, this.category);
            }
        } catch (Exception e10) {
            Clock.logError(e10, null);
        }
    }
}
