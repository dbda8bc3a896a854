/*
 * Opens the owning library fragment's Folders tab on the given folder when run, provided the
 * folder is non-null and the fragment is added with a view; any exception is logged and not
 * rethrown.
 */
package unnamed;

public final class FolderOpenTask implements Runnable {
    private final ChapterNode folder;
    private final VodLibraryFragment owner;

    public FolderOpenTask(ChapterNode folder, VodLibraryFragment fragment) {
        super();
        this.folder = folder;
        this.owner = fragment;
    }

    @Override
    public final void run() {
        VodLibraryFragment fragment = owner;
        try {
            ChapterNode targetFolder = folder;
            // Flags 10 make openTab drop the category id and the filter folder, so only this
            // folder is passed on.
            if (targetFolder != null && fragment.isAdded() && fragment.getView() != null)
                VodLibraryFragment.openTab(fragment, LibraryTab.Folders, null, targetFolder, null, 10);
        } catch (Exception e) {
            Logger5 handlerHolder = Clock.handler;
            Clock.logException(e, null);
        }
    }
}
