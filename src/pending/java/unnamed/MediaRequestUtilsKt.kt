@file:JvmMultifileClass
@file:JvmName("MediaRequestUtilsKt")

package unnamed

import android.net.Uri
import android.util.Base64
import java.net.URLDecoder
import java.util.HashMap
import java.util.regex.Pattern
import okhttp3.OkHttpClient

fun buildRequestHeaders(
    channel: Channel2,
    requestUrl: String,
    node: ChapterNode?,
    userAgentOverride: String?,
    referer: String?
): HashMap<String, String> {
    // The channel's own provider wins; the entry's provider is only a fallback.
    val provider = AccountManager.providerOf(channel) ?: AccountManager.providerOfEntry(node)
    val res = HashMap<String, String>()
    res.putAll(JsonParser.parseHeaderMap(provider?.account?.extras?.get("http")))
    // An explicit referer overrides the provider's.
    val ref = referer ?: provider?.resolveRef(channel)

    if (ref != null) {
        res["Referer"] = ref
    }

    MediaSourceBuilder.applyRequestHeaders(channel, node, res)

    val fallbackUserAgent = "ExoPlayerLib/2.15.1"
    val userAgent = UserAgents.resolve(provider, userAgentOverride, res, channel, fallbackUserAgent)
    UserAgents.cleanHeaders(res)
    // Set after cleaning, so the resolved agent always replaces any User-Agent from the headers
    // above.
    res["User-Agent"] = userAgent

    try {
        val uri = Uri.parse(requestUrl)
        var userInfo: String? = uri.userInfo

        // URL credentials become Basic auth: "user:p%40ss" is decoded to "user:p@ss" and then
        // Base64-encoded with flag 2 (NO_WRAP, no line breaks). Blank credentials are ignored.
        if (userInfo != null) {
            if (userInfo.isBlank()) {
                userInfo = null
            }

            if (userInfo != null) {
                res["Authorization"] = StringBuilder()
                    .apply { append("Basic ") }
                    .append(
                        Base64.encodeToString(URLDecoder.decode(userInfo, "UTF-8").toByteArray(Charsets.UTF_8), 2)
                    )
                    .toString()
            }
        }
    } catch (_: Exception) {
    }

    return res
}

fun drmScheme(channel: Channel2): String? {
    // A usable clear key means no DRM scheme; otherwise any of d-t, d-k or d-u marks the channel
    // as "drm".
    return if (extractClearKey(channel) != null) {
        null
    } else {
        val t = channel.getExtra("d-t")

        if ((t == null) && (channel.getExtra("d-k") == null) && (channel.getExtra("d-u") == null)) {
            null
        } else {
            "drm"
        }
    }
}

fun extractClearKey(channel: Channel2): String? {
    val seq = "clearkey"
    val t: String? = channel.getExtra("d-t")?.lowercase()
    val k: String? = channel.getExtra("d-k")?.trim()

    // Only the first comma-separated entry is used, and only when the type is missing or names
    // clearkey.
    if ((k != null) && ((t == null) || t.contains(seq, false) || t.contains("org.w3.clearkey", false))) {
        // "kidHex:keyHex"
        // "a,b" -> "a"
        val one: List<String> = k.split(',')
        val singleKid = one.first()
        var kid2key: String? = singleKid.trim()
        // Key id of 32–36 hex digits or dashes, then a colon and a 32-digit hex key; the result is
        // lowercased with dashes removed.
        val regex = Pattern.compile("^[0-9a-fA-F-]{32,36}:[0-9a-fA-F]{32}$")

        if (!regex.matcher(kid2key).matches()) {
            kid2key = null
        }

        if (kid2key != null) {
            return kid2key.lowercase().replace("-", "", false)
        }
    }

    return null
}

fun createRequestInfo(url: String, headers: HashMap<String, String>): MediaUrl {
    // Any header besides User-Agent counts as custom; otherwise only an agent not starting with
    // the app default does.
    val hasCustomUa = if (headers.keys.any { !it.equals("User-Agent", true) }) true else {
        val value = headers["User-Agent"]
        (value != null) && (!value.startsWith(HttpUtils.buildUserAgent(), false))
    }

    return MediaUrl(url, headers, hasCustomUa)
}
