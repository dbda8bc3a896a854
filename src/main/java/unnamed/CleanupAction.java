package unnamed;

/**
 * The archive cleaner's notes; the kind picks the note. Kind 14 is posted when the daily cleanup
 * is not yet due: it logs that the cleanup was skipped and returns the note.
 */
public final class CleanupAction implements Function0<String> {
    public final int kind;

    public CleanupAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final String invoke() {
        switch (this.kind) {
            case 14: {
                String note = "archive cleanup skipped: the last one ran less than 24 h ago";
                android.util.Log.d("ArchiveCleaner", note);
                return note;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
