/*
 * Builds channel lists and browsable folders for an account-backed source by fetching and parsing
 * remote playlists. A base URL made from the account token is parsed with a fresh PlaylistReader.
 * getSources filters the top-level folders and descends one level, turning entries into Channel2
 * objects through parsePlaylist for one URL prefix or collectStreams and buildStream for the rest.
 * fetchChildren and fetchItemsTo serve browsing from the same reader, and buildUrl resolves a
 * stored channel URL into a playable one. Parse failures are logged and produce empty results
 * rather than exceptions.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParserException;

public final class ChannelSourceProvider extends StreamProvider {
    /**
     * Holds the map that getValue() yields. It is cast to Map and passed to every PlaylistReader
     * and to HttpUtils.openReader, so all requests of this provider share it.
     */
    public final Logger5 lazyMap = new Logger5(new SdfFactory(14));

    /**
     * Sets the node's prefix as the channel name, both through setName and the name field, and
     * stores url and group unchanged. The logo is the poster URL after the duplicate-host cleanup,
     * or null when the node has no poster.
     */
    public static Channel2 buildStream(ChapterNode node,String streamUrl, ChannelGroup group) {
        Channel2 stream = new Channel2();
        String baseUrl = null;
        stream.setName(null, node.metadata.prefix);
        stream.name = node.metadata.prefix;
        String posterUrl = node.metadata.posterUrl;
        if(posterUrl != null) {
            // No "://" gives -1, and the poster is then used unchanged. (char)47 is '/', so
            // pathStart is the first slash after the host. A URL with no path is also kept as it
            // is.
            int schemeSep = StringUtils.indexOf(posterUrl, "://", 0, false, 6);
            if(schemeSep >= 0) {
                int hostStart = schemeSep + 3;
                int pathStart = StringUtils.indexOfChar(posterUrl, (char)47, hostStart, 4);
                if(pathStart >= 0) {
                    // When the host shows up again in the path, keep the URL from that repeated host on.
                    String hostname = posterUrl.substring(hostStart, pathStart);
                    int dup = StringUtils.indexOf(posterUrl.substring(pathStart), hostname, 1, false, 4);
                    if(dup >= 0) {
                        posterUrl = posterUrl.substring(0, hostStart).concat(posterUrl.substring(pathStart + dup));
                    }
                }
            }
            baseUrl = posterUrl;
        }
        stream.logo = baseUrl;
        stream.url = streamUrl;
        stream.group = group;
        return stream;
    }

    /**
     * Walks two levels of folders. A failure on the root aborts with an empty list. A failure
     * inside one folder or one playlist is logged and skipped, so the result holds whatever
     * channels were collected before and after it.
     */
    @Override
    public final List<Channel2> getSources() {
        String baseUrl = buildBaseUrl();
        // Without a usable base URL it returns the shared empty list and makes no request.
        if(baseUrl.length() == 0) {
            return EmptyLists.INSTANCE;
        }
        // One LoadContext is reused for every parse made during this call.
        LoadContext ctx = new LoadContext(null, 15);
        ArrayList<ChapterNode> streams;
        try {
            streams = this.createClient().parse(baseUrl, ctx);
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.logError(e, null);
            return EmptyLists.INSTANCE;
        }
        ArrayList<ChapterNode> folders = new ArrayList<>();
        for (ChapterNode folder : streams) {
            // Lower-casing with Locale.ROOT keeps the prefix checks independent of the device
            // language. Empty prefixes skip the call.
            String lowerPrefix = folder.metadata.prefix;
            if(lowerPrefix.length() != 0) {
                lowerPrefix = lowerPrefix.toLowerCase(Locale.ROOT) ;
            }
            // A folder is kept only when it has a URL in altTitle and its lower-cased name starts
            // with none of the three excluded prefixes.
            if(folder.altTitle != null && !StringUtils.startsWith(lowerPrefix, StringTable15.decode(3), false)
                    && !StringUtils.startsWith(lowerPrefix, StringTable14.decode(2), false)
                    && !StringUtils.startsWith(lowerPrefix, StringDecoderC2.decode(4), false)) {
                folders.add(folder);
            }
        }
        ArrayList<Channel2> result = new ArrayList<>();
        for (ChapterNode folder : folders) {
            String url = folder.altTitle;
            try {
                // Folder URLs with this prefix are read directly as M3U playlists and not parsed
                // one more level.
                if(StringUtils.startsWith(url, StringDecoder33.decode(3), false)) {
                    this.parsePlaylist(url, result);
                    continue;
                }
                ArrayList<ChapterNode> playlists = this.createClient().parse(url, ctx);
                for (ChapterNode playlist : playlists) {
                    String playlistUrl = playlist.altTitle;
                    if(playlistUrl == null) {
                        continue;
                    }
                    String lowerPrefix = playlist.metadata.prefix;
                    if(lowerPrefix.length() != 0) {
                        lowerPrefix = lowerPrefix.toLowerCase(Locale.ROOT) ;
                    }
                    // Entries whose name starts with either of these two prefixes are skipped.
                    // Entries without a URL were already dropped above.
                    if(!(StringUtils.startsWith(lowerPrefix, StringTable30.lookup(2), false) || StringUtils.startsWith(lowerPrefix, StringPool13.decode(1), false))){
                        // The inner try keeps one failing playlist from discarding its sibling
                        // playlists in the same folder.
                        try {
                            if(StringUtils.startsWith(playlistUrl, StringDecoder33.decode(3), false)) {
                                this.parsePlaylist(playlistUrl, result);
                            } else {
                                this.collectStreams(playlistUrl, playlist.metadata.prefix, result, ctx);
                            }
                        } catch (Exception e) {
                            Logger5 logger1 = Clock.logger;
                            Clock.logError(e, null);
                        }
                    }
                }
            } catch (Exception e) {
                Logger5 logger = Clock.logger;
                Clock.logError(e, null);
            }
        }
        return result;
    }

    /**
     * With an item that has a URL, it parses that item's children using ctx.url. With no item, it
     * fetches the root and opens the first folder whose lower-cased name matches the decrypted
     * prefix. If no such folder exists, or the folder has no URL, it returns the empty list.
     */
    @Override
    public final List<ChapterNode> fetchChildren(ChapterNode item, LoadContext ctx) throws IOException, XMLStreamException, XmlPullParserException {
        if(item != null) {
         if(item.altTitle != null) {
             return createClient().parseChildren(item, ctx, ctx.url);
         }
        } else {
            String baseUrl = buildBaseUrl();
            if(baseUrl.length() != 0){
                ArrayList<ChapterNode> streams;
                try {
                    streams = createClient().parse(baseUrl, ctx);
                } catch (Exception e) {
                    Logger5 logger = Clock.logger;
                    Clock.logError(e, null);
                    return EmptyLists.INSTANCE;
                }

                ChapterNode playlist = null;
                for (ChapterNode folder : streams) {
                    String prefix = folder.metadata.prefix;
                    if(prefix.length() != 0) {
                        prefix = prefix.toLowerCase(Locale.ROOT) ;
                    }
                    if(StringUtils.startsWith(prefix, StringDecryptor.decryptString(0), false)) {
                        playlist = folder;
                        break;
                    }
                }

                if(playlist == null || playlist.altTitle == null) {
                    return EmptyLists.INSTANCE;
                }
                // For the root folder, null is passed instead of ctx.url.
                return createClient().parseChildren(playlist, ctx, null);
            }
        }

        return EmptyLists.INSTANCE;
    }

    /**
     * The source is ctx.url when set, otherwise the item's own URL. open must run on the reader
     * before read, and both use the same src.
     */
    @Override
    public final void fetchItemsTo(ChapterNode item, LoadContext ctx, ItemSink sink) throws IOException, XMLStreamException, XmlPullParserException {
        if(item.altTitle != null) {
            PlaylistReader parser = this.createClient();
            String src = ctx.url;
            if(src == null) {
                src = item.altTitle;
                if(src == null) {
                    return;
                }
            }

            parser.open(src);
            parser.read(src, item, ctx, sink);
        }

    }

    /**
     * Reads an M3U playlist from url using the shared map. A null reader adds nothing. Channels
     * reach dest only through the GroupParser callback given to M3uParser, and records is a fresh
     * map for each call.
     */
    public final void parsePlaylist(String url,ArrayList<Channel2> dest) throws IOException {
        BufferedReader reader = HttpUtils.INSTANCE.openReader(url, (Map) this.lazyMap.getValue(), null, null);
        if(reader == null) {
            return;
        }
        HashMap records = new HashMap<>();
        new M3uParser(reader, new CallbackSet(null, new GroupParser(records, dest), 11));
    }

    /**
     * Parses one playlist and appends one channel per usable entry. All channels from a call share
     * a single Generic ChannelGroup named after catPrefix. An entry's URL is used when it has the
     * StringTable6 prefix, otherwise its description is used, and entries with neither are
     * skipped.
     */
    public final void collectStreams(String url, String catPrefix, ArrayList<Channel2> dest, LoadContext ctx) throws IOException, XMLStreamException, XmlPullParserException {
        ArrayList<ChapterNode> nodes = createClient().parse(url, ctx);
        ChannelGroup folderGroup = new ChannelGroup(GroupType.Generic, catPrefix, catPrefix);
        Iterator iterator = nodes.iterator();

        // The outer loop runs only once, because the return follows the full pass of the iterator.
        while (true) {
            while(iterator.hasNext()) {
                ChapterNode node = (ChapterNode)iterator.next();
                String entryUrl = node.altTitle;
                if(entryUrl != null && StringUtils.startsWith(entryUrl, StringTable6.lookup(4), false)) {
                    dest.add(buildStream(node, entryUrl, folderGroup));
                } else {
                    String alt = node.description;
                    if(alt != null) {
                        dest.add(buildStream(node, alt, folderGroup));
                    }
                }
            }

            return;
        }
    }

    /**
     * Without an account or token, it returns the decoded fallback string. Otherwise it replaces
     * one decoded substring in the token with that same fallback string. The result is added as a
     * query parameter name, next to one fixed parameter, on a decoded base URL.
     */
    public final String buildBaseUrl() {
        Account2 account = this.account;
        Account2 acc = account==null?null:account;
        String token = acc == null ? null : acc.token;
        if(token != null) {
            String tokenParam = StringAffixes.replace(token, StringTable2.decode(2), StringTable9.decode(0),  false);
            HttpUrlBuilder inputParams = HttpUrlBuilder.Companion.of(StringTable10.decodeString(0));
            inputParams.addQueryParameter(StringDecoder31.decode(1), StringDecoder210.decode(0));
            inputParams.addQueryParameter(tokenParam, StringTable11.decodeString(0));
            return inputParams.url.toString();
        }

        return StringTable9.decode(0);
    }

    /**
     * A new reader is made for each call. Each one gets the shared map from lazyMap.
     */
    public final PlaylistReader createClient() {
        return new PlaylistReader((Map)this.lazyMap.getValue());
    }

    /**
     * URLs without the StringTable6 prefix are returned as they are. URLs with it, which
     * collectStreams stores, are parsed once more, and the first node's description becomes the
     * playable URL. An empty parse result, a parse failure or a null URL gives null.
     */
    @Override
    public final String buildUrl(Channel2 stream) {
        String source = stream.url;
        if(source != null) {
            if (StringUtils.startsWith(source, StringTable6.lookup(4), false)) {
                try {
                    ArrayList<ChapterNode> nodes = createClient().parse(source, new LoadContext(null, 15));
                    ChapterNode firstNode = (ChapterNode) CollectionUtils.firstOrNull(nodes);
                    if (firstNode != null) {
                        return firstNode.description;
                    }
                } catch (Exception e) {
                    Logger5 logger = Clock.logger;
                    Clock.logError(e, null);
                    return null;
                }
            } else {
                return source;
            }
        }
        return null;
    }
}
