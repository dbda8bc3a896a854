/*
 * Builds and shows a choice dialog for one provider setting when invoked. Each variants entry
 * becomes an item showing its value, checked when its key equals defValue, and tied to an
 * EntryCallback for that key and prefKey. When sortable is set, an extra input over the variant
 * keys is added before the dialog is shown on the settings menu's activity.
 */
package unnamed;

import kotlin.Unit;
import java.util.Map;

public final class SettingsEntriesTask implements Function0 {
    public final /* synthetic */ String $defValue;
    public final /* synthetic */ Map $variants;
    public final /* synthetic */ ProviderSettingsMenu this$0;
    public final /* synthetic */ boolean $sortable;
    public final /* synthetic */ String $title;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ String $prefKey;

    public SettingsEntriesTask(String title, Map variants, boolean sortable, ProviderSettingsMenu settingsMenu, String defValue, boolean enabled, String prefKey) {
        this.$title = title;
        this.$variants = variants;
        this.$sortable = sortable;
        this.this$0 = settingsMenu;
        this.$defValue = defValue;
        this.$enabled = enabled;
        this.$prefKey = prefKey;
    }

    @Override
    public final Object invoke() {
        DialogBuilder dialogBuilder = new DialogBuilder(12, new ChoiceListAction(this.this$0, 2), this.$title, false);

        // Items appear in the variants map's iteration order, so an unordered map gives an
        // unordered list.
        for (final Object item : this.$variants.entrySet()) {
            final Map.Entry entry = (Map.Entry) item;
            final String value = (String) entry.getKey();
            final String text = (String) entry.getValue();
            Boolean checked = ObjectUtils.equal(value, this.$defValue);
            EntryCallback action = new EntryCallback(value, this.this$0, this.$prefKey);
            DialogBuilder.addItem(dialogBuilder, text, null, null, false, this.$enabled, null, null, null, null, null, checked, false, null, null, false, null, null, null, action, 523246);
        }
        // Without the sortable flag, the dialog offers only the plain items.
        if (this.$sortable) {
            dialogBuilder.addInput(
                this.this$0.activity,
                this.$title,
                this.$defValue,
                this.$variants.keySet(),
                new ChoiceListAction(this.this$0, 1),
                new MovieJsonParser(this.this$0, this.$prefKey, 5)
            );
        }

        dialogBuilder.show(this.this$0.activity);
        return Unit.INSTANCE;
    }
}
