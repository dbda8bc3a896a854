/*
 * PlaylistSource2 that lists content from a URL built from a base string, the account's login, the
 * account's password and a final fixed segment. fetchChildren reads the root level through a new
 * RemoteListReader on that URL and expands other nodes through RemoteListReader.listChildren.
 * handleRequest gives the same URL to a RemoteListReader together with the track selector. getUri
 * builds a similar URL with a different final segment, and it returns null when the login is
 * blank.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParserException;

public final class SearchUriLoader extends PlaylistSource2 {
    @Override
    public final List<ChapterNode> fetchChildren(ChapterNode chapterNode, LoadContext context) throws IOException, XMLStreamException, XmlPullParserException {
        String queryString = buildQueryString();
        Integer headers = 1;
        // A null node means the root, which is read from the query URL; any other node is expanded
        // by listChildren with headers set to 1.
        if (chapterNode == null) {
            return new RemoteListReader(queryString, 1, null, 12, null).listItems(context);
        }
        return RemoteListReader.listChildren(chapterNode, context, headers);
    }

    @Override
    public final int getThreadCount() {
        return 1;
    }

    @Override
    public final Uri getUri() {
        Account2 account = this.account;
        String login = (account == null ? null : account).login;

        // No Uri is returned unless the login is non-blank.
        if (login == null || StringUtils.isBlank(login)) {
            return null;
        }
        int c = 4;

        String pathSegment1 = StringDecoder41.decode(1);

        HttpUrlBuilder b = HttpUrlBuilder.Companion.of(pathSegment1);

        Account2 account2 = this.account;
        // Segments are appended in a fixed order: login, then password, then the fixed segment.
        HttpUrlBuilder.appendPath(b, (account2 == null ? null : account2).login);

        Account2 account3 = this.account;

        HttpUrlBuilder.appendPath(b, (account3 == null ? null : account3).password);

        // The final segment here comes from StringTable27, while buildQueryString takes its own
        // from StringTable23. This method also builds a Uri, where that one returns the builder's
        // text.
        String pathSegment2 = StringTable27.getString(3);
        HttpUrlBuilder.appendPath(b, pathSegment2);
        HttpUrlBuilder httpUrlBuilder = b;
        return httpUrlBuilder.builder.build();
    }

    /**
     * Unlike getUri, this method does not check the login before appending it.
     */
    public final String buildQueryString() {
        int c = 6;

        String pathSegment1 = StringDecoder41.decode(1);

        HttpUrlBuilder b = HttpUrlBuilder.Companion.of(pathSegment1);

        Account2 account = this.account;

        HttpUrlBuilder.appendPath(b, (account == null ? null : account).login);


        Account2 account2 = this.account;

        HttpUrlBuilder.appendPath(b, (account2 == null ? null : account2).password);

        String pathSegment2 = StringTable23.decode(1);


        HttpUrlBuilder.appendPath(b, pathSegment2);


        return b.builder.toString();
    }

    @Override
    public final boolean handleRequest(VideoTrackSelector videoTrackSelector, LoadContext context) throws IOException, XMLStreamException, XmlPullParserException {
        String queryString = buildQueryString();
        return new RemoteListReader(queryString, 1, null, 12, null).handle(videoTrackSelector, context);
    }

    public SearchUriLoader(Integer retryCount, Integer delayMs, Function0 backupUriLastThrow, int i) {
        super(retryCount, delayMs, backupUriLastThrow, i);
    }
}
