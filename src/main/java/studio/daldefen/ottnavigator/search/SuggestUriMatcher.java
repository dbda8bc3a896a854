package studio.daldefen.ottnavigator.search;

import android.app.SearchManager;
import android.content.UriMatcher;

import kotlin.jvm.functions.Function0;

/**
 * Kind 12: the provider's authority. Kind 11: the provider's URI matcher. Search suggestion queries on the provider's authority
 * (the app package plus ".search", as the manifest declares it), with or without the query as
 * last segment, match code 1.
 */
public final class SuggestUriMatcher implements Function0<Object> {
    public final int kind;
    public final GlobalSearchProvider provider;

    public SuggestUriMatcher(int kind, GlobalSearchProvider provider) {
        this.kind = kind;
        this.provider = provider;
    }

    public static String authority(GlobalSearchProvider provider) {
        return provider.getContext().getPackageName() + ".search";
    }

    @Override
    public Object invoke() {
        if (kind == 12) {
            return authority(provider);
        }
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        String authority = authority(provider);
        matcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY, 1);
        matcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", 1);
        return matcher;
    }
}
