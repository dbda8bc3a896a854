package unnamed;

import kotlin.jvm.functions.Function1;

/** Picks the content items of one provider account (TreeIndex.removeWhere takes them out). */
public final class ProviderRemovedAction implements Function1<Object, Boolean> {
    public final Account2 provider;

    public ProviderRemovedAction(Account2 provider) {
        this.provider = provider;
    }

    @Override
    public final Boolean invoke(Object item) {
        return ((ChapterNode) item).accountId == this.provider.id;
    }
}
