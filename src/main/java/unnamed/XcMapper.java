package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 6: the provider of an "_xc" account, the Xtream Codes playlist (get.php with the account's
 * credentials, xmltv.php for the guide).
 */
public final class XcMapper implements Function1 {
    public final int kind;

    public XcMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object account) {
        return new XtreamPlaylistUrls(null);
    }
}
