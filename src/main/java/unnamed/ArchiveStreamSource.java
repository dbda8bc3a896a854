/*
 * Extends the playlist source so that every channel it returns is marked, fetching runs on one
 * thread, and the playlist and category addresses are built from the account token plus fixed
 * decoded pieces. For a programme, formatTitle turns the channel URL into a time-windowed link
 * carrying two query parameters: a start and a start three hours later.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class ArchiveStreamSource extends PlaylistSource2 {

    public ArchiveStreamSource(Integer num, Integer num2, Function0 importUrlProvider, int i) {
        super(num, num2, importUrlProvider, i);
    }

    @Override
    public final List<Channel2> getSources() {
        // The parent list is changed in place and that same list is returned.
        List<Channel2> sources = super.getSources();
        for (Channel2 item : sources) {
            item.isMarked = true;
        }
        return sources;
    }

    @Override
    public final int getThreadCount() {
        return 1;
    }

    @Override
    public final Uri getUri() {
        // Without a token no address can be formed, so callers get null.
        if (this.account.token == null) {
            return null;
        }
        HttpUrlBuilder.Companion factory = HttpUrlBuilder.Companion;
        HttpUrlBuilder builder = factory.of(EncodedStringsE.decode(0));
        HttpUrlBuilder.appendSegment(builder, StringDecoder18.decode(2));
        HttpUrlBuilder.appendSegment(builder, this.account.token);
        HttpUrlBuilder.appendSegment(builder, XorStringTableA4.decodeString(3));
        return builder.uriBuilder.build();
    }

    @Override
    public final List<String> getCategoryIds(EpgManager epgManager) {
        String str = this.account.token;
        // A one-element list: the token wrapped between two decoded pieces.
        return Collections.singletonList(EncodedStringsB.decode(1) + str + EncodedStringsC.decode(3));
    }

    @Override
    public final String formatTitle(Channel2 channelItem, MediaTrack2 epgProgrammeInfo, int tmUtcMillis) {
        Logger2.log(1);
        String url = channelItem.url;
        StringDecoderA.decode(2);
        // The offset is added to the programme start; for example, a start of 1000 with an offset
        // of 60 gives 1060, and the second parameter becomes 11860, which is 10800 seconds later.
        long startSeconds = epgProgrammeInfo.getStartSeconds() + tmUtcMillis;
        String str = channelItem.url;
        // A channel without a URL yields no link.
        if (str == null) {
            return null;
        }

        return Uri.parse(str).buildUpon().appendQueryParameter(StringTable8.decode(3), String.valueOf(startSeconds)).appendQueryParameter(EncodedStringsD.decode(4), String.valueOf(10800 + startSeconds)).build().toString();
    }
}
