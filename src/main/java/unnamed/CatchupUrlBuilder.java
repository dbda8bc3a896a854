/*
 * Builds the address of a preview image for a channel at a given time, trying several sources in
 * turn. When GlobalState is initialized, it rotates through wallpaper URIs by the minute of the
 * timestamp. Otherwise the channel's stream provider is asked first. Failing that, a thumbnail URL
 * is derived from the cached string held by MediaSourceBuilder, keeping its scheme, authority,
 * first path segment and query parameters and adding a seconds-based .jpg name. A shared map keyed
 * by channel id can mark a channel FALSE, after which derivation is skipped for it, and null is
 * returned whenever no source yields a URL.
 */
package unnamed;

import android.net.Uri;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// Назначение: Инструмент для URL
public final class CatchupUrlBuilder {
    /**
     * Keyed by channel id; a FALSE value disables thumbnail derivation for that channel, and this
     * class only overwrites entries that already exist.
     */
    public static final LinkedHashMap unavailableChannels = new LinkedHashMap();


    public static String buildCatchupUrl(long timestampMs, Channel2 channel) {
        // По сути отдаёт URL картинки для превьюшки

        if (GlobalState.initialized) {
            // Whole minutes since the epoch of timestampMs, so the chosen wallpaper changes each
            // minute; for example, 185000 ms gives 185 s and minute 3.
            int currentIndex = (int)(timestampMs / 1000L) / 60;

            int wperSize = 0;

            // The range is counted directly when it is a Collection and by iteration otherwise; a
            // count that wraps negative raises the count-overflow error.
            IntProgression wperRange = WallpaperUtils.wallpaperRange;
            if (wperRange instanceof Collection) {
                wperSize = ((Collection)wperRange).size();
            } else {
                Iterator iterator = wperRange.iterator();
                while (((IntProgressionIterator)iterator).hasNext) {
                    ((IntIteratorNext)iterator).next();
                    wperSize++;
                    if (wperSize < 0) {
                        Checks.throwCountOverflow();
                        throw null;
                    }
                }
            }

            // Maps the minute onto the range: with 5 wallpapers starting at 1, minute 3 gives 3 %
            // 5 = 3 and index 1 + 3 = 4.
            int index = currentIndex % wperSize;
            index = wperRange.first + index;

            Uri wperUri = (Uri) WallpaperUtils.wallpaperUriProvider.invoke(index);

            // A null URI falls through to the final return null; the provider path is not tried in
            // this mode.
            if (wperUri != null) {
                return wperUri.toString();
            }
        } else {
            AccountManager accMgr = AccountManager.INSTANCE;
            // A provider that knows the channel is asked first, and its non-null result is
            // returned as is.
            StreamProvider provider = AccountManager.providerOf(channel);

            if (provider != null) {
                String sessionKey = provider.buildSessionKey(timestampMs, channel);
                if (sessionKey != null) {
                    return sessionKey;
                }
            }

            // Derivation runs unless the map holds exactly FALSE for this channel; a missing entry
            // or TRUE both allow it.
            if (!Comparisons.areEqual(CatchupUrlBuilder.unavailableChannels.get(channel.id), Boolean.FALSE)) {

                Logger5 lazyLogger = MediaSourceBuilder.lazyLogger;
                String cachedDrmType = MediaSourceBuilder.cachedDrmType;


                Boolean isValid = null;
                CatchupUrlParts parts = null;

                // Stays (null, null) when the cached string is missing or lacks a token, scheme,
                // authority or first path segment; only a failed segment check below yields
                // (FALSE, null) through invalidResult.
                Pair2 isValidAndParts = new Pair2(isValid, parts);

                Boolean isInvalid = Boolean.FALSE;
                Pair2 invalidResult = new Pair2(isInvalid, null);

                if (cachedDrmType != null) {
                    // The cached string is parsed as a URI and must carry a token query parameter
                    // before anything else is examined.
                    Uri parsedUri = Uri.parse(cachedDrmType);
                    String token = parsedUri.getQueryParameter("token");
                    if (token != null) {
                        String scheme = parsedUri.getScheme();

                        if (scheme != null) {
                            String authority = parsedUri.getAuthority();
                            if (authority != null) {
                                String pathSeg1 = (String) CollectionUtils.getOrNull(0, parsedUri.getPathSegments());
                                if (pathSeg1 != null) {
                                    String pathSeg2 = (String) CollectionUtils.getOrNull(1, parsedUri.getPathSegments());
                                    String pathSeg3 = (String) CollectionUtils.getOrNull(2, parsedUri.getPathSegments());

                                    // The second and third path segments are tested against fixed
                                    // prefixes; because of how && and || group, a second segment
                                    // starting with tracks- also needs a qualifying third segment.
                                    if (pathSeg2 != null && (StringExt.startsWith(pathSeg2, "", false)
                                            || StringExt.startsWith(pathSeg2, "archive-", false)
                                            || StringExt.startsWith(pathSeg2, "tracks-", false) && pathSeg3 != null
                                            && (StringExt.startsWith(pathSeg3, "", false)
                                            || StringExt.startsWith(pathSeg3, "archive-", false)))) {
                                        isValid = Boolean.TRUE;

                                        Set<String> queryParamNames = parsedUri.getQueryParameterNames();
                                        Collection<String> castSrc = (Collection)queryParamNames;

                                        // The map is presized for all query parameters with a
                                        // floor of 16, and as a LinkedHashMap it keeps them in the
                                        // URI's order for the rebuilt URL.
                                        int capacity = MapUtils.mapCapacity(
                                                CollectionUtils.collectionSizeOrDefault((Iterable)queryParamNames, 10));
                                        if (capacity < 16) {
                                            capacity = 16;
                                        }

                                        LinkedHashMap destCollection = new LinkedHashMap<>(capacity);

                                        Iterator set = castSrc.iterator();
                                        while (set.hasNext()) {
                                            String some = (String) set.next();

                                            String val = parsedUri.getQueryParameter(some);
                                            // A parameter name without a value is stored with an
                                            // empty value instead of being dropped.
                                            if (val == null) {
                                                val = "";
                                            }
                                            destCollection.put(some, val);
                                        }


                                        LinkedHashMap queryParams = destCollection;

                                        // Only the first path segment is kept; everything after it
                                        // is replaced by the image file name below.
                                        parts = new CatchupUrlParts(scheme, authority, pathSeg1, queryParams);
                                        isValidAndParts = new Pair2(isValid, parts);
                                    } else {
                                        isValidAndParts = invalidResult;
                                    }
                                }
                            }
                        }
                    }
                }

                isValid = (Boolean) isValidAndParts.first;
                parts = (CatchupUrlParts) isValidAndParts.second;

                // A failed segment check disables the channel only if the map already has an entry
                // for it, and then null is returned at once; otherwise parts is null and the
                // method ends at the final return null.
                if (isValid != null && isValid.equals(Boolean.FALSE)) {
                    LinkedHashMap unavailable = CatchupUrlBuilder.unavailableChannels;
                    if (unavailable.get(channel.id) != null) {
                        CatchupUrlBuilder.unavailableChannels.put(channel.id, Boolean.FALSE);
                        return null;
                    }
                }

                if (parts != null) {
                    Logger5 companion = Clock.provider;
                    HttpUrlBuilder urlBld = HttpUrlBuilder.Companion.of(parts.scheme + "://" + parts.authority);
                    HttpUrlBuilder.appendPath(urlBld, parts.path);

                    // The file name is the whole seconds of timestampMs plus 1.5 s: 1000000 ms
                    // becomes 1001500 / 1000 = 1001, giving 1001.jpg.
                    long adjusted = timestampMs + 1500L;
                    long seconds = adjusted / 1000L;
                    int secondsInt = (int) seconds;
                    String fileName = secondsInt + ".jpg";
                    HttpUrlBuilder.appendPath(urlBld, fileName);

                    LinkedHashMap params = parts.query;
                    Set paramsSet = params.entrySet();
                    Iterator entryIter = paramsSet.iterator();

                    // Every stored query parameter, the token included, is added again in its
                    // original order.
                    while (entryIter.hasNext()) {
                        Map.Entry paramEntry = (Map.Entry) entryIter.next();
                        String key = (String) paramEntry.getKey();
                        String value = (String) paramEntry.getValue();
                        urlBld.addQueryParameter(value, key);
                    }

                    String finalUrl = urlBld.builder.toString();
                    return finalUrl;
                }
            }
        }

        return null;
    }
}
