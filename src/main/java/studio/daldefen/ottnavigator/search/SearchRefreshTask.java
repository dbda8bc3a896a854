package studio.daldefen.ottnavigator.search;

import android.app.SearchManager;
import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 11: tells the system search that the provider's suggestions changed. */
public final class SearchRefreshTask implements Function0<Unit> {
    public final int kind;
    public final GlobalSearchProvider provider;

    public SearchRefreshTask(int kind, GlobalSearchProvider provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public Unit invoke() {
        Context context = provider.getContext();
        if (context == null) {
            return Unit.INSTANCE;
        }
        Uri uri = Uri.parse("content://" + SuggestUriMatcher.authority(provider) + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        context.getContentResolver().notifyChange(uri, null);
        return Unit.INSTANCE;
    }
}
