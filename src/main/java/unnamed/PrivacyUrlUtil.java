/*
 * Static helpers that build privacy and statement page URLs for a web activity, alongside general
 * helpers for argument checks, gzip, hashing and pairs. Base URLs for the H5 and AMS servers are
 * looked up once and kept in static fields shared by all callers. fillUrlParams writes locale,
 * script and version into a PrivacyRequest, and the URL builders append those fields as query
 * parameters. The country code is read from stored settings and, when empty, resolved and stored
 * back.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.openalliance.ad.ppskit.beans.inner.CountryCodeBean;
import com.huawei.openalliance.ad.ppskit.utils.ServerConfig;
import com.huawei.opendevice.open.BaseWebActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

public class PrivacyUrlUtil {
    /**
     * An empty value means "not resolved yet"; the getters below keep the first non-empty lookup
     * for the life of the process.
     */
    public static String amsBaseUrl = "";
    public static String statementBaseUrl = "";
    public static String h5BaseUrl = "";
    /**
     * Optional; when set, openStatement gives it the request after every open attempt.
     */
    public static BaseWebActivity.d statementCallback;

    public static PrivacyRequest createUrlParams(String value) {
        PrivacyRequest urlParams = new PrivacyRequest();
        urlParams.contentKey = Keys.join2("privacy", value);
        return urlParams;
    }

    public static void fillUrlParams(BaseWebActivity activity, PrivacyRequest params, String version) {
        // Language and country are both lowercased with the default locale before they are joined
        // into one tag.
        String lang = Locale.getDefault().getLanguage().toLowerCase(Locale.getDefault());
        String country = Locale.getDefault().getCountry().toLowerCase(Locale.getDefault());
        String localeTag = Keys.join3(lang, "-", country);
        String hwScript = com.huawei.openalliance.ad.ppskit.utils.eh.f(activity);
        params.version = version;
        params.language = localeTag;
        params.script = hwScript;
    }

    public static String getH5BaseUrl(BaseWebActivity activity, String serverName) {
        // The cache ignores serverName, so a later call with another server name still gets the
        // first URL. An empty lookup result leaves the cache empty, so the next call looks it up
        // again.
        if (TextUtils.isEmpty(h5BaseUrl)) {
            h5BaseUrl = com.huawei.openalliance.ad.ppskit.s.a(activity).a(activity, ServerConfig.a(), serverName, ServerConfig.c(), "h5Server" + com.huawei.openalliance.ad.ppskit.utils.ec.a(activity));
            com.huawei.openalliance.ad.ppskit.AdLogger.debug("PrivacyUrlUtil", "app: %s base url for %s is: %s", ServerConfig.a(), "h5Server", com.huawei.openalliance.ad.ppskit.utils.er.a(h5BaseUrl));
        }
        return h5BaseUrl;
    }

    public static String getAmsBaseUrl(BaseWebActivity activity, String serverName) {
        // Same caching as getH5BaseUrl, with "amsServer" as the lookup tag and its own static
        // field.
        if (TextUtils.isEmpty(amsBaseUrl)) {
            amsBaseUrl = com.huawei.openalliance.ad.ppskit.s.a(activity).a(activity, ServerConfig.a(), serverName, ServerConfig.c(), "amsServer" + com.huawei.openalliance.ad.ppskit.utils.ec.a(activity));
            com.huawei.openalliance.ad.ppskit.AdLogger.debug("PrivacyUrlUtil", "app: %s base url for %s is: %s", ServerConfig.a(), "amsServer", com.huawei.openalliance.ad.ppskit.utils.er.a(amsBaseUrl));
        }
        return amsBaseUrl;
    }

    public static String getLocalH5ServerUrl(BaseWebActivity activity, String countryCode) {
        String serverName;
        // The checks run in the order CN, HK, EU, RU, and the first match picks the server name. A
        // code matching none logs a warning and falls back to the generic name.
        if (com.huawei.openalliance.ad.ppskit.utils.aj.a(countryCode, null)) {
            serverName = "haid_h5_content_server_CN";
        } else if (com.huawei.openalliance.ad.ppskit.utils.aj.b(countryCode, null)) {
            serverName = "haid_h5_content_server_HK";
        } else if (com.huawei.openalliance.ad.ppskit.utils.aj.c(countryCode, null)) {
            serverName = "haid_h5_content_server_EU";
        } else if (com.huawei.openalliance.ad.ppskit.utils.aj.d(countryCode, null)) {
            serverName = "haid_h5_content_server_RU";
        } else {
            com.huawei.openalliance.ad.ppskit.AdLogger.warn("PrivacyUrlUtil", "getLocalH5ServerUrl error, countryCode not belong to any site.");
            serverName = "haid_h5_content_server";
        }
        return com.huawei.openalliance.ad.ppskit.utils.ec.a(activity, serverName);
    }

    public static String buildUrlWithParams(String base, PrivacyRequest params) {
        // Each parameter is added with a leading "&" and none with "?", so base carries the start
        // of its own query.
        return Keys.newBuilder(base, "&language=").append(params.language).append("&version=").append(params.version)
                .append("&script=").append(params.script).toString();
    }

    public static String buildStatementUrl(String base, PrivacyRequest params) {
        // Unlike buildUrlWithParams, this fixes branchid to 0 and contenttag to default and sends
        // no script parameter.
        return Keys.newBuilder(base, "&language=").append(params.language)
                .append("&branchid=0&version=").append(params.version).append("&contenttag=default").toString();
    }

    public static String resolveCountryCode(BaseWebActivity activity, boolean x) {
        String countryCode = com.huawei.openalliance.ad.ppskit.utils.dh.a(activity).p();
        // A non-empty stored code is returned at once, without a new lookup.
        if (!TextUtils.isEmpty(countryCode)) {
            return countryCode;
        }
        // When x is true no lookup runs and the code is empty; "UNKNOWN" in any letter case also
        // becomes empty. Storing an empty code means the lookup is tried again next call.
        String countryCode2 = !x ? new CountryCodeBean(activity).a() : "";
        String countryCode3 = "UNKNOWN".equalsIgnoreCase(countryCode2) ? "" : countryCode2;
        com.huawei.openalliance.ad.ppskit.utils.dh.a(activity).l(countryCode3);
        return countryCode3;
    }

    public static void openStatement(String url, BaseWebActivity activity, PrivacyRequest params) {
        // With an empty url nothing is loaded: an error is logged and activity::b is handed to
        // ep.a.
        if (!TextUtils.isEmpty(url)) {
            com.huawei.openalliance.ad.ppskit.AdLogger.info("PrivacyUrlUtil", "statement url= %s", com.huawei.openalliance.ad.ppskit.utils.er.a(url));
            activity.a(url);
        } else {
            com.huawei.openalliance.ad.ppskit.AdLogger.error("BaseWebActivity", "");
            com.huawei.openalliance.ad.ppskit.utils.ep.a(activity::b);
        }
        // The callback runs on both branches, whether or not a URL was loaded.
        if (statementCallback != null) {
            statementCallback.a(params);
        }
    }

    public static final void checkSizeAndStep(int size, int step) {
        // For size 0 and step 0 the values are equal, so the short message "size 0 must be greater
        // than zero." is used. For size 3 and step 0 they differ, so both values are named even
        // though size is valid.
        if (size > 0 && step > 0) {
            return;
        }
        Errors.illegalArgument(size != step ? StringConcat.concat5("Both size ", size, " and step ", step, " must be greater than zero.")
                : TextJoin.surround(size, "size ", " must be greater than zero."));
    }

    /**
     * Streams original into gzipped through a GZIP stream. On failure, closeFinally closes the
     * gzip stream and then the input stream, keeping the first throwable.
     */
    public static void gzipFile(File original, File gzipped) throws IOException {
        FileInputStream fis = new FileInputStream(original);
        try {
            FileOutputStream fos = new FileOutputStream(gzipped);
            GZIPOutputStream gos = new GZIPOutputStream(fos);
            try {
                Preconditions2.copy(fis, gos, 8192);
            } catch (Throwable th) {
                Closeables.closeFinally(gos, th);
                throw th;
            }
            // Closing the gzip stream writes the gzip trailer and closes the file stream under it;
            // without this the output would be incomplete.
            gos.close();
        } catch (Throwable th2) {
            Closeables.closeFinally(fis, th2);
            throw th2;
        }
        fis.close();
    }

    public static final int checksum(String str, String str2) {
        // Adds the char codes of str to the char codes of its salted hex digest in int arithmetic.
        // For example, "ab" adds 97 + 98 = 195 before any digest character.
        int checksum = 0;
        int i = 0;
        while (i < str.length()) {
            char charAt = str.charAt(i);
            i++;
            checksum += charAt;
        }
        String HashedString = sha256Hex(str, str2);
        int i2 = 0;
        while (i2 < HashedString.length()) {
            char charAt2 = HashedString.charAt(i2);
            i2++;
            checksum += charAt2;
        }
        return checksum;
    }

    public static final String sha256Hex(String $this$sha256Hex, String salt) {
        try {
            // The algorithm name comes from HashConfig.algorithm, so the digest length follows
            // that setting and not the method name.
            MessageDigest getInstance = MessageDigest.getInstance((String) HashConfig.algorithm.getValue());
            // The salt goes in front of the input before hashing.
            String str = StringConcat.concat2(salt, $this$sha256Hex);
            Charset charset = CharsetHolder.DEFAULT_CHARSET;
            byte[] bytes = str.getBytes(charset);
            byte[] digest = getInstance.digest(bytes);
            StringBuilder sb = new StringBuilder();
            sb.append("");
            int count = 0;
            String str2 = "";
            for (byte b : digest) {
                int next = count + 1;
                // The separator goes between bytes, never before the first one.
                if (next > 1) {
                    sb.append(str2);
                }
                sb.append(String.format("", b));
                count = next;
            }
            sb.append("");
            return sb.toString();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final String md5Hex(String $this$md5) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            Charset charset = CharsetHolder.DEFAULT_CHARSET;
            byte[] digest2 = digest.digest($this$md5.getBytes(charset));
            // Signum 1 reads the digest as a non-negative number, so the hex has no minus sign.
            // BigInteger drops leading zeros, so padding to 32 puts them back: a digest starting
            // with byte 0x0a prints as "a…" and gains one "0".
            BigInteger bigInteger = new BigInteger(1, digest2);
            return StringUtils.padStart('0', 32, bigInteger.toString(16));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final Pair3 newPair(Object obj, Object obj2) {
        Pair3 pair3 = new Pair3(obj, obj2);
        return pair3;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
