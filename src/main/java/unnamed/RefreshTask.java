/*
 * Calls reloadCatalog only while the fragment is attached and still has a content view, so a run
 * after teardown is a no-op. Failures are passed to Clock.logError.
 */
package unnamed;

/**
 * VOD 目录刷新的延迟任务：在面板仍挂载且内容视图存在时重新加载目录（调用
 * [RecordingFragment.reloadCatalog]）。异常交给 Reporter 记录。
 */
public final class RefreshTask implements Runnable {
    public final RecordingFragment fragment;

    public RefreshTask(RecordingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RecordingFragment fragment = this.fragment;
        try {
            if (fragment.isAttached() && fragment.contentView != null) {
                fragment.reloadCatalog();
            }
        } catch (Exception e10) {
            Clock.logError(e10, null);
        }
    }
}
