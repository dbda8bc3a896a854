package unnamed;

/**
 * Opens the recording store a storage path names. A plain folder path is a LocalStorage. The
 * document-tree (content://), SMB (smb://) and HTTP stores the settings also offer are not part
 * of this copy of the program, so those paths have no store.
 */
public final class FileStoreFactory implements Function0<FileStore> {
    public final String path;

    public FileStoreFactory(String path) {
        this.path = path;
    }

    @Override
    public final FileStore invoke() {
        if (StringAffixes.startsWith(path, "content://", false) || StringAffixes.startsWith(path, "smb://", true)
                || StringAffixes.startsWith(path, "http://", true) || StringAffixes.startsWith(path, "https://", true)) {
            throw new UnsupportedOperationException("no recording store for " + path);
        }
        return new LocalStorage(path);
    }
}
