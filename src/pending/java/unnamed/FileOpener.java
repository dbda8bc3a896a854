package unnamed;

import android.content.Context;

/** Opens picked content uris through the context's content resolver (DispatchingLambda kind 13). */
public final class FileOpener {
    public final Context context;

    public FileOpener(Context context) {
        this.context = context;
    }
}
