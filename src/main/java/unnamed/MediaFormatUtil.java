/*
 * Holds helpers that derive labels from an ExoPlayer MediaFormat, plus createDataSource, which
 * turns a URL, a channel and flags into a RendererBuilder. createDataSource first settles the
 * stream format, taking the explicit name or, failing that, detecting it from the URI and
 * provider. It then builds request headers from the account extras, a referer, channel headers and
 * any URI credentials, and derives a user agent. Finally it chooses the builder type from the
 * format, installing HttpUtils' cookie handler as the default and tagging the player's sourceType
 * along the way.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.google.android.exoplayer.MediaFormat;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;

public final class MediaFormatUtil
{
    public static String formatBitrate(final MediaFormat mediaFormat) {
        // A d of -1 means no value and yields null; otherwise d is divided by one million, so
        // 2500000 becomes 2.5 before formatting.
        if (mediaFormat.d == -1) {
            return null;
        }
        return String.format(Locale.US, "", new Object[] { mediaFormat.d / 1E06F });
    }

    public static String getTrimmedLanguage(final MediaFormat mediaFormat) {
        final String w = mediaFormat.w;
        // Null and blank values come back as null rather than being returned.
        if (w == null || StringUtils.isBlank(w) || "".equals(w)) {
            return null;
        }
        return w;
    }

    public static String getLabelSuffix(final MediaFormat mediaFormat) {
        final String b = mediaFormat.b;
        // A b of "x" yields " (x)"; a null b yields no suffix.
        if (b != null) {
            return StringConcat.concat3(" (", b, ")");
        }
        return null;
    }
    
    public static RendererBuilder createDataSource(final Context context, final String url, String formatName, final Channel2 channel2, final AbstractPlayer player, final int flags) throws UnsupportedEncodingException {
        // Flag bit 0x4 forces formatName to "?", which later discards the explicit format so that
        // detection decides.
        if ((flags & 0x4) != 0x0) {
            formatName = "?";
        }
        AbstractPlayer targetPlayer;
        // Flag bit 0x80 detaches the player, so no sourceType is recorded on it.
        if ((flags & 0x80) != 0x0) {
            targetPlayer = null;
        }
        else {
            targetPlayer = player;
        }
        final Logger5 lazyDefault = Clock.lazyDefault;
        // A null url is parsed as an empty string, so Uri.parse is given a non-null value.
        final Uri uri = Uri.parse(url == null ? "" : url);
        try {
            // HttpUtils' cookie handler becomes the JVM-wide default when it differs from the
            // current one. Any exception here is swallowed, so header setup and source creation
            // still run.
            final CookieHandler current = CookieHandler.getDefault();
            HttpUtils.INSTANCE.getClass();
            final Logger5 lazyClient = HttpUtils.cookieHandler;
            if (!ObjectUtils.equal(current, lazyClient.getValue())) {
                CookieHandler.setDefault((CookieHandler)lazyClient.getValue());
            }
        }
        catch (final Exception e) {
            final Logger5 fallbackDefault = Clock.lazyDefault;
        }
        // Without a provider, each provider-dependent step below falls back to null.
        StreamProvider provider = AccountManager.INSTANCE.providerOf(channel2);
        if (provider == null) {
            provider = null;
        }
        StreamFormat formatParser = new StreamFormat(formatName);
        // "?" means no explicit format, so type stays null and detection from the URI runs.
        if (ObjectUtils.equal(formatName, "?")) {
            formatParser = null;
        }
        String type;
        if (formatParser != null) {
            type = formatParser.value;
        }
        else {
            type = null;
        }
        String detectFormat = type;
        if (type == null) {
            detectFormat = UriFormatDetector.detectFormat(uri, provider, channel2, null);
        }
        final HashMap<String, String> map = new HashMap<String, String>();
        String extra;
        // Headers start from the JSON stored under "http" in the provider account's extras. With
        // no provider, account or extras, JsonParser.parse is given null.
        if (provider != null) {
            Account2 account = provider.account;
            if (account == null) {
                account = null;
            }
            if (account != null) {
                final MapCache<String, String> extras = account.extras;
                if (extras != null) {
                    extra = extras.get("http");
                }
                else {
                    extra = null;
                }
            }
            else {
                extra = null;
            }
        }
        else {
            extra = null;
        }
        map.putAll(JsonParser.parse(extra));
        String resolveRef;
        if (provider != null) {
            resolveRef = provider.resolveRef(channel2);
        }
        else {
            resolveRef = null;
        }
        // The referer is added before applyRequestHeaders and UserAgents.build receive the map.
        if (resolveRef != null) {
            map.put("Referer", resolveRef);
        }
        MediaSourceBuilder.applyRequestHeaders(channel2, null, map);
        final String userAgent = UserAgents.build(provider, null, map, channel2, "ExoPlayerLib/1.5.16");
        final String userInfo = uri.getUserInfo();
        // When UriUserInfo.credentials yields a value, it is URL-decoded as UTF-8, encoded with
        // CharsetHolder.charset, and Base64-encoded without line wrapping. The result is sent as a
        // Basic Authorization header; with an ASCII-compatible charset, "a:b" becomes "Basic
        // YTpi".
        if (userInfo != null) {
            final String unescape = UriUserInfo.credentials(userInfo);
            if (unescape != null) {
                final String decode = URLDecoder.decode(unescape, "UTF-8");
                final Charset charset = CharsetHolder.charset;
                final byte[] encode = Base64.encode(decode.getBytes(charset), Base64.NO_WRAP);
                map.put("Authorization", "Basic ".concat(new String(encode, charset)));
            }
        }
        if (targetPlayer != null) {
            // sourceType starts as "unknown"; some branches below overwrite it, while the branch
            // with the DashMediaSourceFactory and the "ss" branch leave it unchanged.
            targetPlayer.sourceType = "unknown";
        }
        RendererBuilder dataSource;
        // The first matching equals test picks the builder: "ss" gives a ManifestLoader, and an
        // unmatched format falls back to ExoPlaybackLoader. A null detectFormat throws
        // NullPointerException here.
        if (detectFormat.equals("")) {
            if (targetPlayer != null) {
                targetPlayer.sourceType = "";
            }
            dataSource = new LoaderHandle(context, userAgent, uri.toString());
        }
        else if (detectFormat.equals("")) {
            if (targetPlayer != null) {
                targetPlayer.sourceType = "";
            }
            dataSource = new ExoPlaybackLoader(context, uri, userAgent);
        }
        else if (detectFormat.equals("")) {
            dataSource = new DashMediaSourceFactory(context, userAgent, uri.toString());
        }
        else if (detectFormat.equals("ss")) {
            dataSource = new ManifestLoader(context, userAgent, uri.toString());
        }
        else {
            if (targetPlayer != null) {
                targetPlayer.sourceType = "";
            }
            dataSource = new ExoPlaybackLoader(context, uri, userAgent);
        }
        return dataSource;
    }
}
