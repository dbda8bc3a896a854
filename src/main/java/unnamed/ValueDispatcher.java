package unnamed;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

/**
 * Kind 18: the base URL of a delegating source's server, the scheme and host (with port) of its
 * account URL, under which its guide API paths are built; null when the account has no URL.
 */
public final class ValueDispatcher implements Function0 {
    public final int kind;
    public final DelegatingSource source;

    public ValueDispatcher(int kind, DelegatingSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        String url = this.source.account.url;
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getEncodedAuthority() == null) {
            return null;
        }
        return uri.getScheme() + "://" + uri.getEncodedAuthority();
    }
}
