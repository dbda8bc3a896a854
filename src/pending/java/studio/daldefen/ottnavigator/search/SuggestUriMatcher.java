package studio.daldefen.ottnavigator.search;

import android.app.SearchManager;
import android.content.UriMatcher;

import kotlin.jvm.functions.Function0;

/**
 * Kind 11: the provider's URI matcher. Search suggestion queries on the provider's authority
 * (the app package plus ".search", as the manifest declares it), with or without the query as
 * last segment, match code 1.
 */
public final class SuggestUriMatcher implements Function0<UriMatcher> {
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
    public UriMatcher invoke() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        String authority = authority(provider);
        matcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY, 1);
        matcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", 1);
        return matcher;
    }
}
