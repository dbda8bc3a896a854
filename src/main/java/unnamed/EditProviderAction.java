package unnamed;

import java.util.ArrayList;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The "edit" row of a user EPG source's menu: asks for the source's address (the current one
 * preset) and replaces the entry in the list, keeping its disabled mark and its name, as the
 * rename row (ValueUpdater) keeps the address. The list is saved (';'-joined, empty as null) and
 * the sources dialog is shown again; an empty address changes nothing.
 */
public final class EditProviderAction implements Function0 {
    public final String title;
    public final ActionContext context;
    public final ArrayList sources;
    public final String sourceId;
    public final boolean enabled;
    public final String customName;

    public EditProviderAction(String title, ActionContext context, ArrayList sources, String sourceId, boolean enabled, String customName) {
        this.title = title;
        this.context = context;
        this.sources = sources;
        this.sourceId = sourceId;
        this.enabled = enabled;
        this.customName = customName;
    }

    @Override
    public final Object invoke() {
        TextInputDialog dialog = new TextInputDialog(App.appContext.getString(R.string.btn_provider_edit), false, null, null, 30);
        TextInputDialog.setText(dialog, this.title != null ? this.title : "", 2);
        // The entered address replaces the entry (PlaylistEntryUpdater: same list, entry, disabled
        // mark, name and context as this row captures).
        dialog.show3(this.context.activity, new DeferredCallback(this.context, 0),
                new PlaylistEntryUpdater(this.sources, this.sourceId, this.enabled, this.customName, this.context));
        return Unit.INSTANCE;
    }
}
