/*
 * Playlist source that builds live and catch-up stream URLs from a channel's URL and loads catalog
 * items through a shared AuthenticatedClient. It also records channels carrying restriction tags.
 * The tvMode flag changes several paths: how the stream id is cut from the URL, the playlist
 * address, the category ids, search, and whether requests go to the client. splitUriParts feeds
 * both buildUrl and formatTitle. restrictedItems is emptied before and after getSources, so during
 * that load it holds only the channels shouldSkip flags in that load.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParserException;

import studio.daldefen.ottnavigator.BuildFlags;

public final class UriPlaylistSource extends PlaylistSource2 {
    /**
     * Membership goes by identity, so two distinct channels that compare equal are still tracked
     * separately.
     */
    public final Set<Channel2> restrictedItems;
    public final AuthenticatedClient uriResolver;
    public final boolean tvMode;

    public UriPlaylistSource(boolean z) {
        super(null, null, null, 15);
        this.tvMode = z;
        this.restrictedItems = Collections.newSetFromMap(new IdentityHashMap<>());
        // The catalog client is built once with a token provider and a page task that refers back
        // to this source. Child loading, search, playback requests and URL lookup all share it.
        this.uriResolver = new AuthenticatedClient(new TokenProvider(2), new PageTask(2, this));
    }

    /**
     * Returns the host, the stream id and the second path segment, in that order; callers use the
     * segment as the query token. The URL needs at least three path segments, or get throws
     * IndexOutOfBoundsException. For segments a, b and c.ts, the stream id is c.ts, cut before '.'
     * by StringExtensions.beforeChar in tvMode, and the token is b.
     */
    public final List<String> splitUriParts(String baseUrl) {
        Uri uri = Uri.parse(baseUrl);
        List<String> pathSegments = uri.getPathSegments();
        String host = uri.getHost();
        String streamId;
        if (this.tvMode) {
            String segment = pathSegments.get(2);
            streamId = StringExtensions.beforeChar('.', segment, segment);
        } else {
            streamId = pathSegments.get(2);
        }
        return Arrays.asList(host, streamId, pathSegments.get(1));
    }

    @Override
    public String formatTitle(Channel2 channel, MediaTrack2 mediaTrack, int i) {
        String url = channel.url;
        if (url == null) {
            return StringDecoderD.decode(0);
        }
        List<String> parts = splitUriParts(url);
        String baseUrl = parts.get(0);
        String streamId = parts.get(1);
        String queryToken = parts.get(2);
        long startSec = (long) i;
        long startTs = mediaTrack.getStartSeconds() + startSec;
        Uri.Builder builder = Uri.parse(StringDecoderB3.decode(4) + baseUrl).buildUpon();
        if (streamId != null) {
            builder.appendPath(streamId);
        }
        // Any stream format other than "ts" puts both the start and the duration into the path
        // segment, while "ts" puts in only the start.
        if (!ObjectUtils.equal(Settings2.streamFormat.getValue(true), "ts")) {
            long duration = mediaTrack.getDuration();
            builder.appendPath(StringDecoderR.decode(1) + startTs + StringDecoderS.decode(0) + duration + ShowSourceTask.decode(3));
        } else {
            builder.appendPath(StringDecoderM.decode(4) + startTs + StringTableDecryptor.decode(4));
        }
        // The path segment taken from the channel URL goes back into the query as the token
        // parameter.
        if (queryToken != null) {
            builder.appendQueryParameter(StringDecoderK.decode(3), queryToken);
        }
        return builder.toString();
    }

    @Override
    public String buildUrl(Channel2 channel2) {
        String url = channel2.url;
        if (url == null) {
            return StringDecoderD.decode(0);
        }
        List<String> parts = splitUriParts(url);
        String baseUrl = parts.get(0);
        String streamId = parts.get(1);
        String queryToken = parts.get(2);
        Uri.Builder builder = Uri.parse(StringDecoderB3.decode(4) + baseUrl).buildUpon();
        if (streamId != null) {
            builder.appendPath(streamId);
        }
        if (!ObjectUtils.equal(Settings2.streamFormat.getValue(true), "ts")) {
            builder.appendPath(StringDecoderC.decode(3));
        } else {
            builder.appendPath(StringDecoderN.decode(3));
        }
        if (queryToken != null) {
            builder.appendQueryParameter(StringDecoderK.decode(3), queryToken);
        }
        return builder.toString();
    }

    @Override
    public List<ChapterNode> fetchChildren(ChapterNode chapterNode, LoadContext loadContext) throws IOException, XMLStreamException, XmlPullParserException {
        // Without an account token nothing is loaded, and the result is an empty list.
        String token = this.account.token;
        if (token == null) {
            return EmptyLists.INSTANCE;
        }
        // A null node means the root: the top-level items come from an address built from the
        // token.
        if (chapterNode == null) {
            PlaylistReader playlistReader = new PlaylistReader(null);
            Logger5 factory = Clock.provider;
            HttpUrlBuilder urlBuilder = HttpUrlBuilder.Companion.of(CharTableDecoder2.decodeEntry(2));
            HttpUrlBuilder.appendPath(urlBuilder, StringBuilders.of(token).append(StringDecoder2.decode(4)).toString());
            return playlistReader.readItems(urlBuilder.uriBuilder.toString(), loadContext);
        }
        AuthenticatedClient authenticatedClient = this.uriResolver;
        authenticatedClient.getClass();
        // The client's deferred groups load their seasons through the client instead of the
        // playlist reader.
        if (AuthenticatedClient.isDeferredGroup(chapterNode)) {
            return authenticatedClient.loadSeasons(chapterNode);
        }
        // A node without altTitle has no children to read.
        if (chapterNode.altTitle == null) {
            return EmptyLists.INSTANCE;
        }
        return new PlaylistReader(null).readChildren(chapterNode, loadContext, loadContext.url);
    }

    @Override
    public void fetchItemsTo(ChapterNode chapterNode, LoadContext loadContext, ItemSink itemConsumer) throws IOException, XMLStreamException, XmlPullParserException {
        // Follows the same rules as fetchChildren but pushes items to the sink, so a missing token
        // or altTitle returns with nothing sent.
        if (this.account.token == null) {
            return;
        }
        AuthenticatedClient authenticatedClient = this.uriResolver;
        authenticatedClient.getClass();
        if (AuthenticatedClient.isDeferredGroup(chapterNode)) {
            itemConsumer.accept(authenticatedClient.loadSeasons(chapterNode));
            return;
        }
        if (chapterNode.altTitle == null) {
            return;
        }
        PlaylistReader playlistReader = new PlaylistReader(null);
        String base = loadContext.url;
        // The load context's URL takes priority as the base; the node's altTitle is the fallback.
        // If both are missing, nothing is read.
        if (base == null) {
            base = chapterNode.altTitle;
            if (base == null) {
                return;
            }
        }
        // The reader's base is set before reading, so entries are read against that same base.
        playlistReader.setBase(base);
        playlistReader.readInto(base, chapterNode, loadContext, itemConsumer);
    }

    @Override
    public Uri getUri() {
        String token = this.account.token;
        if (token == null) {
            return null;
        }
        Logger5 lazy2 = new Logger5(new UriSourceHostLookup(2, this));
        if (this.tvMode) {
            Logger5 factory = Clock.provider;
            HttpUrlBuilder urlBuilder = HttpUrlBuilder.Companion.of(StringDecoderE.decode(2));
            HttpUrlBuilder.appendPath(urlBuilder, StringDecrypto5F.decode(3));
            HttpUrlBuilder.appendPath(urlBuilder, token + ShowSourceTask.decode(3));
            return urlBuilder.uriBuilder.build();
        }
        if (((String) lazy2.getValue()) != null) {
            Logger5 factory2 = Clock.provider;
            HttpUrlBuilder urlBuilder2 = HttpUrlBuilder.Companion.of((String) lazy2.getValue());
            HttpUrlBuilder.appendPath(urlBuilder2, StringTableB.decode(4));
            HttpUrlBuilder.appendPath(urlBuilder2, token + ShowSourceTask.decode(3));
            return urlBuilder2.uriBuilder.build();
        }
        HashMap<String, String> values = AppFlags.stringMap;
        if (values.containsKey(StringDecoderJ.decode(2))) {
            Logger5 factory3 = Clock.provider;
            HttpUrlBuilder urlBuilder3 = HttpUrlBuilder.Companion.of(StringDecoderG.decode(0));
            HttpUrlBuilder.appendPath(urlBuilder3, StringTableB.decode(4));
            HttpUrlBuilder.appendPath(urlBuilder3, token + ShowSourceTask.decode(3));
            return urlBuilder3.uriBuilder.build();
        }
        Logger5 factory4 = Clock.provider;
        HttpUrlBuilder urlBuilder4 = HttpUrlBuilder.Companion.of(StringDecoderF.decode(2));
        HttpUrlBuilder.appendPath(urlBuilder4, StringTableB.decode(4));
        HttpUrlBuilder.appendPath(urlBuilder4, token + ShowSourceTask.decode(3));
        return urlBuilder4.uriBuilder.build();
    }

    @Override
    public boolean handleRequest(VideoTrackSelector videoTrackSelector, LoadContext loadContext) {
        // tvMode never hands requests to the client; otherwise the client's submit result decides.
        return !this.tvMode && this.uriResolver.submit(videoTrackSelector);
    }

    @Override
    public boolean shouldSkip(Channel2 channel2, Map<M3uTag, String> map) {
        // A channel with a parent-code tag, or an adult tag equal to the value from
        // StringDecoderH.decode(0), is recorded as restricted. The skip decision itself is still
        // left to the superclass.
        if (map.get(M3uTag.PARENT_CODE) != null || ObjectUtils.equal(map.get(M3uTag.ADULT), StringDecoderH.decode(0))) {
            this.restrictedItems.add(channel2);
        }
        return super.shouldSkip(channel2, map);
    }

    @Override
    public List<Channel2> getSources() {
        List<Channel2> sources;
        // The set is cleared before the load so that only channels recorded during this
        // super.getSources call take part in the adult-group marking.
        this.restrictedItems.clear();
        try {
            List<String> keywords = AdultMarkers.ADULT_MARKERS;
            sources = super.getSources();
            AdultMarkers.markAdultGroups(sources, new RestrictedMarkerFunction(2, this));
        } finally {
            // Clearing again in finally drops the channel references even when loading or marking
            // throws.
            this.restrictedItems.clear();
        }
        return sources;
    }

    @Override
    public List<String> getCategoryIds(EpgManager epgManager) {
        if (this.tvMode) {
            // tvMode always uses this one category id and ignores the EPG manager.
            return Collections.singletonList(StringDecoderO.decode(4));
        }
        return super.getCategoryIds(epgManager);
    }

    @Override
    public int getThreadCount() {
        // This source always reports a thread count of 1.
        return 1;
    }

    @Override
    public List fetchItems(String str, AtomicInteger atomicInteger) {
        // In tvMode the superclass search runs. Otherwise the client searches by the query string
        // alone, and the counter is not used.
        if (this.tvMode) {
            return super.fetchItems(str, atomicInteger);
        }
        return this.uriResolver.search(str);
    }

    @Override
    public String getOriginalUrl(ChapterNode chapterNode) {
        // The node's description is returned as is only when it contains the marker from
        // EncodedStrings2.decode(3).
        String description = chapterNode.description;
        if (description != null) {
            if (!StringExtensions.containsText(description, EncodedStrings2.decode(3), false)) {
                description = null;
            }
            if (description != null) {
                return description;
            }
        }
        AuthenticatedClient authenticatedClient = this.uriResolver;
        String title = authenticatedClient.getTitle(chapterNode);
        if (title != null) {
            // A client title that contains "://" is already a full URL and is returned as is.
            if (StringExtensions.containsText(title, "://", false)) {
                return title;
            }
            AuthSession auth = authenticatedClient.getAuth();
            // A relative title is joined to the session base, so base B and title T give B
            // followed by T, with the session token added as the "token" query parameter. Without
            // a session, or without a title, the result is null.
            if (auth != null) {
                Logger5 factory = Clock.provider;
                // The auth info's first text field (AuthSession.accountId) is the base address of the
                // links, its second (token) the link token.
                HttpUrlBuilder urlBuilder = HttpUrlBuilder.Companion.of(auth.accountId + title);
                urlBuilder.addParam(auth.token, "token");
                return urlBuilder.uriBuilder.toString();
            }
        }
        return null;
    }

    /**
     * The callback runs only for nodes the catalog client handles (its deferred groups,
     * AuthenticatedClient.isDeferredGroup); otherwise nothing happens.
     */
    @Override
    public void onPlayback(ChapterNode chapterNode, MultiActionTask callback) {
        if (AuthenticatedClient.isDeferredGroup(chapterNode)) {
            callback.invoke();
        }
    }
}
