/*
 * Loads a channel list from a playlist URL, picks a parser by sniffing the first 1000 characters
 * and the URL's extension, and feeds each entry through one shared ItemCollector into the result
 * list. getSources decides between a direct read and a per-account cache file, and it replaces the
 * cache with a fresh download only when that download parsed into channels or set needsFallback.
 * It records lastModified and stale, which getCacheDuration and requiresLogin return.
 * needsFallback, set by shouldSkip for on-demand links, and the "womlv" account extra written by
 * parseReader gate fetchChildren and handleRequest. Those two reread the playlist URL or the
 * configured comma-separated urls through openLocalReader. formatTitle builds catchup URLs from a
 * catchup mode and a source template, using UrlTemplate substitution.
 */
package unnamed;

import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Playlist-backed stream provider: loads channels from M3U, plain text, XML, XSPF, JSON and
 * "#SERVICE" playlists, optionally through a local cache file, and builds catchup URLs from
 * configurable templates.
 */
public class PlaylistSource2 extends StreamProvider {

    /**
     * Display label passed to AccountInfo by createAccountInfo.
     */
    public String label;

    /**
     * Category ids merged with extraCategories, without duplicates, by getCategoryIds.
     */
    public List<String> categories;

    /**
     * Last fallback catchup mode in formatTitle, used when neither the channel extra "c" nor the
     * account extra "a:t" names a known mode.
     */
    public CatchupMode catchupType;
    /**
     * Fallback catchup template in formatTitle when the channel has no "c-s" extra.
     */
    public String catchupSource;

    /**
     * Account limit reported by createAccountInfo, where null and 0 both become null.
     */
    public Integer limit;
    /**
     * First choice for getMaxRetries, ahead of defaultLimit.
     */
    public Integer streamCount;

    /**
     * Largest age in hours seen by accumulateDuration, returned by getPriceFactor when the account
     * has no "a:d" extra.
     */
    public Double maxAgeHours;

    /**
     * Comma-separated list of library URLs. When it is set, fetchChildren and handleRequest read
     * these URLs instead of getUri and use TextParser for format 1, and shouldSkip never sets
     * needsFallback.
     */
    public String urls;

    /**
     * Modification time of the cache file that getSources read, or 0 when it read from the network
     * or kept nothing.
     */
    public volatile long lastModified;
    /**
     * True when a refresh download failed or parsed to nothing and getSources fell back to the
     * older cache file.
     */
    public volatile boolean stale;
    /**
     * Set by onStart so that the next getSources downloads again even though a cache file exists.
     * It is cleared only after a fresh download has replaced the cache.
     */
    public volatile boolean refreshRequested;

    /**
     * Returned by getMaxThreads. It stays -1 unless something assigns it.
     */
    public int cursor = -1;

    public String tag;
    /**
     * While its value is true, handleRequest returns false without reading anything.
     */
    public final Logger5 lazyEnabled;
    /**
     * Set by shouldSkip when an on-demand link is seen. It lets getSources keep a download that
     * parsed to no channels, and it lets fetchChildren and handleRequest run.
     */
    public boolean needsFallback;
    /**
     * Set to null by the constructor, so getCategoryIds currently returns only categories.
     */
    public final List<String> extraCategories;
    /**
     * Second choice for getMaxRetries, after streamCount.
     */
    public final Integer defaultLimit;
    /**
     * Parser type forced by subclasses through getThreadCount.
     */
    public final Integer threads;
    /**
     * Expiry time in milliseconds checked by isLive, where values below 1 never count.
     */
    public long expiryTime = -1L;
    /**
     * When true, parseReader marks every channel unless the collector set the order flag.
     * hasRating also returns it.
     */
    public boolean ordered;
    /**
     * When set, its result replaces the account URL in getUri.
     */
    public final Function0<Uri> uriProvider;

    public PlaylistSource2() {
        // Mask 15 sets bits 1, 4 and 8, so defaultLimit becomes null, threads becomes 1 and
        // uriProvider becomes null.
        this(null, null, null, 15);
    }

    public PlaylistSource2(Integer defaultLimit, Integer threads, Function0<Uri> uriProvider, int defaultsMask) {
        super();
        // bits of defaultsMask select the default value of the matching argument
        Integer threadCount = (defaultsMask & 4) != 0 ? Integer.valueOf(1) : threads;
        Integer limitValue = (defaultsMask & 1) != 0 ? null : defaultLimit;
        Function0<Uri> provider = (defaultsMask & 8) != 0 ? null : uriProvider;
        this.defaultLimit = limitValue;
        this.extraCategories = null;
        this.threads = threadCount;
        this.uriProvider = provider;
        // handleRequest later reads the value of this Logger5, which wraps a dispatcher bound to
        // this instance.
        TaskDispatcher i = new TaskDispatcher(20, this);
        this.lazyEnabled = new Logger5(i);
    }

