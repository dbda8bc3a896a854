package unnamed;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Rename entry of a network recording server's dialog ({@link DeferredAction9} kind 6): asks for
 * the server's new name. A new name is saved by {@link ParserLambda} kind 0, which then runs
 * onSaved; an empty or unchanged name runs onClose, which shows the servers again.
 */
public final class ServerRenameAction implements Function0 {
    public final Activity activity;
    public final UrlComponents server;
    public final Function0 onClose;
    public final Function0 onSaved;

    public ServerRenameAction(Activity activity, UrlComponents server, Function0 onClose, Function0 onSaved) {
        this.activity = activity;
        this.server = server;
        this.onClose = onClose;
        this.onSaved = onSaved;
    }

    @Override
    public final Object invoke() {
        Context context = App.context;
        TextInputDialog dialog = new TextInputDialog(context.getString(R.string.ch_manage_rename), false, null, null, 30);
        TextInputDialog.setPresetWithDefault(dialog, this.server.scheme, 2);
        dialog.show3(this.activity, null, new ParserLambda(this.server, this.activity, this.onSaved, this.onClose, 0));
        return Unit.INSTANCE;
    }
}
