/*
 * Builds a URI for a playlist source: a decoded base URL, two decoded path segments, the account
 * token as the third segment, then one more decoded segment.
 */
package unnamed;

import android.net.Uri;

public final class ImageUriSource extends PlaylistSource2 {

    public ImageUriSource(Integer num, Integer num2, Function0 callback, int flags) {
        super(num, num2, callback, flags);

    }

    @Override
    public final Uri getUri() {
        // A missing token, or one for which StringUtils.F0 returns true, yields null instead of a
        // URL with a gap in its path.
        if (this.account.token == null || StringUtils.F0(this.account.token)) {
            return null;
        }

        HttpUrlBuilder httpUrlBuilder = HttpUrlBuilder.Companion.of(XorStringTableA7.decode(0));

        HttpUrlBuilder.addPathSegment(httpUrlBuilder, CharTableDecoder2.decodeEntry(1));

        HttpUrlBuilder.addPathSegment(httpUrlBuilder, StringDecoder18.decode(2));

        HttpUrlBuilder.addPathSegment(httpUrlBuilder, this.account.token);

        HttpUrlBuilder.addPathSegment(httpUrlBuilder, ParamDecoder.decode(2));

        return httpUrlBuilder.builder.build();
    }
}
