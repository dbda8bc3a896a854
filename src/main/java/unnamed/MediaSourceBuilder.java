/*
 * Builds an ExoPlayer MediaSource for a stream URL from channel extras, chapter entry attributes,
 * provider account settings and app settings. createMediaSource first builds header sets for media
 * and license requests (provider headers, referer, per-item headers, origin and Basic auth from
 * the URL's user info). It then chooses a DRM session manager that either serves a locally
 * supplied license or calls a license server through LicenseRequestCallback, derives ClearKey key
 * ids, and picks a media source factory by source type. Logger5 wrappers hold the HTTP, license
 * and raw data source suppliers, and getValue is called only in the branches that use them. Static
 * volatile fields carry DRM and cache state between calls.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import android.content.Context;
import android.media.MediaDrm;
import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonToken;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.LocalMediaDrmCallback;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;

import java.io.EOFException;
import java.net.CookieHandler;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MediaSourceBuilder {

    /**
     * Fallback frame rate for getFrameRate, used only when the format's rate is below 23 or
     * missing and this value is above 1.0.
     */
    public static volatile double cachedFrameRate;
    public static volatile int cachedFlags;
    public static volatile Integer cachedDuration;
    public static volatile String cachedDrmType;
    /**
     * Display name of the DRM scheme when the device reports it unsupported, otherwise null;
     * cleared at the start of DRM setup in every createMediaSource call that gets that far.
     */
    public static volatile String drmSchemeName;
    /**
     * URL and two item values from the previous call, joined with spaces; a different key on the
     * next call resets supportedDrmNames.
     */
    public static String lastCacheKey;
    public static final Logger5 lazyLogger;
    /**
     * Key ids read from a local ClearKey license, as UUIDs; reset to empty in each
     * createMediaSource call before the DRM manager is built.
     */
    public static volatile Set<UUID> supportedDrmUuids;
    public static volatile Set<String> supportedDrmNames;

    static {
        StaticSupplier supplier = new StaticSupplier(17);
        lazyLogger = new Logger5(supplier);
        supportedDrmUuids = EmptySets.EMPTY;
        supportedDrmNames = EmptySets.EMPTY;
    }

    /**
     * Returns the format's frame rate unless it is below 23 or NaN (NaN fails the >= test), in
     * which case a cached rate above 1.0 wins; for example 15 fps with cache 25 gives 25, 15 with
     * cache 0 gives 15, and a null format with no usable cache gives 0.
     */
    public static double getFrameRate(Format format) {
        double frameRate;
        if (format != null) {
            frameRate = format.frameRate;
        } else {
            frameRate = 0.0;
        }
        // below 23 fps (or unknown) the cached rate is used when it is set
        if (!(frameRate >= 23.0)) {
            double fallback = cachedFrameRate;
            if (fallback > 1.0) {
                return fallback;
            }
            // Only negative rates, such as ExoPlayer's -1 for an unknown rate, are clamped to 0;
            // rates between 0 and 23 pass through when the cache is not used.
            if (frameRate < 0.0) {
                return 0.0;
            }
        }
        return frameRate;
    }

    /**
     * Returns null after Errors.fail when the source type is not recognised, and rethrows any
     * other throwable unwrapped. The order of steps matters: header maps are finished before the
     * suppliers that capture them are built, and static DRM state is reset before the new session
     * manager is created.
     */
    public static MediaSource createMediaSource(Context context, String streamUrl, String requestedSourceType, Channel2 channel, String origin, String referer, ChapterNode entry, AbstractPlayer dialog, int flags) {
        try {
            String url = streamUrl;
            // flag bits mark optional arguments that were left out
            String originArg;
            // Bit 0x10 drops the origin, 0x20 the referer, 0x40 the chapter entry and 0x80 the
            // player; no other bits of flags are read.
            if ((flags & 0x10) != 0) {
                originArg = null;
            } else {
                originArg = origin;
            }
            String refererArg;
            if ((flags & 0x20) != 0) {
                refererArg = null;
            } else {
                refererArg = referer;
            }
            ChapterNode chapterNode;
            if ((flags & 0x40) != 0) {
                chapterNode = null;
            } else {
                chapterNode = entry;
            }
            AbstractPlayer abstractPlayer;
            if ((flags & 0x80) != 0) {
                abstractPlayer = null;
            } else {
                abstractPlayer = dialog;
            }
            Logger5 logger = Clock.logger;
            Unit unit;
            String cacheKeyFirst;
            // Each item value is looked up on the channel first and falls back to the entry
            // attribute when the channel is null or lacks it; with neither present the value is
            // null.
            if (channel == null || (cacheKeyFirst = channel.getExtra("")) == null) {
                if (chapterNode != null) {
                    cacheKeyFirst = chapterNode.getAttribute("");
                } else {
                    cacheKeyFirst = null;
                }
            }
            String cacheKeySecond;
            if (channel == null || (cacheKeySecond = channel.getExtra("")) == null) {
                if (chapterNode != null) {
                    cacheKeySecond = chapterNode.getAttribute("");
                } else {
                    cacheKeySecond = null;
                }
            }
            String cacheKey = Joiner.concat5(streamUrl, " ", cacheKeyFirst, " ", cacheKeySecond);
            // A change of URL or of either value resets supportedDrmNames, so names gathered for
            // one stream do not carry over to the next.
            if (!cacheKey.equals(lastCacheKey)) {
                lastCacheKey = cacheKey;
                supportedDrmNames = EmptySets.EMPTY;
            }
            // A null URL is parsed as an empty string, so uriParse is never null in the steps
            // below.
            Uri uriParse = Uri.parse(streamUrl == null ? "" : url);
            try {
                // Installs the shared cookie handler as the JVM default only when a different one
                // is set; a failure is only logged so source building continues.
                CookieHandler handler = CookieHandler.getDefault();
                Logger5 cookieHandler = HttpUtils.cookieHandler;
                if (!Comparisons.equal(handler, cookieHandler.getValue())) {
                    CookieHandler.setDefault((CookieHandler) cookieHandler.getValue());
                }
            } catch (Exception unused) {
                logger = Clock.logger;
            }
            AccountManager accountManager = AccountManager.INSTANCE;
            StreamProvider streamProviderProviderOf2 = AccountManager.providerOf(channel);
            // The provider comes from the channel, else from the entry; it may stay null, and the
            // header, referer and user agent steps all accept that.
            StreamProvider streamProviderProviderOf3 = streamProviderProviderOf2 == null ? AccountManager.providerOfEntry(chapterNode) : streamProviderProviderOf2;
            SourceType sourceType = new SourceType(requestedSourceType);
            // A requested type of "?" is discarded, so the format is detected from the URI,
            // provider and item instead of being taken as given.
            if (requestedSourceType.equals("?")) {
                sourceType = null;
            }
            String str6;
            if (sourceType != null) {
                str6 = sourceType.value;
            } else {
                str6 = null;
            }
            if (str6 == null) {
                str6 = UriFormatDetector.detectFormat(uriParse, streamProviderProviderOf3, channel, chapterNode);
            }
            // map is the base header set shared by media and license requests: the provider
            // account's "http" headers, then a Referer when one is known.
            HashMap map = new HashMap<>();
            String providerHeaders;
            if (streamProviderProviderOf3 != null) {
                Account2 account = streamProviderProviderOf3.account;
                if (account == null) {
                    account = null;
                }
                if (account != null) {
                    MapCache<String, String> data = account.extras;
                    if (data != null) {
                        providerHeaders = data.get("http");
                    } else {
                        providerHeaders = null;
                    }
                } else {
                    providerHeaders = null;
                }
            } else {
                providerHeaders = null;
            }
            map.putAll(JsonParser.parseHeaderMap(providerHeaders));
            String refererValue;
            // An explicit referer wins; without one the provider resolves a referer for the
            // channel, and with no provider no Referer header is added.
            if (refererArg == null) {
                if (streamProviderProviderOf3 != null) {
                    refererValue = streamProviderProviderOf3.resolveRef(channel);
                } else {
                    refererValue = null;
                }
            } else {
                refererValue = refererArg;
            }
            if (refererValue != null) {
                map.put("Referer", refererValue);
                unit = Unit.INSTANCE;
            }
            String userInfo = uriParse.getUserInfo();
            String basicAuthHeader;
            String credentials;
            // User info in the URL becomes a Basic Authorization header: the credentials are
            // URL-decoded, then base64-encoded without line breaks; if credentials returns
            // user:pass, the header is Basic dXNlcjpwYXNz.
            if (userInfo != null && (credentials = UriUserInfo.credentials(userInfo)) != null) {
                String decoded = URLDecoder.decode(credentials, "UTF-8");
                Charset utf8 = CharsetHolder.UTF8;
                byte[] encoded = Base64.encode(decoded.getBytes(utf8), Base64.NO_WRAP);
                basicAuthHeader = "Basic ".concat(new String(encoded, utf8));
            } else {
                basicAuthHeader = null;
            }
            // map2 is the media request header set: a copy of map plus per-item headers and
            // origin. Authorization is added only after UserAgents.resolve has run, so the
            // resolver does not see it.
            HashMap map2 = new HashMap<>(map);
            applyRequestHeaders(channel, chapterNode, map2);
            String strA = UserAgents.resolve(streamProviderProviderOf3, originArg, map2, channel, "ExoPlayerLib/2.15.1");
            if (basicAuthHeader != null) {
                map2.put("Authorization", basicAuthHeader);
                unit = Unit.INSTANCE;
            }
            String licenseHeaderSpec;
            // License-only headers are layered on a separate copy of map, so they never reach
            // media requests; with no such value map3 stays null.
            if (channel == null || (licenseHeaderSpec = channel.getExtra("http-hm")) == null) {
                if (chapterNode != null) {
                    licenseHeaderSpec = chapterNode.getAttribute("http-hm");
                } else {
                    licenseHeaderSpec = null;
                }
            }
            HashMap map3;
            if (licenseHeaderSpec != null) {
                map3 = new HashMap<>(map);
                parseHeaders(licenseHeaderSpec, map3);
                if (basicAuthHeader != null) {
                    map3.put("Authorization", basicAuthHeader);
                    unit = Unit.INSTANCE;
                }
            } else {
                map3 = null;
            }
            // The HTTP supplier captures map2 and the resolved user agent, and the license
            // supplier captures map3, the provider, origin, channel and the HTTP supplier, so both
            // header maps must be complete before this point.
            SharedSupplier sharedSupplier = new SharedSupplier(20);
            Logger5 lazyLazy = new Logger5(sharedSupplier);
            HttpSourceSupplier providerHolder = new HttpSourceSupplier(map2, strA, context, lazyLazy);
            Logger5 lazyLazy2 = new Logger5(providerHolder);
            LicenseSource licenseSource = new LicenseSource(map3, streamProviderProviderOf3, originArg, channel, lazyLazy2, context, lazyLazy);
            Logger5 lazyLazy3 = new Logger5(licenseSource);
            RawSourceSupplier rawSupplier = new RawSourceSupplier(25);
            Logger5 lazyLazy4 = new Logger5(rawSupplier);
            // The extractor mode setting maps to TS extractor flags: compat gives 0, max gives 9
            // and anything else 1; the value feeds the HLS extractor holder and the TS flags of
            // both progressive extractor branches.
            String flags2 = AppSettings.extractorMode.get(true);
            int i;
            if (Comparisons.equal(flags2, "compat")) {
                i = 0;
            } else if (Comparisons.equal(flags2, "max")) {
                i = 9;
            } else {
                i = 1;
            }
            if ((channel == null || channel.getExtra("") == null) && chapterNode != null) {
                chapterNode.getAttribute("");
            }
            String licenseData;
            if (channel == null || (licenseData = channel.getExtra("")) == null) {
                if (chapterNode != null) {
                    licenseData = chapterNode.getAttribute("");
                } else {
                    licenseData = null;
                }
            }
            String licenseUrlSpec;
            if (channel == null || (licenseUrlSpec = channel.getExtra("")) == null) {
                if (chapterNode != null) {
                    licenseUrlSpec = chapterNode.getAttribute("");
                } else {
                    licenseUrlSpec = null;
                }
            }
            // DRM state is cleared before a new session manager is chosen, so a stream without DRM
            // does not inherit a previous local license, scheme name or key id set.
            ClearKeyDecryptor.setLicense(null);
            drmSchemeName = null;
            supportedDrmUuids = EmptySets.EMPTY;
            UUID uuidDrmUuid = getDrmUuid(channel, chapterNode);
            DrmSessionManager hVar;
            // Null means the item has no DRM values at all, which gives ExoPlayer's
            // DRM_UNSUPPORTED manager.
            if (uuidDrmUuid == null) {
                hVar = DrmSessionManager.DRM_UNSUPPORTED;
            } else {
                boolean cryptoSchemeSupported;
                // If the support check throws, the scheme is treated as supported and
                // drmSchemeName stays null; an unsupported scheme records PlayReady, Widevine,
                // ClearKey or, for any other UUID, its text form.
                try {
                    cryptoSchemeSupported = MediaDrm.isCryptoSchemeSupported(uuidDrmUuid);
                } catch (Exception e) {
                    logger = Clock.logger;
                    cryptoSchemeSupported = true;
                }
                drmSchemeName = cryptoSchemeSupported ? null
                        : uuidDrmUuid.equals(C.PLAYREADY_UUID) ? "PlayReady"
                        : uuidDrmUuid.equals(C.WIDEVINE_UUID) ? "Widevine" : uuidDrmUuid.equals(C.CLEARKEY_UUID) ? "ClearKey" : String.valueOf(uuidDrmUuid);
                if (drmSchemeName != null) {
                    logger = Clock.logger;
                }
                // A license readable from the item's values takes the local path; otherwise a
                // license server request is configured from the URL spec.
                byte[] localLicense = KeyCodec.readLicense(licenseData, licenseUrlSpec);
                DefaultDrmSessionManager drmManager;
                if (localLicense != null) {
                    // license bytes are at hand: they are served locally
                    ClearKeyDecryptor.setLicense(localLicense);
                    // For ClearKey, key ids from the local JSON license's "keys" array are
                    // gathered into supportedDrmUuids; any parse error leaves the set empty.
                    if (uuidDrmUuid.equals(C.CLEARKEY_UUID)) {
                        Set keyIds;
                        try {
                            Charset utf8 = CharsetHolder.UTF8;
                            JSONArray array = new JSONObject(new String(localLicense, utf8)).optJSONArray("keys");
                            HashSet found = new HashSet<>();
                            int length;
                            if (array != null) {
                                length = array.length();
                            } else {
                                length = 0;
                            }
                            for (int index = 0; index < length; index++) {
                                String keyId;
                                if (array != null) {
                                    JSONObject object = array.optJSONObject(index);
                                    if (object != null) {
                                        keyId = object.optString("");
                                    } else {
                                        keyId = null;
                                    }
                                } else {
                                    keyId = null;
                                }
                                if (keyId == null) {
                                    keyId = "";
                                }
                                if (keyId.length() != 0) {
                                    byte[] raw;
                                    try {
                                        // URL-safe base64 (flag 8) is tried first, then standard
                                        // base64 (flag 0); if the second also throws, the outer
                                        // catch empties the whole set. Only 16-byte results become
                                        // UUIDs, read as two big-endian longs.
                                        raw = Base64.decode(keyId, 8);
                                    } catch (IllegalArgumentException e) {
                                        raw = Base64.decode(keyId, 0);
                                    }
                                    if (raw.length == 16) {
                                        ByteBuffer buffer = ByteBuffer.wrap(raw);
                                        long high = buffer.getLong();
                                        long low = buffer.getLong();
                                        found.add(new UUID(high, low));
                                    }
                                }
                            }
                            keyIds = found;
                        } catch (Exception e) {
                            keyIds = EmptySets.EMPTY;
                        }
                        supportedDrmUuids = keyIds;
                    }
                    HashMap licenseKeys = new HashMap<>();
                    UUID unspecified = C.UUID_NIL;
                    int[] clearTrackTypes = new int[0];
                    // LocalMediaDrmCallback answers key requests with these license bytes instead
                    // of contacting a server; multi-session is always on in this path, and clear
                    // samples play without waiting for keys.
                    LocalMediaDrmCallback localCallback = new LocalMediaDrmCallback(localLicense);
                    drmManager = new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(uuidDrmUuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                            .setKeyRequestParameters(licenseKeys).setMultiSession(true).setUseDrmSessionsForClearContent(clearTrackTypes)
                            .setPlayClearSamplesWithoutKeys(true).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy()).build(localCallback);
                } else {
                    Regex keyFormat = LicenseRequest.responseKeyPattern;
                    List parts = StringUtils.split(licenseUrlSpec == null ? "http://localhost/" : licenseUrlSpec, new char[]{}, 0, 6);
                    LinkedHashMap urlHeaders = new LinkedHashMap<>();
                    int size = parts.size();
                    String body = null;
                    String responseKey = null;
                    // Part 2 becomes the body template when it passes the containsText test, after
                    // percent-decoding if it starts with %. Part 3 becomes the response key when
                    // it matches responseKeyPattern. Any other part, including a part 2 or 3 that
                    // fails its test, is read as name=value header pairs.
                    for (int index = 1; index < size; index++) {
                        String part = StringUtils.trim((String) parts.get(index)).toString();
                        String candidate;
                        if (index == 2) {
                            if (!StringUtils.startsWith(part, '%') || (candidate = TextCodec.percentDecode(part)) == null) {
                                candidate = part;
                            }
                            if (!StringUtils.containsText(candidate, "", false)) {
                                candidate = null;
                            }
                        } else {
                            candidate = null;
                        }
                        if (candidate != null) {
                            if (candidate.equals("")) {
                                candidate = null;
                            }
                            body = candidate;
                        } else if (index == 3 && LicenseRequest.responseKeyPattern.matches(part)) {
                            if (Comparisons.equal(part, "")) {
                                part = null;
                            }
                            responseKey = part;
                        } else {
                            for (String pair : (List<String>) StringUtils.split(part, new char[]{}, 0, 6)) {
                                if (StringUtils.containsChar(pair, '=')) {
                                    String name = StringUtils.trim(StringUtils.substringBefore('=', pair, pair)).toString();
                                    Regex pattern = LicenseRequest.responseKeyPattern;
                                    String value = StringUtils.trim(StringUtils.substringAfter('=', pair, pair)).toString();
                                    // Decoding is attempted only for values containing %, and a
                                    // null result from percentDecode keeps the raw value.
                                    if (StringUtils.containsChar(value, '%')) {
                                        // only values made of plain characters are percent-decoded
                                        boolean plain = true;
                                        for (int position = 0; position < value.length(); position++) {
                                            char charAt = value.charAt(position);
                                            // Letters a-z and A-Z, digits and the characters
                                            // accepted by containsChar count as plain; any other
                                            // character stops the scan and the value is kept
                                            // undecoded.
                                            if (('a' > charAt || charAt >= '{') && (('A' > charAt || charAt >= '[')
                                                    && (('0' > charAt || charAt >= ':')
                                                    && !StringUtils.containsChar("", charAt)))) {
                                                plain = false;
                                                break;
                                            }
                                        }
                                        if (plain) {
                                            String decodedValue = TextCodec.percentDecode(value);
                                            if (decodedValue != null) {
                                                value = decodedValue;
                                            }
                                        }
                                    }
                                    // A later pair with the same name replaces the earlier value
                                    // in the linked map, which keeps the order of first insertion.
                                    urlHeaders.put(name, value);
                                }
                            }
                        }
                    }
                    String baseUrl = (String) parts.get(0);
                    // LicenseRequest carries the base URL, body template, response key and URL
                    // headers; LicenseRequestCallback reads the body and response key when each
                    // key request is made.
                    LicenseRequest licenseRequest = new LicenseRequest(baseUrl, body, responseKey, urlHeaders);
                    // License request headers start from the explicit referer only, not the
                    // provider's, then per-item headers and origin, then the URL spec headers,
                    // which override equal names.
                    HashMap keyRequestHeaders = new HashMap<>();
                    if (refererArg != null) {
                        keyRequestHeaders.put("Referer", refererArg);
                    }
                    applyRequestHeaders(channel, chapterNode, keyRequestHeaders);
                    keyRequestHeaders.putAll(urlHeaders);
                    String contentType;
                    // Content-Type is guessed only for a body template with no encoding prefix and
                    // no explicit Content-Type: a body starting with { or [ is sent as JSON, a
                    // formBodyPattern match as form data, and otherwise no type is set.
                    if (body != null) {
                        boolean hasContentType = false;
                        for (Object key : urlHeaders.keySet()) {
                            if (StringAffixes.equalsIgnoreCase((String) key, "Content-Type")) {
                                hasContentType = true;
                                break;
                            }
                        }
                        if (hasContentType) {
                            contentType = null;
                        } else {
                            Regex contentPattern = LicenseRequest.responseKeyPattern;
                            if (!TextCodec.hasEncodingPrefix(body)) {
                                if (StringUtils.startsWith(body, '{') || StringUtils.startsWith(body, '[')) {
                                    contentType = "application/json";
                                } else if (LicenseRequest.formBodyPattern.containsMatchIn(body)) {
                                    contentType = "application/x-www-form-urlencoded";
                                } else {
                                    contentType = null;
                                }
                            } else {
                                contentType = null;
                            }
                        }
                    } else {
                        contentType = null;
                    }
                    if (contentType != null) {
                        keyRequestHeaders.put("Content-Type", contentType);
                    }
                    // Every User-Agent key in any letter case is removed from the license headers;
                    // the value of the last one removed becomes the license user agent, and when
                    // none was present the media user agent strA is used.
                    ArrayList userAgentKeys = new ArrayList<>();
                    for (Object key : keyRequestHeaders.keySet()) {
                        if (StringAffixes.equalsIgnoreCase((String) key, "User-Agent")) {
                            userAgentKeys.add(key);
                        }
                    }
                    int agentKeyCount = userAgentKeys.size();
                    Object removedAgent = null;
                    int agentIndex = 0;
                    while (agentIndex < agentKeyCount) {
                        Object key = userAgentKeys.get(agentIndex);
                        agentIndex++;
                        removedAgent = keyRequestHeaders.remove((String) key);
                    }
                    String keyUserAgent = (String) removedAgent;
                    if (keyUserAgent == null) {
                        keyUserAgent = strA;
                    }
                    logger = Clock.logger;
                    Call.Factory callFactory = (Call.Factory) HttpUtils.lazyClient.getValue();
                    OkHttpSourceFactory httpFactory = new OkHttpSourceFactory(callFactory);
                    String requestUrl = licenseRequest.url;
                    HttpMediaDrmCallback httpCallback = new HttpMediaDrmCallback(requestUrl, httpFactory);
                    // Each header becomes a key request property, with any spelling of
                    // Content-Type normalised to that exact form.
                    for (Map.Entry header : (Set<Map.Entry>) keyRequestHeaders.entrySet()) {
                        String key = (String) header.getKey();
                        String value = (String) header.getValue();
                        if (StringAffixes.equalsIgnoreCase(key, "Content-Type")) {
                            key = "Content-Type";
                        }
                        httpCallback.setKeyRequestProperty(key, value);
                    }
                    // The user agent is set once on the factory, which is why the User-Agent
                    // header keys were stripped above.
                    httpFactory.userAgent = keyUserAgent;
                    LicenseRequestCallback callback = new LicenseRequestCallback(httpCallback, licenseRequest);
                    boolean isClearKey = uuidDrmUuid.equals(C.CLEARKEY_UUID);
                    // For ClearKey, the pending license and decrypt keys left from an earlier
                    // stream are cleared under the class lock before the new manager is built.
                    if (isClearKey) {
                        synchronized (ClearKeyDecryptor.class) {
                            ClearKeyDecryptor.pendingLicense.set(null);
                            ClearKeyDecryptor.decryptKeys = Collections.EMPTY_MAP;
                        }
                    }
                    HashMap licenseKeys = new HashMap<>();
                    int[] clearTrackTypes = new int[0];
                    // In the server path multi-session is on only for ClearKey; clear samples
                    // still play without waiting for keys.
                    drmManager = new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(uuidDrmUuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                            .setKeyRequestParameters(licenseKeys).setMultiSession(isClearKey).setUseDrmSessionsForClearContent(clearTrackTypes)
                            .setPlayClearSamplesWithoutKeys(true).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy()).build(callback);
                }
                hVar = drmManager;
            }
            // The player's sourceType starts as unknown and is overwritten only by the HLS and
            // first progressive branches.
            if (abstractPlayer != null) {
                abstractPlayer.sourceType = "unknown";
                unit = Unit.INSTANCE;
            }
            // The DRM UUID is read again because it decides which key data the HLS and
            // SmoothStreaming branches pass on.
            UUID uuidDrmUuid2 = getDrmUuid(channel, chapterNode);
            Regex keyPattern = KeyCodec.keyPattern;
            String str10;
            if (channel == null || (str10 = channel.getExtra("")) == null) {
                if (chapterNode != null) {
                    str10 = chapterNode.getAttribute("");
                } else {
                    str10 = null;
                }
                if (str10 == null) {
                    if (channel != null) {
                        str10 = channel.getExtra("");
                    } else {
                        str10 = null;
                    }
                    if (str10 == null) {
                        if (chapterNode != null) {
                            str10 = chapterNode.getAttribute("");
                        } else {
                            str10 = null;
                        }
                    }
                }
            }
            // clear key id taken from JSON, from "name:key" text or from short base64 text
            String clearKeyId = null;
            if (str10 != null) {
                // Text wrapped in braces is treated as JSON when it holds all three field names;
                // then a single value is parsed out. Otherwise keyPattern matches are collected
                // from it.
                boolean jsonKeySource = StringUtils.startsWith(str10, '{') && StringUtils.endsWith(str10, '}');
                boolean hasAllFields = jsonKeySource;
                if (jsonKeySource) {
                    for (String field : Arrays.asList(new String[]{"", "", ""})) {
                        if (!StringUtils.containsText(str10, field, false)) {
                            hasAllFields = false;
                            break;
                        }
                    }
                }
                if (hasAllFields) {
                    logger = Clock.logger;
                    ArrayList arrayList = new ArrayList<>();
                    JsonReader jsonReaderCreateReader = JsonParser.createReader(str10);
                    try {
                        JsonParser.parseObject(jsonReaderCreateReader, new MovieJsonParser(jsonReaderCreateReader, arrayList, 2));
                        unit = Unit.INSTANCE;
                    } catch (Throwable e) {
                        try {
                            // The throwable is rethrown after the reader is closed with it, so a
                            // JSON failure ends createMediaSource.
                            throw e;
                        } finally {
                            Closeables.closeFinally(jsonReaderCreateReader, e);
                        }
                    }
                    jsonReaderCreateReader.close();
                    // Only a single parsed value is used: it is moved from the URL-safe to the
                    // standard base64 alphabet ('-' to '+', '_' to '/'), decoded, formatted byte
                    // by byte and normalised; a decode failure leaves clearKeyId null.
                    if (arrayList.size() == 1) {
                        String strReplace = ((String) CollectionUtils.first(arrayList)).replace('-', '+').replace('_', '/');
                        StringBuilder sb = new StringBuilder(128);
                        boolean decoded = true;
                        try {
                            byte[] bytes = Base64.decode(strReplace, 0);
                            for (byte b : bytes) {
                                sb.append(String.format("", Byte.valueOf(b)));
                            }
                        } catch (Exception e) {
                            logger = Clock.logger;
                            decoded = false;
                        }
                        if (decoded) {
                            clearKeyId = KeyCodec.normalizeKeyId(sb.toString());
                            logger = Clock.logger;
                        }
                    }
                } else if (jsonKeySource) {
                    logger = Clock.logger;
                    Sequence<MatchResult> matches = KeyCodec.keyPattern.findAll(str10, 0);
                    GroupSelector selector = new GroupSelector(7);
                    List arrayList2 = SequencesKt.toList(new TransformingSequence(matches, selector));
                    // The first match is taken only when exactly two are found; any other count
                    // leaves clearKeyId null.
                    if (arrayList2.size() == 2) {
                        clearKeyId = KeyCodec.normalizeKeyId((String) CollectionUtils.first(arrayList2));
                    }
                } else if (StringUtils.containsChar(str10, ':')) {
                    logger = Clock.logger;
                    // For colon-separated text, at most the last 32 characters of the part before
                    // the colon are normalised; a 40-character part keeps only its last 32.
                    clearKeyId = KeyCodec.normalizeKeyId(StringsKt.takeLast(StringUtils.substringBefore(':', str10, str10), 32));
                } else {
                    int length = str10.length();
                    boolean z = 20 <= length && length < 31 && length % 4 != 1; // a length of 4n+1 is no base64 text
                    // Only text of 20 to 30 characters made of letters and digits is decoded as
                    // base64; 22 characters (22 % 4 = 2) qualify, 21 (21 % 4 = 1) do not, and text
                    // containing + or / is rejected.
                    if (z) {
                        for (int i2 = 0; i2 < str10.length(); i2++) {
                            char cCharAt = str10.charAt(i2);
                            if (('A' > cCharAt || cCharAt >= '[') && ('a' > cCharAt || cCharAt >= '{')
                                    && ('0' > cCharAt || cCharAt >= ':')) {
                                z = false;
                                break;
                            }
                        }
                    }
                    if (z) {
                        logger = Clock.logger;
                        StringBuilder sb2 = new StringBuilder(128);
                        // A decode exception here is not caught locally and ends createMediaSource
                        // with that exception.
                        byte[] bytes = Base64.decode(str10, 0);
                        for (byte b2 : bytes) {
                            sb2.append(String.format("", Byte.valueOf(b2)));
                        }
                        clearKeyId = KeyCodec.normalizeKeyId(sb2.toString());
                        logger = Clock.logger;
                    } else {
                        logger = Clock.logger;
                    }
                }
            }
            String str11 = str6;
            MediaSource source;
            // The first branch builds an HLS source: its data factory combines the license and
            // HTTP factories, both tagged with the ClearKey id, and the id is dropped for any
            // other DRM scheme.
            if (str11.equals("")) {
                if (abstractPlayer != null) {
                    abstractPlayer.sourceType = "";
                    unit = Unit.INSTANCE;
                }
                HlsHolder hlsHolder = new HlsHolder(i);
                UUID clearKey = C.CLEARKEY_UUID;
                if (!Comparisons.equal(uuidDrmUuid2, clearKey)) {
                    clearKeyId = null;
                }
                DataSource.Factory licenseFactory = (DataSource.Factory) lazyLazy3.getValue();
                TaggedProvider licenseKeyed = new TaggedProvider(licenseFactory, clearKeyId);
                DataSource.Factory httpFactory = (DataSource.Factory) lazyLazy2.getValue();
                TaggedProvider httpKeyed = new TaggedProvider(httpFactory, clearKeyId);
                ProviderSelector hlsDataFactory = new ProviderSelector(licenseKeyed, httpKeyed);
                Object keyIdList;
                if (Comparisons.equal(uuidDrmUuid2, clearKey)) {
                    Regex pattern = KeyCodec.keyPattern;
                    String keyIdsSpec;
                    if (channel == null || (keyIdsSpec = channel.getExtra("")) == null) {
                        if (chapterNode != null) {
                            keyIdsSpec = chapterNode.getAttribute("");
                        } else {
                            keyIdsSpec = null;
                        }
                        if (keyIdsSpec == null) {
                            if (channel != null) {
                                keyIdsSpec = channel.getExtra("");
                            } else {
                                keyIdsSpec = null;
                            }
                            if (keyIdsSpec == null) {
                                if (chapterNode != null) {
                                    keyIdsSpec = chapterNode.getAttribute("");
                                } else {
                                    keyIdsSpec = null;
                                }
                            }
                        }
                    }
                    // Key id strings that do not parse as UUIDs are skipped instead of failing the
                    // source.
                    Iterable keyIdStrings = (Iterable) KeyCodec.parseKeyIds(keyIdsSpec);
                    ArrayList uuids = new ArrayList<>();
                    keyIdList = uuids;
                    for (String keyIdString : (Iterable<String>) keyIdStrings) {
                        Object parsed;
                        try {
                            parsed = UUID.fromString(keyIdString);
                        } catch (Throwable e) {
                            parsed = new Result.Failure(e);
                        }
                        if (parsed instanceof Result.Failure) {
                            parsed = null;
                        }
                        UUID keyUuid = (UUID) parsed;
                        if (keyUuid != null) {
                            uuids.add(keyUuid);
                        }
                    }
                } else {
                    keyIdList = EmptyLists.EMPTY;
                }
                Map clearKeys;
                if (Comparisons.equal(uuidDrmUuid2, C.CLEARKEY_UUID)) {
                    Regex pattern = KeyCodec.keyPattern;
                    String licenseSpec;
                    if (channel == null || (licenseSpec = channel.getExtra("")) == null) {
                        if (chapterNode != null) {
                            licenseSpec = chapterNode.getAttribute("");
                        } else {
                            licenseSpec = null;
                        }
                    }
                    clearKeys = EmptyMaps.EMPTY;
                    // ClearKey keys come from the license JSON's "keys" array; only entries whose
                    // decoded id and key are both 16 bytes are kept, keyed by the id as a UUID.
                    // The map is assigned only after the loop, so any JSON error leaves it empty.
                    byte[] licenseBytes = KeyCodec.readLicense(licenseSpec, null);
                    if (licenseBytes != null) {
                        Charset utf8 = CharsetHolder.UTF8;
                        String licenseJson = new String(licenseBytes, utf8);
                        if (StringUtils.startsWith(licenseJson, '{')) {
                            try {
                                JSONArray array = new JSONObject(licenseJson).optJSONArray("keys");
                                if (array != null) {
                                    Map keys = new LinkedHashMap<>();
                                    int length = array.length();
                                    for (int index = 0; index < length; index++) {
                                        JSONObject object = array.optJSONObject(index);
                                        if (object != null) {
                                            byte[] keyId = KeyCodec.decodeKey(object.optString(""));
                                            if (keyId != null) {
                                                byte[] key = KeyCodec.decodeKey(object.optString(""));
                                                if (key != null && (keyId.length == 16 && key.length == 16)) {
                                                    ByteBuffer buffer = ByteBuffer.wrap(keyId);
                                                    long high = buffer.getLong();
                                                    long low = buffer.getLong();
                                                    keys.put(new UUID(high, low), key);
                                                }
                                            }
                                        }
                                    }
                                    clearKeys = keys;
                                }
                            } catch (Exception e) {
                                logger = Clock.logger;
                            }
                        }
                    }
                } else {
                    clearKeys = EmptyMaps.EMPTY;
                }
                // Key ids and keys go to the playlist parser factory, while the DRM manager chosen
                // earlier is set on the source itself.
                UUID[] uuids = (UUID[]) ((Collection) keyIdList).toArray(new UUID[0]);
                source = new HlsMediaSource.Factory(hlsDataFactory).setDrmSessionManager(hVar).setExtractorFactory(hlsHolder)
                        .setPlaylistParserFactory(new DrmRequestBuilder(uuids, clearKeys)).createMediaSource(MediaItem.fromUri(uriParse));
            } else if (str11.equals("")) {
                if (abstractPlayer != null) {
                    abstractPlayer.sourceType = "";
                    unit = Unit.INSTANCE;
                }
                // Progressive HTTP source: constant-bitrate seeking is enabled when the provider
                // reports hasRating, and TS flags come from the extractor mode.
                DefaultExtractorsFactory e41Var = new DefaultExtractorsFactory();
                if (streamProviderProviderOf3 != null && streamProviderProviderOf3.hasRating()) {
                    e41Var.setConstantBitrateSeekingEnabled(true);
                }
                e41Var.setTsExtractorFlags(i);
                DataSource.Factory httpFactory = (DataSource.Factory) lazyLazy2.getValue();
                source = new ProgressiveMediaSource.Factory(httpFactory, e41Var).setDrmSessionManager(hVar).createMediaSource(MediaItem.fromUri(uriParse));
            } else if (str11.equals("")) {
                // The HTTP factory loads chunks and the license supplier's factory loads the
                // manifest, whose parser receives the ClearKey id.
                DataSource.Factory httpFactory = (DataSource.Factory) lazyLazy2.getValue();
                DefaultDashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(httpFactory);
                DataSource.Factory licenseFactory = (DataSource.Factory) lazyLazy3.getValue();
                source = new DashMediaSource.Factory(chunkSourceFactory, licenseFactory).setDrmSessionManager(hVar)
                        .setManifestParser(new KeyedDashParser(clearKeyId)).createMediaSource(MediaItem.fromUri(uriParse));
            } else if (str11.equals("ss")) {
                // For SmoothStreaming, ClearKey key id strings go to the manifest parser as parsed
                // by parseKeyIds, without UUID conversion; other schemes give an empty list.
                List keyIds;
                if (Comparisons.equal(uuidDrmUuid2, C.CLEARKEY_UUID)) {
                    Regex pattern = KeyCodec.keyPattern;
                    String keyIdsSpec;
                    if (channel == null || (keyIdsSpec = channel.getExtra("")) == null) {
                        if (chapterNode != null) {
                            keyIdsSpec = chapterNode.getAttribute("");
                        } else {
                            keyIdsSpec = null;
                        }
                        if (keyIdsSpec == null) {
                            if (channel != null) {
                                keyIdsSpec = channel.getExtra("");
                            } else {
                                keyIdsSpec = null;
                            }
                            if (keyIdsSpec == null) {
                                keyIdsSpec = chapterNode != null ? chapterNode.getAttribute("") : null;
                            }
                        }
                    }
                    keyIds = KeyCodec.parseKeyIds(keyIdsSpec);
                } else {
                    keyIds = EmptyLists.EMPTY;
                }
                DataSource.Factory httpFactory = (DataSource.Factory) lazyLazy2.getValue();
                DefaultSsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(httpFactory);
                DataSource.Factory licenseFactory = (DataSource.Factory) lazyLazy3.getValue();
                source = new SsMediaSource.Factory(chunkSourceFactory, licenseFactory).setDrmSessionManager(hVar)
                        .setManifestParser(new KeyedSsParser(keyIds)).createMediaSource(MediaItem.fromUri(uriParse));
            } else if (str11.equals("")) {
                // RTSP uses only the resolved user agent; the header maps and the DRM manager are
                // not applied.
                source = new RtspMediaSource.Factory().setUserAgent(strA).createMediaSource(MediaItem.fromUri(uriParse));
            } else if (str11.equals("")) {
                // This progressive branch reads through the raw factory with the JsonHolder
                // extractors and sets no DRM manager.
                DataSource.Factory rawFactory = (DataSource.Factory) lazyLazy4.getValue();
                JsonHolder extractors = new JsonHolder(29);
                source = new ProgressiveMediaSource.Factory(rawFactory, extractors).createMediaSource(MediaItem.fromUri(uriParse));
            } else {
                // udp uses the raw factory with the same extractor setup and DRM manager as the
                // progressive HTTP branch.
                if (!str11.equals("udp")) {
                    Errors.fail(Joiner.concat4("sourceType ", SourceType.describe(requestedSourceType), " ", SourceType.describe(str11)));
                    return null;
                }
                DefaultExtractorsFactory e41Var2 = new DefaultExtractorsFactory();
                if (streamProviderProviderOf3 != null && streamProviderProviderOf3.hasRating()) {
                    e41Var2.setConstantBitrateSeekingEnabled(true);
                }
                e41Var2.setTsExtractorFlags(i);
                DataSource.Factory rawFactory = (DataSource.Factory) lazyLazy4.getValue();
                source = new ProgressiveMediaSource.Factory(rawFactory, e41Var2).setDrmSessionManager(hVar).createMediaSource(MediaItem.fromUri(uriParse));
            }
            return source;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds an OkHttp-backed factory with the given user agent and a copy of map as its request
     * headers, so the caller's map is never changed. Every User-Agent key, in any letter case, is
     * removed from the copy, and clearAndSet replaces any headers the factory already had. The
     * transfer listener defers to listenerLazy.
     */
    public static final DefaultDataSourceFactory createDataSourceFactory(Context context, Logger5 listenerLazy, Map map, String userAgent) {
        Call.Factory callFactory = (Call.Factory) HttpUtils.lazyClient.getValue();
        OkHttpSourceFactory httpFactory = new OkHttpSourceFactory(callFactory);
        httpFactory.userAgent = userAgent;
        HashMap headers = new HashMap<>(map);
        ArrayList userAgentKeys = new ArrayList<>();
        for (Object key : headers.keySet()) {
            if (StringAffixes.equalsIgnoreCase((String) key, "User-Agent")) {
                userAgentKeys.add(key);
            }
        }
        int size = userAgentKeys.size();
        int index = 0;
        Object removedAgent = null;
        while (index < size) {
            Object key = userAgentKeys.get(index);
            index++;
            removedAgent = headers.remove((String) key);
        }
        String removedUserAgent = (String) removedAgent;
        HttpDataSource.RequestProperties requestHeaders = httpFactory.requestHeaders;
        requestHeaders.clearAndSet(headers);
        httpFactory.transferListener = new DeferredTransferListener(listenerLazy);
        Unit unit = Unit.INSTANCE;
        return new DefaultDataSourceFactory(context, httpFactory);
    }

    /**
     * Adds the item's http-h headers (channel first, else entry), which may overwrite existing
     * keys, then an Origin from orig unless a key equal to Origin in any letter case is already
     * present.
     */
    public static void applyRequestHeaders(Channel2 channel, ChapterNode chapterNode, HashMap headers) {
        String headerSpec = channel != null ? channel.getExtra("http-h") : null;
        if (headerSpec == null && chapterNode != null) {
            headerSpec = chapterNode.getAttribute("http-h");
        }
        if (headerSpec != null) {
            parseHeaders(headerSpec, headers);
        }
        String originValue = channel != null ? channel.getExtra("orig") : null;
        if (originValue == null && chapterNode != null) {
            originValue = chapterNode.getAttribute("orig");
        }
        if (originValue != null) {
            Iterable iterableKeySet = headers.keySet();
            // An empty key set skips the scan and the Origin header is added straight away.
            if (!(iterableKeySet instanceof Collection) || !((Collection) iterableKeySet).isEmpty()) {
                Iterator it = iterableKeySet.iterator();
                while (it.hasNext()) {
                    if (StringAffixes.equalsIgnoreCase((String) it.next(), "Origin")) {
                        return;
                    }
                }
            }
            headers.put("Origin", originValue);
        }
    }

    /**
     * Text starting with { is read as one JSON object of string values, with null values skipped;
     * any other text is split into parts, and each part containing = is split into a name and a
     * value.
     */
    public static void parseHeaders(String httpHeaders, HashMap headers) {
        try {
            // either a JSON object or name=value pairs
            if (StringUtils.startsWith(httpHeaders, '{')) {
                JsonReader jsonReaderCreateReader = JsonParser.createReader(httpHeaders);
                JsonToken token;
                try {
                    // Empty input ends quietly; a top-level value that is not an object is skipped
                    // and nothing is added.
                    token = jsonReaderCreateReader.peek();
                } catch (EOFException unused) {
                    Logger5 logger = Clock.logger;
                    return;
                }
                if (token != JsonToken.BEGIN_OBJECT) {
                    Logger5 logger = Clock.logger;
                    jsonReaderCreateReader.skipValue();
                    return;
                }
                jsonReaderCreateReader.beginObject();
                while (jsonReaderCreateReader.hasNext()) {
                    String strNextName = jsonReaderCreateReader.nextName();
                    if (jsonReaderCreateReader.peek() == JsonToken.NULL) {
                        jsonReaderCreateReader.nextNull();
                    } else {
                        headers.put(strNextName, jsonReaderCreateReader.nextString());
                        Unit unit = Unit.INSTANCE;
                    }
                }
                jsonReaderCreateReader.endObject();
                return;
            }
            for (String pair : (List<String>) StringUtils.split(httpHeaders, new char[]{}, 0, 6)) {
                if (StringUtils.containsChar(pair, '=')) {
                    List nameAndValue = StringUtils.split(pair, new char[]{}, 2, 2);
                    headers.put((String) nameAndValue.get(0), (String) nameAndValue.get(1));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null when none of the three values is present. A missing type gives Widevine. A type
     * naming widevine, clearkey or playready, with case ignored and checked in that order, picks
     * that scheme. Any other type gives ClearKey when keys are present without a license, else
     * Widevine.
     */
    public static UUID getDrmUuid(Channel2 channel, ChapterNode entry) {
        String drmType;
        if (channel == null || (drmType = channel.getExtra("")) == null) {
            drmType = entry != null ? entry.getAttribute("") : null;
        }
        String drmKeys;
        if (channel == null || (drmKeys = channel.getExtra("")) == null) {
            drmKeys = entry != null ? entry.getAttribute("") : null;
        }
        String drmLicense;
        if (channel == null || (drmLicense = channel.getExtra("")) == null) {
            drmLicense = entry != null ? entry.getAttribute("") : null;
        }
        if (drmType == null && drmKeys == null && drmLicense == null) {
            return null;
        }
        if (drmType == null) {
            return C.WIDEVINE_UUID;
        }
        if (StringUtils.containsText(drmType, "widevine", false)) {
            return C.WIDEVINE_UUID;
        }
        if (StringUtils.containsText(drmType, "clearkey", false)) {
            return C.CLEARKEY_UUID;
        }
        if (StringUtils.containsText(drmType, "playready", false)) {
            return C.PLAYREADY_UUID;
        }
        if (drmLicense == null && drmKeys != null) {
            return C.CLEARKEY_UUID;
        }
        return C.WIDEVINE_UUID;
    }

    /**
     * Builds the base media headers for a channel alone: the provider account's "http" headers,
     * then the channel's http-h headers and origin. No referer, user agent or Authorization is
     * added here.
     */
    public static HashMap getRequestHeaders(Channel2 channel) {
        HashMap headers = new HashMap<>();
        AccountManager accountManager = AccountManager.INSTANCE;
        StreamProvider provider = AccountManager.providerOf(channel);
        String providerHeaders;
        if (provider != null) {
            Account2 account = provider.account;
            if (account == null) {
                account = null;
            }
            if (account != null) {
                MapCache<String, String> data = account.extras;
                if (data != null) {
                    providerHeaders = data.get("http");
                } else {
                    providerHeaders = null;
                }
            } else {
                providerHeaders = null;
            }
        } else {
            providerHeaders = null;
        }
        headers.putAll(JsonParser.parseHeaderMap(providerHeaders));
        applyRequestHeaders(channel, null, headers);
        return headers;
    }

    /**
     * Throws any throwable unwrapped; the RuntimeException return type only lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