    /**
     * Validates the node, then returns its description field as the node's source URL.
     */
    @Override
    public String getOriginalUrl(ChapterNode movie) {
        ArgumentChecker.validate(null, null, movie, 3);
        return movie.description;
    }

    /**
     * Prefers uriProvider. Otherwise it normalizes and parses the account URL, and it returns null
     * when neither exists, which makes parseReader return an empty list and hasAccountData return
     * false.
     */
    public Uri getUri() {
        Function0<Uri> uriProvider = this.uriProvider;
        if (uriProvider != null) {
            return (Uri) uriProvider.invoke();
        }
        String url = this.account.url;
        if (url == null) {
            return null;
        }
        return Uri.parse(UrlNormalizer.normalize(url, false));
    }

    /**
     * The exact PlaylistSource2 class always returns 0, so its parser type is detected from
     * content. A subclass returns threads (0 when that is null), and parseReader uses any positive
     * value as the parser type. For example, the mask default of 1 forces the M3U parser.
     */
    public int getThreadCount() {
        if (getClass().equals(PlaylistSource2.class)) {
            return 0;
        }
        Integer threads = this.threads;
        if (threads != null) {
            return threads.intValue();
        }
        return 0;
    }

    /**
     * Falls back from streamCount to defaultLimit and then to 1.
     */
    @Override
    public int getMaxRetries() {
        Integer retryCount = this.streamCount;
        if (retryCount != null) {
            return retryCount;
        }
        Integer defaultLimit = this.defaultLimit;
        if (defaultLimit != null) {
            return defaultLimit.intValue();
        }
        return 1;
    }

    /**
     * Caches only when the account can self-update. Otherwise HostReader reads the playlist
     * directly on every call.
     */
    @Override
    public List<Channel2> getSources() {
        List list;
        // Reset first so that a direct read reports 0 and not stale.
        this.lastModified = 0L;
        this.stale = false;
        Uri uri = getUri();
        String uriStr = uri != null ? uri.toString() : null;
        if (uriStr != null) {
            if (this.account.canSelfUpdate()) {
                File cacheFile = FileUtils.cacheFile(this.account.id, uriStr);
                // A download happens on an explicit refresh or when no cache exists yet. Otherwise
                // the existing cache file is parsed as is.
                if (this.refreshRequested || !cacheFile.exists()) {
                    File tempFile = FileUtils.downloadToFile(cacheFile, new TaskDispatcher4(this, uriStr, 13));
                    if (tempFile != null) {
                        list = parseReader(new AncestorAdder(6, tempFile));
                    } else {
                        list = EmptyLists.INSTANCE;
                    }
                    // A download replaces the cache only if it yielded channels, or if parsing set
                    // needsFallback (for example, a playlist of on-demand entries only). This
                    // keeps an empty or broken download from wiping a good cache.
                    if (tempFile != null && (!((Collection) list).isEmpty() || this.needsFallback)) {
                        // refreshRequested stays set when the move fails, so the next call tries
                        // again.
                        if (FileUtils.moveAndPurge(tempFile, cacheFile, this.account.id, true)) {
                            this.refreshRequested = false;
                            this.lastModified = cacheFile.lastModified();
                            return list;
                        }
                    }
                    if (tempFile != null) {
                        tempFile.delete();
                    }
                    // Without an older cache, the list parsed from the failed download, possibly
                    // empty, is the result. With one, the old file is parsed and flagged stale.
                    if (!cacheFile.exists()) {
                        return list;
                    }
                    this.stale = true;
                }
                this.lastModified = cacheFile.lastModified();
                StringUtils.substringBefore(StringUtils.substringAfter(uriStr, "://", uriStr), "/");
                // Parses the cache file, whether it was just kept as is or left in place after a
                // failed refresh.
                return parseReader(new FileReaderTask(12, cacheFile));
            }
        }
        return parseReader(new HostReader(9, this));
    }

    /**
     * Tries the single target URL with the User-Agent resolved from the account extra "ua" and the
     * timeout from AppSettings.requestTimeout. A non-positive timeout is passed as null. Any
     * exception yields a null reader.
     */
    public BufferedReader openWithAgent(String target) {
        BufferedReader reader = null;
        for (Iterator iterator = java.util.Arrays.asList(new String[]{target}).iterator(); iterator.hasNext();) {
            String url = (String) iterator.next();
            try {
                HashMap<String, String> params = new HashMap<>();
                String agent = UserAgents.resolve(StringUtils2.normalize(this.account.extras.get("ua")));
                if (agent != null) {
                    params.put("User-Agent", agent);
                }
                int milliseconds = (int) AppSettings.requestTimeout.value(true);
                Integer timeout = milliseconds;
                if (milliseconds <= 0) {
                    timeout = null;
                }
                reader = HttpUtils.open(HttpUtils.INSTANCE, url, params, timeout, null, 20);
                StringUtils.substringBefore(StringUtils.substringAfter(url, "://", url), "/");
            } catch (Exception ignored) {
                reader = null;
            }
            if (reader != null) {
                return reader;
            }
        }
        return reader;
    }

