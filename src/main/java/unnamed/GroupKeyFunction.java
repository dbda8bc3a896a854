package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The mass-hide list of categories (kind 4): the key a category is grouped under is the name its
 * title maps to in the provider's name index, as the catalogue folders' list does with their titles.
 */
public final class GroupKeyFunction implements Function1 {
    public final int kind;
    public final NameIndex index;

    public GroupKeyFunction(int kind, NameIndex index) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke(Object item) {
        return this.index.getName(((ChannelGroup) item).name);
    }
}
