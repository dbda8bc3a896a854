package unnamed;

import java.util.ArrayList;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The URL entry of a user VOD source's dialog (DeferredAction7 kind 6): asks for the source's
 * address and stores it the way the rename beside it stores a new name (SwitchAction3 kind 2): the
 * list is saved joined by ";", then ChannelProcessor.process runs. An empty or unchanged address
 * changes nothing.
 */
public final class VodSourceUrlEdit implements Function0 {
    public final StringPair pair;
    public final ActionContext binding;
    public final ArrayList sources;

    public VodSourceUrlEdit(StringPair pair, ActionContext binding, ArrayList sources) {
        this.pair = pair;
        this.binding = binding;
        this.sources = sources;
    }

    @Override
    public final Object invoke() {
        TextInputDialog dialog = new TextInputDialog(App.context.getString(R.string.provider_field_url), false, null, null, 30);
        TextInputDialog.setInitialText(dialog, this.pair.second, 2);
        dialog.show3(this.binding.activity, null, text -> {
            String url = StringUtils2.nullIfEmpty(text);
            if (url != null && !url.equals(this.pair.second)) {
                this.pair.second = url;
                Settings2.AnalyticsLogger.put(Settings2.section, Settings2.KEY_LIST, StringUtils2.nullIfEmpty(CollectionUtils.joinToString(this.sources, ";", null, null, null, 62)));
            }
            ChannelProcessor.process(this.binding);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