    /**
     * onLine maps the URI string to an open BufferedReader, or to null, which gives an empty list.
     * The reader is always closed before returning, and any exception also ends in an empty list.
     */
    public final ArrayList parseReader(kotlin.jvm.functions.Function1 onLine) {
        BufferedReader reader = null;
        try {
            Uri uri = this.getUri();
            String uriStr;
            if (uri == null || (uriStr = uri.toString()) == null) {
                return new ArrayList<>();
            }
            reader = (BufferedReader) onLine.invoke(uriStr);
            if (reader == null) {
                return new ArrayList<>();
            }

            // skip a leading byte order mark
            reader.mark(1);
            if (reader.read() != 65279) {
                reader.reset();
            }
            // The 1024-character mark covers the 1000-character head read, so reset returns to the
            // start for the chosen parser. A short file leaves the rest of the head as NUL
            // characters.
            reader.mark(1024);
            char[] data = new char[1000];
            reader.read(data);
            String mediaLibrary = new String(data);
            reader.reset();
            boolean useXml = StringExt.startsWith(mediaLibrary, "<?xml", true);
            // The extension is taken after the last dot of the part of the URL before the
            // StringTable separator, and lowercased.
            String urlPath = StringUtils.substringBefore(uriStr, StringTable.decodeString(3));
            String extension;
            if (urlPath != null) {
                extension = StringUtils.afterLast(urlPath, '.');
                if (extension != null) {
                    if (extension.length() != 0) {
                        extension = extension.toLowerCase(Locale.ROOT);
                    }
                } else {
                    extension = null;
                }
            } else {
                extension = null;
            }

            // Checks run in a fixed order, and the first match wins: forced type, M3U, provider
            // JSON (9), XML items (2), webtvs (3), XSPF (8), XML key/value list (7), txt (4),
            // #SERVICE or .tv (6), and otherwise M3U. For example, a .txt file that starts with
            // #EXTM3U is parsed as M3U.
            int parserType;
            if (this.getThreadCount() > 0) {
                parserType = this.getThreadCount();
            } else if (StringExt.beginsWith(mediaLibrary, "#EXTM3U")
                    || Comparisons.areEqual(extension, "m3u") || Comparisons.areEqual(extension, "m3u8")) {
                parserType = 1;
            } else if (StringExt.beginsWith(mediaLibrary, "{") && StringUtils.containsText(mediaLibrary, "provider")
                    && StringUtils.containsText(mediaLibrary, "categories")
                    || Comparisons.areEqual(extension, "otc")
                    || Comparisons.areEqual(extension, "json") && StringUtils.containsText(uriStr, "otc.json")) {
                parserType = 9;
            } else if (useXml && StringUtils.contains(mediaLibrary, "<items>", true)
                    && StringUtils.contains(mediaLibrary, "<category>", true)) {
                parserType = 2;
            } else if (useXml && StringUtils.contains(mediaLibrary, "<webtvs>", true)
                    && StringUtils.contains(mediaLibrary, "<webtv ", true)) {
                parserType = 3;
            } else if (Comparisons.areEqual(extension, "xspf")
                    || StringUtils.containsText(mediaLibrary, "<trackList>")
                    && StringUtils.containsText(mediaLibrary, "<track>")) {
                parserType = 8;
            } else {
                boolean hasListTags = useXml;
                if (useXml) {
                    Iterator tags = Lists.of(new String[]{"list", "item", "key", "value"}).iterator();
                    while (tags.hasNext()) {
                        if (!StringUtils.containsText(mediaLibrary, "<" + (String) tags.next() + ">")) {
                            hasListTags = false;
                            break;
                        }
                    }
                }
                if (hasListTags) {
                    parserType = 7;
                } else if (Comparisons.areEqual(extension, "txt")) {
                    parserType = 4;
                } else if (Comparisons.areEqual(extension, "tv") || StringUtils.containsText(mediaLibrary, "#SERVICE ")) {
                    parserType = 6;
                } else {
                    parserType = 1;
                }
            }

            // categoryMap, channels, orderFlag and currentSeriesTag are shared state that the
            // ItemCollector fills while the parsers call back through the CallbackSet. That set
            // also carries getFilterChain, which is null here.
            HashMap categoryMap = new HashMap<>();
            ArrayList channels = new ArrayList<>();
            BooleanField orderFlag = new BooleanField();
            ChannelInfo currentSeriesTag = new ChannelInfo();
            kotlin.jvm.functions.Function2 itemCollector = new ItemCollector(this, orderFlag, currentSeriesTag, categoryMap, channels);
            CallbackSet callback = new CallbackSet(new ItemListener(10, this), new AssignCallback(currentSeriesTag, 1),
                    itemCollector, this.getFilterChain());
            switch (parserType) {
                case 1:
                    new M3uParser(reader, callback);
                    break;
                case 2:
                    new PlaylistParser(reader, callback);
                    break;
                case 3:
                    new WebTvParser(reader, callback);
                    break;
                case 4: {
                    // plain text: "name,url" or "id,name,url" per line, plus group marker lines
                    EnumMap<M3uTag, String> confCh = new EnumMap<>(M3uTag.class);
                    String category = null;
                    String line;

                    while ((line = reader.readLine()) != null) {
                        // Skips empty lines and lines with no comma, unless the line is a $c_start
                        // group marker.
                        if (line.length() == 0 || (!StringUtils.containsChar(line, ',')
                                && !StringExt.beginsWith(line, "$c_start"))) {
                            continue;
                        }

                        // The last part is the URL and must start with one of
                        // XmlPlaylistParser.STREAM_PREFIXES. With three or more parts, the first is the
                        // id and the second the name, so "7,News,<url>" gives id 7 and name News.
                        // With two parts, the first is the name.
                        List parts = StringUtils.splitToList(line, new char[]{','}, 0, 6);
                        // "$c_startSports$c_end" sets the current group to Sports for the lines
                        // that follow.
                        if (parts.size() == 1 && StringExt.beginsWith((String) parts.get(0), "$c_start")) {
                            category = StringUtils2.normalize(StringExt.replace(
                                    StringExt.replace((String) parts.get(0), "$c_start", ""), "$c_end", ""));
                            continue;
                        } else if (parts.size() == 2 && Comparisons.areEqual(parts.get(1), "#group#")) {
                            category = StringUtils2.normalize((String) parts.get(0));
                            continue;
                        } else if (2 <= parts.size() && parts.size() < 4 && Comparisons.areEqual(parts.get(0), "group")) {
                            category = StringUtils2.normalize((String) parts.get(1));
                            continue;
                        }

                        if (parts.size() >= 2) {
                            String id;
                            if (parts.size() >= 3) {
                                id = StringUtils.trimToString((String) parts.get(0)).toString();
                            } else {
                                id = null;
                            }

                            String name = StringUtils.trimToString(parts.size() >= 3 ? (String) parts.get(1)
                                    : (String) parts.get(0)).toString();
                            if (name.length() > 0) {
                                boolean supported = false;
                                for (String protocol : (Iterable<String>) XmlPlaylistParser.STREAM_PREFIXES) {
                                    if (StringExt.beginsWith((String) CollectionUtils.last(parts), protocol)) {
                                        supported = true;
                                        break;
                                    }
                                }
                                if (!supported) {
                                    continue;
                                }

                                // One map is cleared and reused for each accepted line, so only
                                // CH_ID, NAME and GROUP_TITLE of the current line are passed with
                                // the URL.
                                confCh.clear();
                                if (id != null) {
                                    confCh.put(M3uTag.CH_ID, id);
                                }
                                confCh.put(M3uTag.NAME, name);
                                if (category != null) {
                                    confCh.put(M3uTag.GROUP_TITLE, category);
                                }
                                itemCollector.invoke(confCh, CollectionUtils.last(parts));
                            }
                        }
                    }
                    break;
                }
                case 6: {
                    // "#SERVICE <reference>:<url>:<name>" per line
                    EnumMap<M3uTag, String> channelData = new EnumMap<>(M3uTag.class);
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.length() == 0 || !StringExt.startsWith(line, "#SERVICE ", true)) {
                            continue;
                        }
                        List parts = StringUtils.splitToList(line, new char[]{':'}, 0, 6);

                        if (parts.size() >= 2) {
                            String name = (String) CollectionUtils.last(parts);
                            // the url part has its colons URL-encoded
                            String linkPart = StringExt.replaceText((String) parts.get(parts.size() - 2), "%3a", ":", true);
                            // Lines with an empty name, or with a link that has none of the
                            // STREAM_PREFIXES, are dropped.
                            if (name.length() > 0) {
                                boolean supported = false;
                                for (String protocol : (Iterable<String>) XmlPlaylistParser.STREAM_PREFIXES) {
                                    if (StringExt.beginsWith(linkPart, protocol)) {
                                        supported = true;
                                        break;
                                    }
                                }
                                if (!supported) {
                                    continue;
                                }

                                channelData.clear();
                                channelData.put(M3uTag.NAME, name);
                                itemCollector.invoke(channelData, linkPart);
                            }
                        }
                    }
                    break;
                }
                case 7: {
                    LinkedHashMap entries = new LinkedHashMap<>();

                    // The XML key/value list is read into an insertion-ordered map. Read errors
                    // are logged, and the parser is closed either way.
                    ReaderXmlParser parser = new ReaderXmlParser(reader, true);
                    try {
                        KeyValueListReader.readInto(parser, entries);
                    } catch (Exception ex) {
                        Clock.logError(ex, null);
                    } finally {
                        parser.close();
                    }

                    if (entries.isEmpty()) {
                        entries = null;
                    }
                    if (entries != null) {
                        // The entries are handed to a DispatchTask after 500 ms. This branch adds
                        // no channels, so the returned list is empty.
                        Clock.runDelayed(500L, new DispatchTask(this, entries, 19));
                    }
                    break;
                }
                case 8:
                    XmlPlaylistParser.parsePlaylist(reader, callback);
                    break;
                case 9:
                    new ChannelHelper(callback).parse(reader);
                    break;
                // A forced parser type of 5, or any other value outside the handled cases, adds no
                // channels.
                default:
                    new Throwable();
                    break;
            }

