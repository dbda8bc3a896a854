/*
 * Assembles HTTP headers for a media request from the provider's "http" extras, a Referer, channel
 * or entry headers, a resolved User-Agent and Basic Authorization taken from URL user info.
 * createRequestInfo wraps the headers in a MediaUrl flagged by whether they go beyond the default
 * agent, and dispatcher lazily creates the OkHttp fetcher.
 */
@file:JvmMultifileClass
@file:JvmName("MediaRequestUtilsKt")

package unnamed

import android.net.Uri
import android.util.Base64
import java.net.URLDecoder
import java.util.HashMap
import okhttp3.OkHttpClient

/** channel is null for a VOD entry (SegmentSource passes none): the entry's provider and attributes count then. */
fun buildRequestHeaders(
    channel: Channel2?,
    requestUrl: String,
    node: ChapterNode?,
    userAgentOverride: String?,
    referer: String?
): HashMap<String, String> {
    // Falls back to the entry's provider when the channel yields none.
    val provider = AccountManager.providerOf(channel) ?: AccountManager.providerOfEntry(node)
    val res = HashMap<String, String>()
    res.putAll(JsonParser.parseHeaderMap(provider?.account?.extras?.get("http")))
    // An explicit referer wins over the provider's.
    val ref = referer ?: provider?.resolveRef(channel)

    if (ref != null) {
        res["Referer"] = ref
    }

    MediaSourceBuilder.applyRequestHeaders(channel, node, res)

    val fallbackUserAgent = "ExoPlayerLib/2.15.1"
    // "ExoPlayerLib/2.15.1" is used only when nothing else supplies an agent.
    val userAgent = UserAgents.resolve(provider, userAgentOverride, res, channel, fallbackUserAgent)
    UserAgents.cleanHeaders(res)
    // Set after cleanHeaders, so this is the final User-Agent.
    res["User-Agent"] = userAgent

    try {
        val uri = Uri.parse(requestUrl)
        var userInfo: String? = uri.userInfo

        if (userInfo != null) {
            if (userInfo.isBlank()) {
                userInfo = null
            }

            if (userInfo != null) {
                // Flag 2 is Base64.NO_WRAP; "user:pass@host" gives "Basic dXNlcjpwYXNz". A parse
                // failure just leaves Authorization out.
                res["Authorization"] = StringBuilder()
                    .apply { append("Basic ") }
                    .append(
                        Base64.encodeToString(userInfo.toByteArray(Charsets.UTF_8), 2)
                    )
                    .toString()
            }
        }
    } catch (_: Exception) {
    }

    return res
}

fun createRequestInfo(url: String, headers: HashMap<String, String>): MediaUrl {
    // True if any header other than User-Agent exists; otherwise true only when a User-Agent is
    // present and does not start with the app's default.
    val hasCustomUa = if (headers.keys.any { !it.equals("User-Agent", true) }) true else {
        val value = headers["User-Agent"]
        (value != null) && (!value.startsWith(HttpUtils.buildUserAgent(), false))
    }

    return MediaUrl(url, headers, hasCustomUa)
}

/** The fetcher that recordings load their segments with: OkHttp over the app's shared client. */
val dispatcher: Lazy<DataFetcher> = lazy { OkHttpDataFetcher(HttpUtils.lazyClient.value) }
