package unnamed

import okhttp3.OkHttpClient

/** What EpgUriReader reads with when a source brings nothing of its own. */
object EpgUriReaderDefaults {
    /** The encoding named in an XML declaration, e.g. encoding="windows-1251". */
    @JvmField
    val encoding = Regex("encoding\\s*=\\s*[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)

    /** EPG files can be large, so their downloads go through the client without a connect timeout. */
    @JvmStatic
    val client: OkHttpClient
        get() = HttpUtils.getClient(true)
}
