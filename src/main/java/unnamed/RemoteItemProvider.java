/*
 * Loads a remote JSON catalog and turns it into Channel2 entries, each with a stream URL, a
 * category group and, for items that carry enough data, one EpgProgram. getSources walks the pages
 * from IntRange(1, 4, 1). For each page it tries a GET, falls back to a form POST, and merges
 * items by channel id so that the first occurrence wins. fetchChildren reads listing pages in the
 * same way and builds show nodes with episode children, sorted by title. The remaining overrides
 * report fixed settings and the URL stored on each channel.
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import android.text.Html;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteItemProvider extends StreamProvider {

    public RemoteItemProvider() {
        super();
        // This is the only assignment of limit; getMaxThreads reports it.
        limit = 10;
    }

    /**
     * Joins constant fragments in a fixed order: prefix, protocol (chosen by secure), host part,
     * domain, separator and path. A null apiDomain swaps in the default fragment; otherwise a
     * suffix is appended to the domain.
     */
    public static String buildUrl(String apiDomain, String path, boolean secure) {
        String protocol = secure ? SecureUrlStrings.decode(1) : DefaultPartStrings.decode(0);
        String apiDom = apiDomain != null ? DispatchingAction.newBuilderWith(apiDomain).append(DomainSuffixStrings.decode(0)).toString() : DefaultPartStrings.decode(0);
        return UrlPrefixStrings.decode(3) + protocol + HostPartStrings.decode(3) + apiDom + KeyStringTable.decode(1) + path;
    }

    /**
     * i is a bit set: bit 2 discards apiDomain and bit 4 replaces path with the default fragment;
     * the result is always a secure URL. Example: (4, domain, null) gives buildUrl(domain,
     * default, true), so the null path is never used.
     */
    public static String buildUrlWithDefaults(int i, String apiDomain, String path) {
        boolean noDefaultDomain = (i & 2) != 0;
        boolean noDefaultPath = (i & 4) != 0;
        String apiDom = noDefaultDomain ? null : apiDomain;
        String path2 = noDefaultPath ? DefaultPartStrings.decode(0) : path;
        return buildUrl(apiDom, path2, true);
    }

    /**
     * Returns null when trimming leaves nothing. A value starting with either known prefix gets
     * that prefix's base string put in front. Any other value is returned trimmed, unchanged.
     */
    public static String normalizeUrl(String url) {
        String trimmed = StringUtils2.trimToNull(url);
        if (trimmed != null) {
            if (StringAffixes.startsWith(trimmed, PathPrefixStrings.get(1), false)) {
                return StringPool3.get(1) + trimmed;
            }
            if (StringAffixes.startsWith(trimmed, SecondPrefixStrings.decode(0), false)) {
                return SecondPrefixBaseStrings.decode(1) + trimmed;
            }
            return trimmed;
        }
        return null;
    }

    @Override
    public final List<Channel2> getSources() {
        Channel2 ch;
        // Groups are keyed by category name and shared across all pages, so channels with the same
        // category get the same ChannelGroup instance.
        HashMap groupMap = new HashMap(10);
        // Keyed by normalized channel id; insertion order fixes the order of the returned list.
        LinkedHashMap channels = new LinkedHashMap(100);
        Iterator iterator = new IntRange(1, 4, 1).iterator();
        while (((IntProgressionIterator) iterator).hasNext) {
            int nextInt = ((IntIteratorNext) iterator).nextInt();
            try {
                // Its toMillis value sets how far past the current time every program's end lies.
                Integer ttl2 = 8;
                Settings2.settings.getClass();
                String filter;
                // The preference is read once and then served from
                // ActivityExitHelper.cachedEnabled, so later changes are not seen while the cache
                // holds a value.
                if (AnalyticsLogger.isActive()) {
                    Boolean cached = ActivityExitHelper.cachedEnabled;
                    boolean isPref;
                    if (cached != null) {
                        isPref = cached;
                    } else {
                        isPref = Settings2.favoritesEnabled.get(true);
                        ActivityExitHelper.cachedEnabled = isPref;
                    }
                    if (!isPref) {
                        filter = AlternateFilterStrings.decode(0);
                    } else {
                        filter = XorStringTable1.decode(3);
                    }
                } else {
                    filter = XorStringTable1.decode(3);
                }
                HttpUtils httpUtils = HttpUtils.INSTANCE;
                String response = StringUtils2.trimToNull(httpUtils.fetchText(buildUrl(StringTable17.decodeString(0), RequestKeys.decode(1) + nextInt + ExtraHeightKey.decode(4) + filter, false), Collections.singletonMap(StringTable8.decode(0), HeaderValueStrings.getString(3)), null, null, true));
                // A response that is missing or lacks the expected leading text triggers a POST
                // carrying the page number as a form field; if that also yields nothing, the page
                // is skipped.
                if (response == null || !StringAffixes.startsWith(response, ResponsePrefixStrings.decode(0), false)) {
                    response = StringUtils2.trimToNull(HttpUtils.post(httpUtils, buildUrlWithDefaults(2, null, DecodedStrings0.decode(0)), null, ListUtils.<Pair3<?, ?>>listOf(new Pair3(FormKeyStrings.decode(0), FormValueStrings.decode(3)), new Pair3(PageKeyStrings.decode(4), String.valueOf(nextInt)), new Pair3(StringDecoder44.decode(1), ConstantStrings2.decodeAt(0))), 118));
                }
                if (response != null) {
                    JSONObject jsonRoot = new JSONObject(response);
                    // Items come either from a top-level array or from the same key inside a
                    // wrapper object; any other shape leaves items null and skips the page.
                    JSONArray items = jsonRoot.has(ItemsKeyStrings.decode(1)) ? jsonRoot.optJSONArray(ItemsKeyStrings.decode(1)) : jsonRoot.has(WrapperKeyStrings.decode(1)) ? jsonRoot.optJSONObject(WrapperKeyStrings.decode(1)) != null ? jsonRoot.optJSONObject(WrapperKeyStrings.decode(1)).optJSONArray(ItemsKeyStrings.decode(1)) : null : null;
                    if (items != null) {
                        int size = items.length();
                        for (int i = 0; i < size; i++) {
                            JSONObject itemObj = items.getJSONObject(i);
                            JSONObject attributes = itemObj.optJSONObject(AttributesKeyStrings.decode(3));
                            // A top-level id key wins even when its value is empty; otherwise the
                            // first attribute key is tried, then the second.
                            String chId = itemObj.has(EncodedStrings5.get(0)) ? itemObj.optString(EncodedStrings5.get(0)) : attributes != null ? StringUtils2.trimToNull(attributes.optString(LmStrings.decode(0))) != null ? StringUtils2.trimToNull(attributes.optString(LmStrings.decode(0))) : StringUtils2.trimToNull(attributes.optString(ResourceStrings.getString(1))) : null;
                            String normalizedChId = StringUtils2.trimToNull(chId);
                            if (normalizedChId == null) {
                                continue;
                            }
                            // Duplicate ids, on this page or an earlier one, keep the first
                            // channel seen and ignore the rest of the item.
                            if (!channels.containsKey(normalizedChId)) {
                                // The display name falls back to the channel id when neither name
                                // key has a value.
                                String displayName = itemObj.has(CharTableDecoderB.decode(1)) ? itemObj.optString(CharTableDecoderB.decode(1), normalizedChId) : itemObj.optString(StringTable20.decode(1), normalizedChId);
                                ch = new Channel2();
                                ch.setName(ChannelIdPrefixStrings.decode(3) + normalizedChId, displayName);
                                ch.name = displayName;
                                ch.putExtra("ref", StringUtils2.trimToNull(itemObj.optString(ChunkedXorStringDecoderB.decodeString(0))));
                                JSONObject metaObj = itemObj.optJSONObject(StringDecoder39.decodeString(1));
                                ArrayList genreList = null;
                                if (metaObj != null) {
                                    String subName = StringUtils2.trimToNull(metaObj.optString(XorStringTable21.decode(0)));
                                    String posterPath = metaObj.optString(IconKeyStrings.decode(1));
                                    // A poster becomes the logo only when it is non-blank,
                                    // contains "://" and starts with "http".
                                    if (posterPath != null && !StringUtils.isBlank(posterPath) && StringUtils.contains(posterPath, "://", false) && StringAffixes.startsWith(posterPath, "http", false)) {
                                        String trimmedPosterPath = StringUtils2.trimToNull(posterPath);
                                        if (trimmedPosterPath != null) {
                                            ch.logo = trimmedPosterPath;
                                        }
                                    }
                                    String szTitle = metaObj.optString(StringTable20.decode(1), displayName);
                                    String startStr = StringUtils2.trimToNull(itemObj.optString(StartTimeKeyStrings.decode(4)));
                                    // A start value equal to the placeholder constant counts as
                                    // missing, and a missing start becomes the current clock time
                                    // in seconds.
                                    if (ObjectUtils.equal(startStr, XorStringTable1.decode(3))) {
                                        startStr = null;
                                    }
                                    if (startStr == null) {
                                        Logger5 logger = Clock.logger;
                                        startStr = String.valueOf((int) ((System.currentTimeMillis() + Clock.offset) / 1000L));
                                    }
                                    // Seconds are parsed as an int and widened before multiplying.
                                    // A non-numeric start throws, and the outer catch then drops
                                    // the rest of this page, keeping channels already stored.
                                    long startMs = Integer.parseInt(startStr) * 1000L;
                                    String szDesc = StringUtils2.trimToNull(metaObj.optString(StringDecoder36.decode(1)));
                                    if (szDesc != null) {
                                        // HTML markup in the description is reduced to plain text.
                                        szDesc = StringUtils2.trimToNull(Html.fromHtml(szDesc).toString());
                                    }
                                    Logger5 logger2 = Clock.logger;
                                    long ttlMillis = StringUtils2.toMillis(ttl2);
                                    // The end is measured from now, not from the start, so a start
                                    // older than the fixed span still yields an end in the future.
                                    long endMs = System.currentTimeMillis() + Clock.offset + ttlMillis;
                                    EpgProgram program = new EpgProgram(startMs, endMs, normalizedChId);
                                    program.catchupId = szDesc;
                                    program.prefix = szTitle;
                                    // Only the first prefix rule of normalizeUrl is applied here.
                                    if (subName != null && StringAffixes.startsWith(subName, PathPrefixStrings.get(1), false)) {
                                        subName = StringPool3.get(1) + subName;
                                    }
                                    program.posterUrl = subName;
                                    JSONArray posterObj = metaObj.optJSONArray(GenreListKeyStrings.decode(4));
                                    if (posterObj != null && posterObj.length() > 0) {
                                        ArrayList gNames = new ArrayList();
                                        int len = posterObj.length();
                                        // Entries that are not objects are skipped.
                                        for (int j = 0; j < len; j++) {
                                            JSONObject gObj = posterObj.optJSONObject(j);
                                            if (gObj != null) {
                                                String gName = gObj.optString(StringTable20.decode(1));
                                                gNames.add(gName == null ? String.valueOf(j) : gName);
                                            }
                                        }
                                        genreList = gNames;
                                    }
                                    program.subtitles = genreList != null ? kotlin.collections.CollectionsKt.toList(genreList) : null;
                                    ch.epgPrograms = Collections.singletonList(program);
                                    // Flag 4 gives the secure base with the default path; fixed
                                    // fragments then wrap the stream id, which falls back to the
                                    // channel id.
                                    String nTokk = buildUrlWithDefaults(4, StreamDomainStrings.decode(2), null);
                                    String namee = metaObj.optString(MetaStreamIdKeyStrings.decode(1), normalizedChId);
                                    ch.url = nTokk + StringDecryptor8.decrypt(2) + namee + ResourceStringDecoder2.decode(3);
                                } else if (itemObj.has(StringDecoderAlt.decode(2))) {
                                    JSONObject metaObj2 = itemObj.optJSONObject(ProgramKeyStrings.decode(4));
                                    String rawPoster = null;
                                    if (attributes != null) {
                                        rawPoster = attributes.optString(StringTable16.decryptString(3));
                                    }
                                    String normalizedPoster = normalizeUrl(rawPoster);
                                    if (normalizedPoster != null && !StringUtils.isBlank(normalizedPoster) && StringUtils.contains(normalizedPoster, "://", false) && StringAffixes.startsWith(normalizedPoster, "http", false)) {
                                        String posterUrl = StringUtils2.trimToNull(normalizedPoster);
                                        if (posterUrl != null) {
                                            ch.logo = posterUrl;
                                        }
                                    }
                                    String rawStart = StringUtils2.trimToNull(itemObj.optString(StringDecoder24.decode(3)));
                                    if (ObjectUtils.equal(rawStart, XorStringTable1.decode(3))) {
                                        rawStart = null;
                                    }
                                    if (rawStart == null) {
                                        Logger5 logger3 = Clock.logger;
                                        rawStart = String.valueOf((int) ((System.currentTimeMillis() + Clock.offset) / 1000L));
                                    }
                                    long startMillis = Integer.parseInt(rawStart) * 1000L;
                                    Logger5 logger4 = Clock.logger;
                                    long ttlMillis = StringUtils2.toMillis(ttl2);
                                    long stopMillis = System.currentTimeMillis() + Clock.offset + ttlMillis;
                                    EpgProgram program3 = new EpgProgram(startMillis, stopMillis, normalizedChId);
                                    String currentProgram = metaObj2 != null ? metaObj2.optString(StringTable20.decode(1)) : null;
                                    String currentMapped = StringUtils2.trimToNull(currentProgram);
                                    if (currentMapped == null) {
                                        // The title falls back from the program object to the
                                        // item's title key, then to the display name.
                                        currentMapped = itemObj.optString(TitleKeyStrings.decode(0), displayName);
                                    }
                                    program3.prefix = currentMapped;
                                    String currentLogo = StringUtils2.trimToNull(itemObj.optString(StringDecoderAlt.decode(2)));
                                    if (currentLogo == null) {
                                        currentLogo = StringUtils2.trimToNull(itemObj.optString(StringLookup.decodeString(3)));
                                    }
                                    program3.posterUrl = normalizeUrl(currentLogo);
                                    ch.epgPrograms = Collections.singletonList(program3);
                                    String nTokk2 = buildUrlWithDefaults(4, StreamDomainStrings.decode(2), null);
                                    String nameee = itemObj.optString(StreamIdKeyStrings.decode(0), normalizedChId);
                                    ch.url = nTokk2 + StringDecryptor8.decrypt(2) + nameee + ResourceStringDecoder2.decode(3);
                                } else {
                                    // Items with neither source get only a stream URL built from
                                    // the channel id, with no program or logo.
                                    ch.url = buildUrlWithDefaults(4, StreamDomainStrings.decode(2), null) + StringDecryptor8.decrypt(2) + normalizedChId + ResourceStringDecoder2.decode(3);
                                }
                                // Category comes from the item's label key first; otherwise from
                                // the first genre name in the meta object, so items without a meta
                                // object can only use the label key.
                                String categoryName = null;
                                if (itemObj.has(LabelPool.get(4))) {
                                    categoryName = StringUtils2.trimToNull(itemObj.optString(LabelPool.get(4)));
                                } else if (metaObj != null) {
                                    JSONArray nestedGenres = metaObj.optJSONArray(GenreListKeyStrings.decode(4));
                                    if (nestedGenres != null && nestedGenres.length() > 0) {
                                        JSONObject firstGenre = nestedGenres.optJSONObject(0);
                                        categoryName = firstGenre != null ? StringUtils2.trimToNull(firstGenre.optString(StringTable20.decode(1))) : null;
                                    }
                                }
                                String normalizedCategory = StringUtils2.trimToNull(categoryName);
                                String displayCategory = StringUtils2.trimToNull(categoryName);
                                ChannelGroup targetCategory = null;
                                // A missing category, or the excluded value, drops through to the
                                // shared generic group.
                                if (normalizedCategory != null && displayCategory != null && !ObjectUtils.equal(ExcludedCategoryStrings.decode(2), displayCategory)) {
                                    Object cachedGrouping = groupMap.get(normalizedCategory);
                                    if (cachedGrouping == null) {
                                        // A group is created on first use and stored, so later
                                        // pages reuse it.
                                        ChannelGroup newGroup = new ChannelGroup(GroupType.Games, normalizedCategory, displayCategory);
                                        groupMap.put(normalizedCategory, newGroup);
                                        targetCategory = newGroup;
                                    } else {
                                        targetCategory = (ChannelGroup) cachedGrouping;
                                    }
                                }
                                if (targetCategory == null) {
                                    String genericKey = KeyStringTable.decode(1);
                                    Object cachedGenericGroup = groupMap.get(genericKey);
                                    if (cachedGenericGroup == null) {
                                        ChannelGroup genericGroup = new ChannelGroup(GroupType.Generic, KeyStringTable.decode(1), GenericGroupTitleStrings.decode(2));
                                        groupMap.put(genericKey, genericGroup);
                                        targetCategory = genericGroup;
                                    } else {
                                        targetCategory = (ChannelGroup) cachedGenericGroup;
                                    }
                                }
                                ch.group = targetCategory;
                                channels.put(normalizedChId, ch);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger5 logger6 = Clock.logger;
                Clock.logError(e, null);
            }
        }
        int capacity = channels.size();
        ArrayList<Channel2> result = new ArrayList<>(capacity);
        // Values come out in insertion order, so the list follows first appearance across pages.
        for (Map.Entry entry : (Set<Map.Entry>) channels.entrySet()) {
            result.add((Channel2) entry.getValue());
        }
        return result;
    }

    @Override
    public final List<ChapterNode> fetchChildren(ChapterNode chapterNode, LoadContext loadContext) throws JSONException {
        // Keyed by show name so that episodes of one show share a parent node; the order here does
        // not matter, because the result is sorted.
        LinkedHashMap seasons = new LinkedHashMap();
        IntProgression indices = new IntRange(1, 4, 1);
        ArrayList discoveryUrls = new ArrayList(IterableUtils.sizeOf(indices, 10));
        Iterator iterator = indices.iterator();
        while (((IntProgressionIterator) iterator).hasNext) {
            int page = ((IntIteratorNext) iterator).nextInt();
            discoveryUrls.add(buildUrlWithDefaults(2, null, StringPool1.decrypt(0) + page));
        }
        // One extra listing URL is appended after the paged ones.
        ArrayList urls = CollectionUtils.plusElement(discoveryUrls, buildUrlWithDefaults(2, null, StringPool7.decode(2)));
        int urlCount = urls.size();
        int urlIndex = 0;
        while (urlIndex < urlCount) {
            String raw = (String) urls.get(urlIndex);
            urlIndex++;
            String response2 = StringUtils2.trimToNull(HttpUtils.INSTANCE.fetchText(raw, Collections.singletonMap(StringTable8.decode(0), HeaderValueStrings.getString(3)), null, null, true));
            // The first missing or unexpected response ends all fetching, including any later
            // pages and the extra URL; a malformed JSON body throws out of this method.
            if (response2 == null || !StringAffixes.startsWith(response2, ResponsePrefixStrings.decode(0), false)) {
                break;
            }
            JSONArray listArray = new JSONObject(response2).optJSONArray(ShowListKeyStrings.decode(3));
            if (listArray != null) {
                int arrayLen = listArray.length();
                for (int k = 0; k < arrayLen; k++) {
                    JSONObject epObj = listArray.getJSONObject(k);
                    String epId = StringUtils2.trimToNull(epObj.optString(StringTable20.decode(1)));
                    if (epId == null) continue;
                    String epName = StringUtils2.trimToNull(epObj.optString(LabelPool.get(4)));
                    String showGroup = StringUtils2.trimToNull(epObj.optString(AttributesKeyStrings.decode(3)));
                    // Entries without an id or a show name are dropped.
                    if (showGroup == null) continue;
                    String showPoster = StringUtils2.trimToNull(epObj.optString(StringTable16.decryptString(3)));
                    String episodePoster = StringUtils2.trimToNull(epObj.optString(EpisodePosterKeyStrings.decode(0)));
                    if (episodePoster == null) {
                        episodePoster = StringUtils2.trimToNull(epObj.optString(StringDecoderAlt.decode(2)));
                    }
                    String seasonId = epObj.optString(StringDecoder.decode(4));
                    if (seasonId == null) continue;
                    int epTimestamp = epObj.optInt(TimestampKeyStrings.decode(3), 0);
                    ChapterNode parentShow = (ChapterNode) seasons.get(showGroup);
                    if (parentShow == null) {
                        // A parent is created when its show name first appears, and only that
                        // first entry's show poster is used.
                        parentShow = new ChapterNode(null, EntryKind.Group);
                        parentShow.setName(showGroup);
                        if (showPoster != null) {
                            parentShow.metadata.posterUrl = normalizeUrl(showPoster);
                        }
                        seasons.put(showGroup, parentShow);
                    }
                    ChapterNode epNode = new ChapterNode(parentShow, EntryKind.Show);
                    epNode.setName(epId);
                    if (epName != null) {
                        epNode.metadata.subtitles = Collections.singletonList(epName);
                    }
                    EpgProgram meta5 = epNode.metadata;
                    meta5.posterUrl = episodePoster;
                    epNode.description = seasonId;
                    if (epTimestamp > 0) {
                        // The timestamp is in seconds; the release year comes from the
                        // default-zone Calendar, and its year field is constant 1.
                        meta5.reserved = epTimestamp;
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(epTimestamp * 1000L);
                        epNode.metadata.releaseYear = cal.get(1);
                    }
                    parentShow.getChildren().add(epNode);
                }
            }
        }
        // Shows are returned sorted case-insensitively by TitleComparator; episodes keep their
        // arrival order under each show.
        return CollectionUtils.sortedWith((Iterable) seasons.values(), new TitleComparator<>());
    }

    @Override
    public final int getMaxRetries() {
        return 9;
    }

    @Override
    public final int getMaxThreads() {
        return limit;
    }

    /**
     * Fixed at 10 by the constructor.
     */
    public final int limit;

    @Override
    public final boolean hasAccountData() {
        return true;
    }

    @Override
    public final String resolveUserAgent(Channel2 channel) {
        return ConstantTextA.decode(4);
    }

    @Override
    public final String buildUrl(Channel2 channel) {
        // Returns the URL assembled in getSources.
        return channel.url;
    }
}
