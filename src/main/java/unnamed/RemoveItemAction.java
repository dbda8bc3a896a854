package unnamed;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The delete entry of a user VOD source's dialog (DeferredAction7 kind 6, kind 5 here): the source
 * leaves the list, the list is saved joined by ";" as the URL edit and rename beside it save it,
 * then ChannelProcessor.process runs.
 */
public final class RemoveItemAction implements Function0 {
    public final ArrayList sources;
    public final StringPair pair;
    public final ActionContext binding;
    public final int kind;

    public RemoveItemAction(ArrayList sources, StringPair pair, ActionContext binding, int kind) {
        this.sources = sources;
        this.pair = pair;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.sources.remove(this.pair);
        Settings2.AnalyticsLogger.put(Settings2.section, Settings2.KEY_LIST, StringUtils2.nullIfEmpty(CollectionUtils.joinToString(this.sources, ";", null, null, null, 62)));
        ChannelProcessor.process(this.binding);
        return Unit.INSTANCE;
    }
}