            // Closing here lets a close error reach the catch below. The second close in finally
            // ignores its error.
            reader.close();     // close inside try to report errors
            // When ordered is set and the collector never set the order flag, every collected
            // channel gets isMarked.
            if (this.ordered && !orderFlag.value) {
                int size = channels.size();
                int index = 0;
                while (index < size) {
                    Object item = channels.get(index);
                    index++;
                    ((Channel2) item).isMarked = true;
                }
            }

            if (channels.isEmpty() && this.needsFallback) {
                // Stored in the account extras so that fetchChildren and handleRequest still
                // run when this instance's needsFallback is false.
                this.account.extras.put("womlv", "1");
            }
            return channels;
        } catch (Exception ex) {
            if (!(ex instanceof ProtocolException) && !(ex instanceof ResponseException)) {
                Clock.logError(ex, null);
            }
            return new ArrayList<>();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignore) {}
            }
        }
    }

    /**
     * Converts days in value to hours and seconds in value2 to whole hours, and keeps the larger.
     * For example, "3" and "7200" give max(72, 2) = 72. maxAgeHours only ever grows.
     */
    public final int accumulateDuration(String value, String value2) {
        Double current = this.maxAgeHours;
        double d = current != null ? current.doubleValue() : 0.0d;
        int newValue = Math.max(StringUtils2.parseInt(0, value) * 24, StringUtils2.parseInt(0, value2) / 60 / 60);
        this.maxAgeHours = Math.max(d, Integer.valueOf(newValue));
        return newValue;
    }

    /**
     * Returns false only for a non-null link that looks on-demand while urls is null, and it also
     * sets needsFallback in that case. A null link, a live link or a set urls list all return
     * true.
     */
    public boolean shouldSkip(Channel2 conf, Map<M3uTag, String> ch) {
        String link = conf.url;
        if (link != null && this.urls == null) {
            boolean isOnDemand;
            // A link counts as on-demand when its path contains /movie/, /movies/ or /series/, its
            // TYPE is movie or series, or its extension is in XmlPlaylistParser.VIDEO_EXTENSIONS.
            if (!StringUtils.contains(link, "/movie/", false) && !StringUtils.contains(link, "/movies/", false)
                    && !StringUtils.contains(link, "/series/", false)) {
                M3uTag type = M3uTag.TYPE;
                if (!Comparisons.areEqual(ch.get(type), "movie") && !Comparisons.areEqual(ch.get(type), "series")
                        && !Comparisons.areEqual(ch.get(type), "series")) {
                    Iterable extensions = (Iterable) XmlPlaylistParser.VIDEO_EXTENSIONS;
                    String path = StringUtils.substringBefore(link, StringTable.decodeString(3));
                    String extension;
                    if (path != null) {
                        extension = StringUtils.substringAfterLast('.', path, path);
                        if (extension != null) {
                            if (extension.length() != 0) {
                                extension = extension.toLowerCase(Locale.ROOT);
                            }
                        } else {
                            extension = null;
                        }
                    } else {
                        extension = null;
                    }
                    isOnDemand = CollectionUtils.contains(extensions, extension);
                } else {
                    isOnDemand = true;
                }
            } else {
                isOnDemand = true;
            }
            if (isOnDemand) {
                // Setting needsFallback makes getSources keep an otherwise empty download and
                // enables fetchChildren and handleRequest.
                this.needsFallback = true;
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the URL with no extra headers or timeout. openLocalReader uses it when the account
     * cannot self-update.
     */
    public BufferedReader openReader(String url) {
        return HttpUtils.open(HttpUtils.INSTANCE, url, null, null, null, 30);
    }

    /**
     * Substitutes account placeholders into the channel link with start and duration of 0. A null
     * link gives null.
     */
    @Override
    public String buildUrl(Channel2 conf) {
        ArgumentChecker.validate(conf, null, null, 6);
        String link = conf.url;
        UrlTemplate.UrlContext context = new UrlTemplate.UrlContext(this.account, 0, 0, 14);
        if (link == null) {
            return null;
        }
        return UrlTemplate.Companion.getUrl(link, context);
    }

    /**
     * Fills the channel's "s-p" template with the start time in whole seconds, used for both time
     * slots. For example, 90500 ms becomes 90. Without that extra, the result is null.
     */
    @Override
    public final String buildSessionKey(long startMillis, Channel2 streamMetadata) {
        String prop = streamMetadata.getExtra("s-p");
        if (prop == null) {
            return null;
        }
        int start = (int) (startMillis / 1000L);
        UrlTemplate.UrlContext context = new UrlTemplate.UrlContext(this.account, start, start, 8);
        return UrlTemplate.Companion.getUrl(prop, context);
    }

    /**
     * Chooses the catchup mode in this order: the channel extra "c", the account extra "a:t", then
     * catchupType. The source template comes from "c-s" or catchupSource.
     */
    @Override
    public String formatTitle(Channel2 conf, MediaTrack2 info, int offset) {
        ArgumentChecker.validate(conf, (int) info.getStartSeconds(), null, 4);
        String ch = conf.getExtra("c");
        CatchupMode catchUp = CatchupMode.LookupTable.findByKey(ch);
        if (catchUp == null) {
            catchUp = CatchupMode.LookupTable.findByKey(this.account.extras.get("a:t"));
            if (catchUp == null) {
                catchUp = this.catchupType;
            }
        }

        String source = conf.getExtra("c-s");
        if (source == null) {
            source = this.catchupSource;
        }
        // A source with no '/' is dropped unless the mode is Append.
        if (source != null && !StringUtils.containsChar(source, '/') && catchUp != CatchupMode.Append) {
            source = null;
        }

        // The catchup-id group is resolved through MatchUtil only when the source or the channel
        // URL mentions catchup-id.
        String catchupId = null;
        if (source != null && StringUtils.contains(source, "catchup-id", true)
                || (conf.url != null && StringUtils.contains(conf.url, "catchup-id", true))) {
            Map<String, String> groups = MatchUtil.match(conf, info).groups;
            if (groups != null) {
                catchupId = groups.get("catchup-id");
            }
        }

        String url = conf.url;
        // Start is the programme start in seconds plus offset, and duration is the programme
        // length in whole seconds.
        long start = info.getStartSeconds() + offset;
        long duration = info.info.getDurationMillis() / 1000L;
        int startSeconds = (int) start;

        UrlTemplate.UrlContext ctx = new UrlTemplate.UrlContext(this.account, startSeconds, (int) duration, catchupId);
        CatchupMode mode = catchUp != null ? catchUp : CatchupMode.Default;

        // Append joins the source onto the channel URL. Any other mode with a source replaces the
        // URL with the source.
        if (catchUp == CatchupMode.Append) {
            url = UrlJoiner.append(url, source);
        } else if (source != null) {
            url = source;
        }

        // With no mode and no source, the Default mode becomes Shift, applied to the channel URL
        // itself.
        if (mode == CatchupMode.Default && source == null) {
            mode = CatchupMode.Shift;
        }

        String resolved = null;
        if (url != null) {
            resolved = UrlTemplate.Companion.getUrl(url, ctx);
        }
        if (resolved == null) {
            return null;
        }

        String s2;
        if (mode == CatchupMode.Append) {
            s2 = resolved;
        } else {
            // Modes other than Append rewrite the resolved URL through a ShiftContext that holds
            // the source and start.
            CatchupMode.ShiftContext shiftContext = new CatchupMode.ShiftContext(source, this.account, startSeconds);
            s2 = mode.apply(resolved, shiftContext);
        }

        if (s2 == null) {
            return null;
        }
        // A second substitution fills any placeholders that the mode rewrite introduced.
        return UrlTemplate.Companion.getUrl(s2, ctx);
    }

    @Override
    public final boolean hasRating() {
        return this.ordered;
    }

    @Override
    public boolean hasAccountData() {
        return this.getUri() != null;
    }

    /**
     * Returns the cache file timestamp that getSources recorded, or 0.
     */
    @Override
    public final long getCacheDuration() {
        return this.lastModified;
    }

    /**
     * Reports whether the last getSources fell back to an older cache after a failed refresh.
     */
    @Override
    public final boolean requiresLogin() {
        return this.stale;
    }

    /**
     * The HashSet removes duplicates, so the order of the returned ids is not kept.
     */
    @Override
    public List<String> getCategoryIds(EpgManager epgManager) {
        HashSet<String> lookup = new HashSet<String>();
        Collection empty = EmptyLists.INSTANCE;
        List<String> extra = this.extraCategories;
        lookup.addAll(extra != null ? extra : empty);
        List<String> own = this.categories;
        lookup.addAll(own != null ? own : empty);
        return CollectionUtils.toList(lookup);
    }

    /**
     * Returns an empty list unless needsFallback is set or the account extra "womlv" is "1". With
     * urls unset, it reads getUri, which String.valueOf turns into "null" when absent. Unreadable
     * URLs are skipped.
     */
    @Override
    public List<ChapterNode> fetchChildren(ChapterNode parent, LoadContext req)
            throws IOException, XMLStreamException, XmlPullParserException {
        List empty = EmptyLists.INSTANCE;
        if (!this.needsFallback && !Comparisons.areEqual(this.account.extras.get("womlv"), "1")) {
            return empty;
        }
        ArrayList<ChapterNode> list = new ArrayList<>();
        String urls = this.urls;
        for (String url : urls != null ? StringUtils.splitByDelimiters(urls, new String[]{","}, 0, 6)
                : Collections.singletonList(String.valueOf(getUri()))) {
            BufferedReader reader = this.openLocalReader(url);
            if (reader == null) {
                continue;
            }
            try {
                // Peeks at the first 1000 characters, then resets so that the parsers read from
                // the start.
                reader.mark(1024);
                char[] head = new char[1000];
                reader.read(head);
                reader.reset();
                int format = MediaLibraryFormat.detectFormat(url, new String(head));
                Object parsed;
                // MediaLibraryFormat codes select the parser. For format 1, TextParser is used
                // when urls is set, and otherwise the M3U line callbacks fill a ChapterCollector.
                if (format == 1) {
                    if (this.urls != null) {
                        parsed = new TextParser(reader).parse();
                    } else {
                        ChapterCollector collector = new ChapterCollector();
                        StreamUtils.forEachLine(reader, new ParseCallbacks(new M3uParser(), new EnumMap<>(M3uTag.class),
                                new HashMap<>(), new HashMap<>(), new ArrayList<>(), new HashMap<>(), new CounterState(0),
                                collector, new StringField(), new StringField()));
                        parsed = (ArrayList) collector.items;
                    }
                } else if (format == 2) {
                    parsed = new Config(this.account, req, null, 12).parse(null, reader);
                } else if (format == 3) {
                    parsed = new CatalogUrlLoader(null).load(url, req);
                } else if (format == 4) {
                    parsed = new PlaylistResolver().fetchStreams(url, null, req, 0);
                } else {
                    parsed = empty;
                }

                // The first URL's nodes are taken whole. From later URLs, a node whose key is
                // already present adds its children to the first node with that key, and a new key
                // is appended. For example, two lists with key A give one A holding both sets of
                // children.
                if (list.isEmpty()) {
                    list.addAll((Collection) parsed);
                } else {
                    ArrayList ids = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        ChapterNode node = list.get(index);
                        index++;
                        ids.add(node.key);
                    }
                    Set knownIds = CollectionUtils.toSet(ids);
                    for (ChapterNode node : (Iterable<ChapterNode>) parsed) {
                        if (knownIds.contains(node.key)) {
                            // merge the children into the node with the same id
                            ChapterNode existing = null;
                            for (ChapterNode candidate : list) {
                                if (Comparisons.areEqual(candidate.key, node.key)) {
                                    existing = candidate;
                                    break;
                                }
                            }
                            if (existing != null) {
                                SynchronizedArrayList<ChapterNode> children = existing.getChildren();
                                if (children != null) {
                                    children.addAll(node.getChildren());
                                }
                            }
                            continue;
                        }
                        list.add(node);
                    }
                }
            } catch (Throwable error) {
                // The reader is closed with the error attached, and the error is rethrown to the
                // caller.
                Closeables.closeFinally(reader, error);
                throw error;
            }
            reader.close();
        }
        return list;
    }

    /**
     * Returns false while lazyEnabled holds true, and true without doing any work when neither
     * needsFallback nor "womlv" is set. Otherwise it writes every library into the callback store.
     */
    @Override
    public boolean handleRequest(VideoTrackSelector callback, LoadContext req)
            throws IOException, XMLStreamException, XmlPullParserException {
        if (((Boolean) this.lazyEnabled.getValue()).booleanValue()) {
            return false;
        }
        if (!this.needsFallback && !Comparisons.areEqual(this.account.extras.get("womlv"), "1")) {
            return true;
        }
        // The callback is the catalog store the entries go to (it wraps CatalogGroupStore).
        KeyValueStore adapter = callback;
        String urls = this.urls;
        for (String url : urls != null ? StringUtils.splitByDelimiters(urls, new String[]{","}, 0, 6)
                : Collections.singletonList(String.valueOf(getUri()))) {
            BufferedReader reader = this.openLocalReader(url);
            if (reader == null) {
                // One unreadable URL stops the loop and returns false. The log line cuts the URL
                // at '?'.
                Clock.log(Texts.concat("no media library from ", StringUtils.substringBeforeChar('?', url, url)));
                return false;
            }

            try {
                reader.mark(1024);
                char[] head = new char[1000];
                reader.read(head);
                reader.reset();
                int format = MediaLibraryFormat.detectFormat(url, new String(head));
                if (format == 1) {
                    if (this.urls == null) {
                        StreamUtils.forEachLine(reader, new ParseCallbacks(new M3uParser(), new EnumMap<>(M3uTag.class),
                                new HashMap<>(), new HashMap<>(), new ArrayList<>(), new HashMap<>(), new CounterState(0),
                                adapter, new StringField(), new StringField()));
                    } else {
                        new TextParser(reader).parseInto(adapter, null);
                    }
                } else if (format == 2) {
                    new Config(this.account, req, adapter, 8).parse(null, reader);
                } else if (format == 3) {
                    CatalogTreeWriter.writeAll(adapter, new CatalogUrlLoader(null).load(url, req), null);
                } else if (format == 4) {
                    CatalogTreeWriter.writeAll(adapter, new PlaylistResolver().fetchStreams(url, null, req, 0), null);
                }
            } catch (Throwable error) {
                Closeables.closeFinally(reader, error);
                throw error;
            }
            reader.close();
        }
        return true;
    }

    /**
     * Without self-update, it reads straight from the network. Otherwise it downloads to the cache
     * only when no cache file exists, so refreshRequested has no effect here. It returns a UTF-8
     * reader only for a non-empty file, and null on any error.
     */
    public final BufferedReader openLocalReader(String url) {
        if (!this.account.canSelfUpdate()) {
            return this.openReader(url);
        }
        File cacheFile = FileUtils.cacheFile(this.account.id, url);
        if (!cacheFile.exists()) {
            File tempFile = FileUtils.downloadToFile(cacheFile, new BackgroundTask2(12, url, this));
            if (tempFile != null) {
                FileUtils.moveAndPurge(tempFile, cacheFile, this.account.id, false);
            }
        }
        try {
            if (cacheFile.length() > 0L) {
                FileInputStream fileInputStream = new FileInputStream(cacheFile);
                InputStream stream = Closeables.wrapStream(new BufferedInputStream(fileInputStream, 8192));
                if (stream != null) {
                    InputStreamReader inputStreamReader = new InputStreamReader(stream, kotlin.text.Charsets.UTF_8);
                    return new BufferedReader(inputStreamReader);
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null here. parseReader passes the result into its CallbackSet.
     */
    public FilterChain getFilterChain() {
        return null;
    }

    @Override
    public boolean isSpecialProvider() {
        return this instanceof SpecialProvider;
    }

    /**
     * Forces the next getSources to download again.
     */
    @Override
    public final void onStart() {
        this.refreshRequested = true;
    }

    @Override
    public final boolean isLive() {
        long currentTime = System.currentTimeMillis() + Clock.offset;
        long expiry = this.expiryTime;
        // An expiry of -1 or 0 never counts. The result is true only once a positive expiry has
        // passed on the clock shifted by Clock.offset.
        return 1L <= expiry && expiry <= currentTime;
    }

    /**
     * A limit of null or 0 is reported as no limit.
     */
    @Override
    public final AccountInfo createAccountInfo() {
        int accountLimit;
        Integer limit = this.limit;
        if (limit != null) {
            accountLimit = limit.intValue();
        } else {
            accountLimit = 0;
        }
        return new AccountInfo(5, accountLimit != 0 ? this.limit : null, this.label);
    }

    /**
     * The account extra "a:d" is read as days and returned in hours, so "2" gives 48. Text that
     * does not parse makes Double.parseDouble throw. Without that extra, it returns maxAgeHours,
     * or 72 when that is unset.
     */
    @Override
    public final double getPriceFactor() {
        String value = this.account.extras.get("a:d");
        if (value != null) {
            double duration = 0.0d;
            String expiryText = this.account.extras.get("a:d");
            if (expiryText != null) {
                duration = Double.parseDouble(expiryText);
            }
            return 24.0d * duration;
        } else {
            Double current = this.maxAgeHours;
            if (current != null) {
                return current.doubleValue();
            }
            return 72.0d;
        }
    }

    /**
     * Returns cursor, which is -1 until assigned.
     */
    @Override
    public final int getMaxThreads() {
        return this.cursor;
    }
}
