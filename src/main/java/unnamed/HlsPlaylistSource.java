/*
 * Builds the playlist Uri for an account from its url and token, returning null when either is
 * null; the source asks for a single thread.
 */
package unnamed;

import android.net.Uri;

public final class HlsPlaylistSource extends PlaylistSource2 {

    public HlsPlaylistSource(Integer readyChannelCount, Integer databaseVersion, Function0 onChannelsApplied, int i) {
        super(readyChannelCount, databaseVersion, onChannelsApplied, i);
    }

    @Override
    public final int getThreadCount() {
        return 1;
    }

    @Override
    public final Uri getUri() {
        Account2 account = this.account;
        String str = account.url;
        if (str == null) {
            return null;
        }
        String str2 = str;
        if (!StringUtils.containsChar(str2, ':')) {
            // A url with no colon gets port 8000 appended, so "tv" becomes "tv:8000".
            str2 = str2 + ":8000";
        }
        String str3 = str2;
        if (!StringUtils.startsWith(str3, "", false)) {
            str3 = "" + str3;
        }
        String str4 = str3;
        if (!StringUtils.startsWith(str4, "", false)) {
            String str5 = str4;
            if (!StringUtils.endsWithChar(str5, '/')) {
                str5 = str5 + '/';
            }
            str4 = str5 + "playlist.m3u8";
        }
        Account2 account2 = this.account;
        String str6 = account2.token;
        if (str6 == null) {
            return null;
        }
        Uri.Builder uriBuilder = Uri.parse(str4).buildUpon();
        // A token that contains a colon is sent as the auth query parameter and any other token as
        // token, added to the Uri parsed from the built string.
        if (StringUtils.containsChar(str6, ':')) {
            uriBuilder.appendQueryParameter("auth", str6);
        }
        else {
            uriBuilder.appendQueryParameter("token", str6);
        }
        return uriBuilder.build();
    }
}
