package unnamed;

import android.net.Uri;

/**
 * A playlist source that builds a stream URI from the account's login and password, and returns
 * null when either is missing. It starts from a decoded base URL and adds decoded path segments.
 * Login and password are inserted between those segments as a single segment, joined by a decoded
 * separator. The display name is a fixed decoded string that does not depend on the channel.
 */
public final class StreamUriBuilder extends PlaylistSource2 {
    @Override
    public final String getDisplayName(Channel2 channel) {
        return StringDecoder3.decodeString(1);
    }

    @Override
    public final Uri getUri() {
        String str = this.account.login;
        if (str == null) {
            return null;
        }
        Account2 providerSettings = this.account;
        String str2 = providerSettings.password;
        if (str2 == null) {
            return null;
        }
        HttpUrlBuilder httpUrlBuilder = HttpUrlBuilder.Companion.of(StringVault.decode(4));
        Uri.Builder builder = httpUrlBuilder.uriBuilder;
        HttpUrlBuilder.addPath(httpUrlBuilder, StringDecoderA.decode(0));
        // appendEncodedPath takes its text as already encoded, so the login and password are not
        // escaped here.
        builder.appendEncodedPath(str + StringTable2.decode(2) + providerSettings.password);
        HttpUrlBuilder.addPath(httpUrlBuilder, StringPool.get(0));
        HttpUrlBuilder.addPath(httpUrlBuilder, StringDecoder21.decode(1));
        return builder.build();
    }

    public StreamUriBuilder(Integer num, Integer num2, Function0 function0, int i) {
        super(num, num2, function0, i);
    }
}
