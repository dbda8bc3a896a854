package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Makes the holder of a search result row from its view. */
public final class SearchHolderFactory implements Function1<View, SearchItemHolder> {
    public final SearchController controller;

    public SearchHolderFactory(SearchController controller) {
        this.controller = controller;
    }

    @Override
    public final SearchItemHolder invoke(View view) {
        return new SearchItemHolder(view);
    }
}
