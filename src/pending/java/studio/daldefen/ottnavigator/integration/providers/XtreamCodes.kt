/*
 * Connects to a panel that serves player_api.php and turns its JSON answers into live channels,
 * movie and series trees, EPG and timeshift URLs and play URLs. authenticate() must succeed first:
 * it reads the account and server details, fills the shared state (base address, allowed output
 * formats, connection limit, account status, timezone) and sets the authenticated flag. Every
 * later request builds on that state. When authentication or category loading fails, getChannels
 * switches to a DefaultDelegate. From then on, each overriding method that checks the delegate
 * field forwards to it rather than calling the panel. Live streams are read as a stream of JSON
 * tokens, while the series list, series details and VOD details are parsed whole with Gson or
 * org.json.
 */
package studio.daldefen.ottnavigator.integration.providers

import android.net.Uri
import android.util.JsonReader
import android.util.JsonToken
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject
import studio.daldefen.ottnavigator.R
import studio.daldefen.ottnavigator.domain.DTO
import java.util.TreeMap
import kotlin.math.abs
import kotlin.math.min
import app.core.main.settings.StreamSetting
import app.core.main.providers.support.DefaultDelegate
import app.core.main.providers.support.VodCategoryLoader
import app.core.main.providers.support.VodCategoryLoader.VodCategory
import app.core.main.providers.support.VodCategoryLoader.VodStream
import app.core.main.providers.support.VodStreamParser
import app.core.main.providers.Provider
import app.core.main.providers.Provider.AccountInfo
import app.core.main.media.vod.MediaItem
import app.core.main.media.playback.PlaybackState
import app.core.main.util.format
import app.core.main.util.nextStringOrNull
import app.core.main.util.JsonStreams
import app.core.main.util.Clock
import app.core.main.model.Channel
import app.core.main.model.ItemType
import app.core.main.model.Programme
import app.core.main.model.Category
import app.core.main.model.Hint
import app.core.main.model.Hint.FILMSTRIP
import app.core.main.model.Hint.GROUP_TITLE
import app.core.main.model.Hint.LIBRARY_BOOKS
import app.core.main.loading.ContentLoader.LoadContext
import app.core.main.net.HttpClient
import app.core.main.text.isDigits
import app.core.main.text.nonBlank
import app.core.main.text.parseIntOr
import app.core.main.text.splitInto
import app.core.main.text.splitLinesInto
import app.core.main.text.toIntOr
import app.core.main.AppState
import app.core.diagnostics.AppLog

/**
 * Holds the panel session for one configured account. A host given here takes precedence over the
 * configured URL, and a non-null fallbackDelegate is the one adopted on failure.
 */
class XtreamCodes(
        private val host: String? = null,
        private val port: Int = 0,
        private val fallbackDelegate: DefaultDelegate? = null
) : Provider() {

    @DTO
    class UserInfo {
        /**
         * Compared with 1 in authenticate(); any other value rejects the login, after the account
         * summary has been recorded.
         */
        var auth = 0
        var password: String? = null
        var exp_date: String? = null
        var is_trial: String? = null
        var max_connections: String? = null
        var status: String? = null
        /**
         * When non-empty, this list replaces the provider's default output formats, and its first
         * entry becomes the format used when nothing else matches.
         */
        var allowed_output_formats: List<String>? = null
        var message: String? = null
    }

    @DTO
    class ServerInfo {
        /**
         * Used as the host part when the provider rebuilds its base address after login.
         */
        val url: String? = null
        var port: String? = null
        var https_port: String? = null
        var server_protocol: String? = null
        var timezone: String? = null
    }

    /**
     * Top-level shape of the login response; Gson fills it by matching the snake_case field names
     * to the JSON keys.
     */
    @DTO
    class AuthInfo {
        var server_info: ServerInfo? = null
        var user_info: UserInfo? = null
    }

    @DTO
    class VodInfo {
        /**
         * The "n/A" defaults are the same marker that splitList and cleanPlot treat as absent, so
         * missing keys end up as null metadata.
         */
        var genre = "n/A"
        var plot = "n/A"
        var cast = ""
        var director = ""
        var releasedate = "n/A"
        var movie_image: String? = null
    }

    @DTO
    class VodInfoHolder {
        var info: VodInfo? = null
    }

    /**
     * One entry of the get_series list. series_id is copied to the deferred group item so that
     * opening it loads the episodes.
     */
    @DTO
    class Series {
        var series_id = 0
        var name: String? = null
        var cover: String? = null
        var plot: String? = null
        var cast: String? = null
        var director: String? = null
        var genre: String? = null
        var releaseDate: String? = null
        var category_id: String? = null
    }

    /**
     * Status values that mark the account as unusable. authenticate() stores the matching one in
     * accountStatus, and isInactive() then stops all further requests.
     */
    private val inactiveStatuses = arrayOf(
            "Expired",
            "Banned",
            "Disabled"
    )

    /**
     * Null while the panel API is in use. Once set by obtainDelegate, getEpgUrls, getTimeshiftUrl,
     * loadItems, getLiveUrl and the archive and EPG queries forward to it.
     */
    private var delegate: DefaultDelegate? = null
    /**
     * Set only by a successful authenticate() from the server_info block, and preferred over the
     * configured address from then on.
     */
    private var baseUri: Uri? = null
    private var accountInfo: AccountInfo? = null
    /**
     * Replaced by the server's allowed_output_formats. getLiveUrl falls back to the first element
     * when the channel's preferred format is not allowed.
     */
    private var outputFormats = listOf("m3u8", "ts")
    /**
     * Only ever raised by getChannels, so it holds the longest archive window among streams
     * reporting status 1.
     */
    var maxArchiveHours = 0
    /**
     * Live categories, loaded once by the first successful getChannels and reused afterwards; an
     * empty result sends getChannels to the delegate.
     */
    var vodCategories: List<VodCategory>? = null
    var authenticated = false
    var epgFetched = false
    /**
     * Time of the last get_vod_info request, so that loadVodInfo sends at most one request per 1.5
     * seconds.
     */
    private var lastVodRequest = 0L

    /**
     * Non-null only after the server reported an inactive status, and that alone makes
     * isInactive() true.
     */
    var accountStatus: String? = null
    var timezone: String? = null
    /**
     * Taken from max_connections at login; a value that fails to parse gives 1.
     */
    var maxConnections = 1

    // used instead of the panel API once authentication or category loading has failed
    fun obtainDelegate(): DefaultDelegate {
        // Creates the delegate only on first use, preferring the one passed to the constructor,
        // but rebinds it to the current config on every call.
        val current = delegate ?: (fallbackDelegate ?: DefaultDelegate()).also { delegate = it }
        current.bind(config)
        return current
    }

    /**
     * Finds a four-digit year in a free-form date. "2019" gives 2019 and "2019-05-01" gives 2019
     * through the dash check. "May 5, 2019" splits on non-digits into "", "5" and "2019" and picks
     * "2019". Null, empty or shorter input, such as "99", gives 0.
     */
    fun parseYear(v: String?): Int {
        return when {
            v.isNullOrEmpty() || v.length < 4 -> 0
            v.length == 4 -> v.toIntOr(0)
            v[4] == '-' -> v.take(4).toIntOr(0)
            else -> v.split(Regex("\\D+")).find { it.length == 4 && it.isDigits() }?.toIntOr(0) ?: 0
        }
    }

    /**
     * Null, blank or "n/A" input gives null rather than an empty list, so metadata that was never
     * filled stays unset.
     */
    fun splitList(v: String?): List<String>? {
        if (v.isNullOrBlank() || v.equals("n/A", true))
            return null
        return ArrayList<String>().apply {
            // Slashes are first turned into commas and then every comma into a dot before
            // splitInto fills the list.
            v.replace('/', ',')
                    .replace(',', '.')
                    .splitInto(this)
        }
    }

    /**
     * Returns the trimmed text, or null for null, blank or "n/A" (case-insensitive).
     */
    fun cleanPlot(v: String?): String? {
        return v.takeUnless { it.isNullOrBlank() || it.equals("n/A", true) }?.trim()
    }

    /**
     * Turns one season's episode array into playable items appended to items. seasonNum is used
     * only for episodes whose own season field is missing or 0. cover is the series cover, used as
     * the last fallback.
     */
    fun parseEpisodes(episodes: JSONArray, baseUri: Uri, series: JSONObject, seasonNum: Int, cover: String?, items: ArrayList<MediaItem>, seasonsInfo: JSONArray?) {
        for (i in 0 until episodes.length()) {
            val o = episodes.getJSONObject(i)
            val info = o.optJSONObject("info")
            val item = MediaItem(parent = null, type = ItemType.Show)
            // Play address has the form base/series/<username>/<password>/<episode
            // id>.<extension>; the extension defaults to mkv when the episode has none.
            item.url = baseUri.buildUpon().appendPath("series").appendPath(username).appendPath(password).appendPath("${o.optString("id")}.${o.optString("container_extension", "mkv")}").toString()
            val metadata = item.metadata

            // The series name is tried before the episode's own name, so every episode carries the
            // series title. An entry without either is skipped entirely.
            val title = series.optString("name").nonBlank() ?: info?.optString("name").nonBlank()
            if (title != null) {
                metadata.setName(title)
            } else {
                continue
            }

            item.metadata.season = o.optInt("season")
            if (item.metadata.season == 0)
                item.metadata.season = seasonNum
            item.metadata.episode = o.optInt("episode_num", 0)
            // Strips a trailing season/episode tag. "Pilot - S01E02" becomes "Pilot". If nothing
            // precedes the tag, as in " - S01E02", the cut leaves a blank string, so the original
            // text is kept.
            item.metadata.episodeTitle = o.optString("title").nonBlank()?.let { v ->
                when {
                    v.contains(" - S") -> {
                        v.substringBefore(" - S")
                                .replace(" - ", "")
                                .nonBlank() ?: v
                    }
                    else -> v
                }
            }

            // Picks the first entry in the series' seasons array whose season_number equals this
            // episode's season, or null when none matches.
            val seasonInfo = seasonsInfo?.let { si ->
                0.until(si.length()).firstNotNullOfOrNull {
                    si.getJSONObject(it).takeIf { v -> v.optInt("season_number") == item.metadata.season }
                }
            }

            // Cover precedence: the episode's movie_image, then the season's cover_big, then its
            // "season.cover" key, then the series cover passed in.
            metadata.cover = (info?.optString("movie_image")).nonBlank()
                    ?: seasonInfo?.optString("cover_big").nonBlank()
                    ?: seasonInfo?.optString("season.cover").nonBlank()
                    ?: cover

            // Plot precedence: the episode's plot, then the season overview, then the series plot,
            // which may itself be empty.
            metadata.plot = (info?.optString("plot")).nonBlank()
                    ?: (seasonInfo?.optString("overview")).nonBlank()
                    ?: series.optString("plot")

            metadata.cast = splitList(series.optString("cast"))
            metadata.director = splitList(series.optString("director"))
            metadata.genres = splitList(series.optString("genre"))

            // Year precedence: the episode's releasedate, then the season's air_date, then the
            // series releaseDate, each passed through parseYear.
            item.metadata.year = parseYear((info?.optString("releasedate")).nonBlank()
                    ?: (seasonInfo?.optString("air_date")).nonBlank()
                    ?: series.optString("releaseDate"))

            // duration_secs is converted to milliseconds; 1500 seconds becomes 1,500,000. A
            // missing info object gives 0.
            item.metadata.duration = (info?.optLong("duration_secs") ?: 0L) * 1000L

            items.add(item)
        }
    }

    // the address reported by the server wins; otherwise it is built from the settings on every call
    fun getBaseUri(): Uri? {
        return baseUri ?: when {
            // A host from the constructor always uses plain http with the constructor's port.
            host != null -> Uri.parse("http://$host:$port")
            config.url != null -> {
                val url = config.url ?: ""
                Uri.parse(if (url.contains("://")) url else "http://$url")
            }
            else -> null
        }
    }

    /**
     * Downloads get_live_streams and hands each parsed stream to cb as it is read, without holding
     * the whole list. Nothing is fetched when there is no base address, and nothing happens when
     * the fetch returns null.
     */
    fun forEachLiveStream(cb: (LiveStreamInfo) -> Unit) {
        getBaseUri()?.let { baseUri ->
            val url = baseUri.buildUpon()
                    .appendPath("player_api.php")
                    .appendQueryParameter("username", username)
                    .appendQueryParameter("password", password)
                    .appendQueryParameter("action", "get_live_streams")
                    .toString()

            HttpClient.fetchReader(url)?.use { input ->
                JsonReader(input).use { reader ->
                    reader.isLenient = true
                    // LiveStreamParser is the per-element reader given to JsonStreams.readArray.
                    JsonStreams.readArray(reader, LiveStreamParser(reader, cb))
                }
            }
        }
    }

    /**
     * Mutable holder that LiveStreamFieldReader fills field by field; keys that never appear keep
     * these defaults.
     */
    class LiveStreamInfo(
            var name: String = "",
            var id: Int = 0,
            var url: String? = null,
            var epgId: String? = null,
            var categoryId: String? = null,
            var status: Int = 0,
            var timeshiftDays: Int = 0,
            var hasArchive: Boolean = false
    )

    /**
     * Reads one stream object from the shared reader, passes it to the callback and then returns
     * it.
     */
    class LiveStreamParser(private val reader: JsonReader, private val callback: (LiveStreamInfo) -> Unit) :
            () -> LiveStreamInfo {

        override fun invoke(): LiveStreamInfo {
            val info = LiveStreamInfo()
            JsonStreams.readObject(reader, LiveStreamFieldReader(this, info))
            callback(info)
            return info
        }
    }

    /**
     * Maps one JSON key of a live stream object to the matching LiveStreamInfo field; unknown keys
     * are skipped so that the reader stays positioned on the next key.
     */
    class LiveStreamFieldReader(private val parser: LiveStreamParser, private val info: LiveStreamInfo) :
            (JsonReader, String) -> Unit {

        override fun invoke(reader: JsonReader, name: String) {
            when (name) {
                "name" -> info.name = reader.nextString()
                "stream_id" -> info.id = reader.nextInt()
                "epg_channel_id" -> info.epgId = reader.nextStringOrNull()
                "tv_archive" -> info.hasArchive = reader.nextInt() > 0
                "tv_archive_duration" -> info.timeshiftDays = reader.nextInt()
                "category_id" -> info.categoryId = reader.nextStringOrNull()
                "direct_source" -> {
                    // The value is always consumed, but a URL is kept only when it starts with
                    // http and contains "://"; anything else leaves url null.
                    val url = reader.nextString()
                    info.url = if (url.isNotBlank() && url.contains("://") && url.startsWith("http"))
                        url.nonBlank()
                    else
                        null
                }
                "status" -> info.status = when(reader.peek()) {
                    JsonToken.NUMBER -> reader.nextInt()
                    JsonToken.STRING -> reader.nextString().parseIntOr(0)
                    else -> {
                        reader.skipValue()
                        0
                    }
                }
                else -> reader.skipValue()
            }
        }
    }

    override fun isConfigured(): Boolean {
        // With a host from the constructor, only the credentials are required; otherwise the
        // configured URL is required too.
        return if (host != null) {
            config.username != null && config.password != null
        } else {
            config.username != null && config.password != null && config.url != null
        }
    }

    val username: String?
        get() = config.username

    val password: String?
        get() = config.password

    /**
     * Builds the channel list in the panel's order. An inactive account gives an empty list. A
     * failed login or an empty category list switches to the delegate's channels. Any exception is
     * logged and yields an empty list.
     */
    override fun getChannels(): List<Channel> {
        try {
            if (isInactive())
                return emptyList()
            if (!authenticate())
                return obtainDelegate().getChannels()

            if (vodCategories == null) {
                vodCategories = VodCategoryLoader(this).loadCategories(live = true)
                if (vodCategories.isNullOrEmpty())
                    return obtainDelegate().getChannels()
            }

            // Reset before the scan and set again only if some stream reports status 1, so the
            // flag reflects the latest list.
            epgFetched = false

            val existingCategories = hashMapOf<String, MediaItem>()
            val ret = mutableListOf<Channel>()
            val tags = hashMapOf<Hint, String?>()

            forEachLiveStream { stream ->
                val streamId = stream.id
                val name = stream.name
                // The archive window arrives in days; 3 days becomes 72 hours here.
                val archiveHours = stream.timeshiftDays * 24

                // Only streams with status 1 count toward the EPG flag and the provider's largest
                // archive window.
                if (stream.status == 1) {
                    epgFetched = true
                    if (maxArchiveHours < archiveHours) {
                        maxArchiveHours = archiveHours
                    }
                }

                val categoryId = stream.categoryId
                // One map is reused for every stream, so it is cleared first to keep the previous
                // stream's group out of this one.
                tags.clear()
                // Looks up the stream's category name among the cached live categories; an unknown
                // id gives a null group title.
                tags[GROUP_TITLE] = vodCategories?.find { it.id == categoryId }?.name
                // existingCategories is shared across the whole scan and passed to buildCategory
                // with each stream's tags.
                val category: Category? = buildCategory(tags, existingCategories)

                Channel().also {
                    it.setIdentity(streamType = streamId.toString(), name = name)
                    if (stream.hasArchive) {
                        it.putTag("a", "1")
                    }
                    it.title = name
                    it.category = category
                    it.streamId = "$streamId"
                    val directUrl = stream.url
                    if (!directUrl.isNullOrBlank() && directUrl.contains("://") && directUrl.startsWith("http")) {
                        directUrl.nonBlank()?.let { url -> it.url = url }
                    }
                    it.epgId = stream.epgId.nonBlank()
                    it.hasArchive = stream.hasArchive
                    if (archiveHours > 0) {
                        // 72 archive hours become 72 × 3,600,000 = 259,200,000 ms.
                        it.archiveMillis = archiveHours * 3_600_000L
                    }
                    ret += it
                }
            }
            return ret
        } catch (e: Exception) {
            AppLog.error(e)
            return mutableListOf()
        }
    }

    /**
     * The delegate's EPG URLs win when one is active. Otherwise a single xmltv.php URL is
     * returned, or an empty list without a base address.
     */
    override fun getEpgUrls(state: PlaybackState): List<String> {
        delegate?.let {
            return it.getEpgUrls(state)
        }

        // Limits how many past days are requested. With an offset of -5, an archive state asks for
        // min(2, 5) = 2 days, while a normal state asks for min(7, 5) = 5.
        val daysBack = if (state.isArchive(config)) {
            min(2, abs(state.offset))
        } else {
            min(7, abs(state.offset))
        }

        return getBaseUri()?.let { baseUri ->
            val url = baseUri.buildUpon()
                    .appendPath("xmltv.php")
                    .appendQueryParameter("username", username)
                    .appendQueryParameter("password", password)
                    .appendQueryParameter("prev_days", daysBack.toString())
                    .appendQueryParameter("next_days", state.days.toString())
                    .toString()
            listOf(url)
        } ?: emptyList()
    }

    /**
     * training is an offset in seconds from the programme start.
     */
    override fun getTimeshiftUrl(ch: Channel, programme: Programme, training: Int): String {
        delegate?.let {
            return it.getTimeshiftUrl(ch, programme, training)
        }

        getBaseUri()?.let { baseUri ->
            return baseUri.buildUpon()
                    .appendPath("streaming")
                    .appendPath("timeshift.php")
                    .appendQueryParameter("username", username)
                    .appendQueryParameter("password", password)
                    .appendQueryParameter("stream", ch.streamId)
                    .appendQueryParameter("start", programme.startMillis()
                            .plus(training * 1_000)
                            .format(timezone))
                    .appendQueryParameter("duration", (programme.durationSeconds() / 60).toString())
                    .toString()
        }
        // Without a base address there is nothing to build, and an empty string is returned.
        return ""
    }

    override fun getArchiveHours(): Double {
        return delegate?.getArchiveHours() ?: maxArchiveHours.toDouble()
    }

    override fun getConnectionLimit(): Int {
        return maxConnections
    }

    /**
     * A null item returns the root groups: movies first, then series. An item with a seriesId
     * returns that series' episodes, grouped by season when there are several. Any other item
     * gives an empty list, and so does a failed login.
     */
    override fun loadItems(item: MediaItem?, ctx: LoadContext): List<MediaItem> {
        delegate?.let {
            return it.loadItems(item, ctx)
        }

        if (!authenticate())
            return ArrayList()

        if (item == null) {

            val items = mutableListOf<MediaItem>()

            getBaseUri()?.let { baseUri ->
                items.addAll(mutableListOf<MediaItem>().apply {
                    val loader = VodCategoryLoader(this@XtreamCodes)
                    val vodCategories = loader.loadCategories(vod = true, ctx = ctx)
                    if (vodCategories.isNotEmpty()) {
                        val group = MediaItem(parent = null, type = ItemType.Group).also {
                            it.setName(AppState.strings["vod-video"] ?: AppState.app.getString(R.string.vod_folder_movies))
                            it.hint = FILMSTRIP
                            add(it)
                        }

                        val catItems = hashMapOf<String, MediaItem>()
                        for (cat in vodCategories) {
                            // Categories without a name or an id are skipped, so streams that
                            // point to them are dropped further down.
                            val catName = cat.name ?: continue
                            catItems[cat.id ?: continue] = MediaItem(parent = group, type = ItemType.Group).also {
                                it.setName(catName)
                                group.children.add(it)
                            }
                        }

                        val vodStreams = mutableListOf<VodStream>()
                        try {
                            val url = baseUri.buildUpon()
                                    .appendPath("player_api.php")
                                    .appendQueryParameter("username", username)
                                    .appendQueryParameter("password", password)
                                    .appendQueryParameter("action", "get_vod_streams")
                                    .toString()

                            // VodStreamParser appends to vodStreams as the response streams in. A
                            // failure keeps whatever was parsed before it and adds a message for
                            // the user.
                            HttpClient.fetchStreaming(url, handler = VodStreamParser(vodStreams))
                        } catch (e: Exception) {
                            ctx.messages.add("${config.name}: vod streams: error (${e.message})")
                            AppLog.error(e)
                        }

                        // Each stream is wrapped in its own try, so one bad entry is logged
                        // without losing the rest.
                        for (vod in vodStreams) {
                            try {
                                // Streams whose category is unknown or was skipped above are left
                                // out.
                                val cat = vod.categoryId?.let { catItems[it] } ?: continue
                                val name = vod.name.nonBlank() ?: continue
                                val id = vod.id.toString()
                                MediaItem(parent = cat, type = ItemType.Show).also {
                                    it.metadata.setName(name)
                                    it.streamDuration = vod.duration
                                    it.metadata.cover = vod.cover
                                    // The numeric id stored in extra is what loadVodInfo later
                                    // checks for and consumes.
                                    it.extra = vod.id
                                    val ext = vod.extension ?: "mp4"
                                    // Play address has the form
                                    // base/movie/<username>/<password>/<id>.<extension>; the
                                    // extension defaults to mp4.
                                    it.url = baseUri.buildUpon()
                                            .appendPath("movie")
                                            .appendPath(username)
                                            .appendPath(password)
                                            .appendPath("$id.$ext")
                                            .toString()
                                    cat.children.add(it)
                                    it.metadata.rating = vod.rating
                                }
                            } catch (e: Exception) {
                                AppLog.error(e)
                            }
                        }
                    } else {
                        ctx.messages.add("${config.name}: no vod categories")
                    }
                })
            }

            // Pauses one second between the movie requests and the series requests.
            Thread.sleep(1000)

            getBaseUri()?.let { baseUri ->
                items.addAll(mutableListOf<MediaItem>().also { ret ->
                    val seriesCategories: List<VodCategory> = VodCategoryLoader(this).loadCategories(series = true, ctx = ctx)
                    val seriesInfo = try {
                        val url = baseUri.buildUpon()
                                .appendPath("player_api.php")
                                .appendQueryParameter("username", username)
                                .appendQueryParameter("password", password)
                                .appendQueryParameter("action", "get_series")
                                .toString()

                        // The whole get_series response is read as text and parsed by Gson into a
                        // list of Series. A failure becomes an empty list plus a message.
                        Gson().fromJson<Any>(HttpClient.fetchText(url), TypeToken.getParameterized(ArrayList::class.java, Series::class.java).type) as List<Series>
                    } catch (e: Exception) {
                        ctx.messages.add("${config.name}: series: error ${e.message}")
                        AppLog.error(e)
                        mutableListOf()
                    }
                    if (seriesInfo.isNotEmpty()) {
                        val group = MediaItem(parent = null, type = ItemType.Group).also {
                            it.setName(AppState.strings["vod-series"] ?: AppState.app.getString(R.string.vod_folder_series))
                            it.hint = LIBRARY_BOOKS
                            ret.add(it)
                        }

                        val catItems = hashMapOf<String, MediaItem>()
                        for (cat in seriesCategories) {
                            val catName = cat.name.nonBlank() ?: continue
                            // Entries with a blank name or null id are skipped, so their series
                            // fall back to the top series group.
                            catItems[cat.id ?: continue] = MediaItem(parent = group, type = ItemType.Group).also {
                                it.setName(catName)
                                group.children.add(it)
                            }
                        }

                        for (series in seriesInfo) {
                            // Series without a category id are dropped; those with an unknown id
                            // are placed directly under the series group.
                            val sCat = series.category_id ?: continue
                            val cat = catItems[sCat] ?: group
                            val seriesName = series.name.nonBlank() ?: continue
                            // A DeferredGroup carries only the series id; its episodes are fetched
                            // when loadItems is called again with this item, through the seriesId
                            // branch below.
                            MediaItem(parent = cat, type = ItemType.DeferredGroup).also {
                                it.seriesId = series.series_id
                                it.metadata.setName(seriesName)
                                it.metadata.cover = series.cover
                                it.metadata.plot = cleanPlot(series.plot)
                                it.metadata.cast = splitList(series.cast)
                                it.metadata.director = splitList(series.director)
                                it.metadata.genres = splitList(series.genre)
                                it.metadata.year = parseYear(series.releaseDate)
                                cat.children.add(it)
                            }
                        }
                    } else {
                        ctx.messages.add("${config.name}: no series categories")
                    }
                })
            }
            return items
        } else if (item.seriesId != null) {
            getBaseUri()?.let { baseUri ->
                val itemSeriesId = item.seriesId as Int
                val url = baseUri.buildUpon()
                        .appendPath("player_api.php")
                        .appendQueryParameter("username", username)
                        .appendQueryParameter("password", password)
                        .appendQueryParameter("action", "get_series_info")
                        .appendQueryParameter("series_id", itemSeriesId.toString())
                        .toString()

                val respJson = JSONObject(HttpClient.fetchText(url))
                val seasonsInfo = respJson.optJSONArray("seasons")
                val seriesInfo = respJson.optJSONObject("info")
                if (seriesInfo != null) {
                    val items = ArrayList<MediaItem>()

                    // Episodes arrive either as an array of season arrays or as an object keyed by
                    // season number, and the array form is tried first.
                    val episodes = respJson.optJSONArray("episodes")
                    val episodesMap = respJson.optJSONObject("episodes")
                    if (episodes != null) {
                        for (i in 0 until episodes.length()) {
                            val season = episodes.getJSONArray(i)
                            // The array form has no season key, so 0 is passed and each episode
                            // keeps its own season field.
                            parseEpisodes(season, baseUri, seriesInfo, 0, seriesInfo.optString("cover"), items, seasonsInfo)
                        }
                    } else if (episodesMap != null) {
                        val keys = episodesMap.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val season = episodesMap.getJSONArray(key)
                            // In the object form the key is the season number; key "2" gives
                            // season 2 for episodes that report none. A non-numeric key gives 0.
                            parseEpisodes(season, baseUri, seriesInfo, key.toIntOr(0), seriesInfo.optString("cover"), items, seasonsInfo)
                        }
                    }

                    if (items.isNotEmpty()) {
                        // episodes grouped by season number, in ascending order
                        val series = TreeMap<Int, ArrayList<MediaItem>>()
                        for (ii in items) {
                            series.getOrPut(ii.metadata.season) { arrayListOf() }.add(ii)
                        }

                        // Two or more seasons become named season groups; a single season is
                        // returned as a flat episode list.
                        if (series.size >= 2) {
                            val ret = mutableListOf<MediaItem>()
                            for ((num, arr) in series.entries) {

                                // Episodes with season 0 are added directly, without a season
                                // group.
                                if (num == 0) {
                                    ret.addAll(arr)
                                    continue
                                }

                                MediaItem(parent = null, type = ItemType.Group).also {
                                    it.setName(AppState.app.getString(R.string.player_episode_details_season) + " " + num)
                                    it.hint = LIBRARY_BOOKS
                                    it.children.addAll(arr)
                                    // Each episode points back to its season group.
                                    arr.forEach { ii ->
                                        ii.group = it
                                    }
                                    ret.add(it)
                                }
                            }
                            return ret
                        } else {
                            return items
                        }
                    }
                    return items
                }
                // A response without an "info" object gives no items.
                return emptyList()
            }
            return ArrayList()
        }
        return emptyList()
    }

    /**
     * Fills in genre, plot, cast, director and year for a movie created by loadItems. It acts only
     * when logged in and while the item's extra still holds its numeric id.
     */
    override fun loadVodInfo(vod: MediaItem) {
        if (authenticated && vod.extra is Int) {
            // A call within 1.5 seconds of the previous request returns before extra is cleared,
            // so the same item can be tried again later.
            if (Clock.currentTimeMillis() - lastVodRequest <= 1500L)
                return

            getBaseUri()?.let { baseUri ->

                lastVodRequest = Clock.currentTimeMillis()
                val vodId = vod.extra as Int
                // extra is cleared before the request, so each movie is fetched at most once even
                // if the request or parsing fails.
                vod.extra = null

                val url = baseUri.buildUpon()
                        .appendPath("player_api.php")
                        .appendQueryParameter("username", username)
                        .appendQueryParameter("password", password)
                        .appendQueryParameter("action", "get_vod_info")
                        .appendQueryParameter("vod_id", vodId.toString())
                        .toString()
                val jsonTxt = HttpClient.fetchText(url)
                // an empty info object means there are no details for this VOD
                if (jsonTxt == "{\"info\":[]}")
                    return

                try {
                    val json = Gson().fromJson(jsonTxt, VodInfoHolder::class.java) ?: return
                    vod.metadata.genres = splitList(json.info?.genre)
                    vod.metadata.plot = cleanPlot(json.info?.plot)
                    vod.metadata.cast = splitList(json.info?.cast)
                    vod.metadata.director = splitList(json.info?.director)
                    vod.metadata.year = parseYear(json.info?.releasedate)
                    // An existing cover from the stream list is kept; the detail image only fills
                    // a missing one.
                    if (vod.metadata.cover == null)
                        vod.metadata.cover = json.info?.movie_image
                } catch (e: Exception) {
                    AppLog.error(e)
                }
            }
        }
    }

    override fun isEpgFetched(): Boolean {
        // The delegate's flag wins when one is active; otherwise it is the flag that getChannels
        // updates.
        return delegate?.isEpgFetched ?: epgFetched
    }

    override fun isInactive(): Boolean {
        return accountStatus != null
    }

    override fun getAccountStatusText(): String? {
        return accountStatus
    }

    override fun getAccountSummary(): AccountInfo {
        return accountInfo ?: AccountInfo()
    }

    /**
     * Uses the delegate when active. Before login, the channel's stream id is returned unchanged.
     */
    override fun getLiveUrl(ch: Channel): String {
        delegate?.let {
            return it.getLiveUrl(ch)
        }

        if (!authenticated) {
            return ch.streamId!!
        }

        // Maps the preferred format to an extension the server allows. hls becomes m3u8 if
        // allowed, and ts stays ts if allowed. With allowed formats ["ts"], hls maps to null, and
        // the first allowed format, ts, is used instead.
        val format = getStreamFormat(ch).let {
            when (it) {
                "ts" -> {
                    if (outputFormats.contains("ts")) "ts" else null
                }
                "hls" -> {
                    if (outputFormats.contains("m3u8")) "m3u8" else null
                }
                else -> if (outputFormats.contains(it)) {
                    it
                } else {
                    null
                }
            }
        } ?: outputFormats[0]

        // Play address has the form base/live/<username>/<password>/<stream id>.<extension>.
        return (getBaseUri()?.buildUpon()
                ?.appendPath("live")
                ?.appendPath(username)
                ?.appendPath(password)
                ?.appendPath("${ch.streamId}.$format"))
                .toString()
    }

    override fun hasCustomPlayback(): Boolean {
        return false
    }

    /**
     * Logs in once and caches the result. Later calls return true without a request, and an
     * account already known to be inactive returns false without one.
     */
    fun authenticate(): Boolean {
        if (authenticated)
            return true

        if (isInactive())
            return false

        getBaseUri()?.let {
            val url = it.buildUpon()
                    .appendPath("player_api.php")
                    .appendQueryParameter("username", username)
                    .appendQueryParameter("password", password)
                    .toString()

            val json = HttpClient.fetch(url)
            if (json.isNullOrBlank()) {
                return false
            }

            // Account details are stored before the auth check, so the summary is available even
            // when the login is rejected.
            val auth = Gson().fromJson(json, AuthInfo::class.java)
            auth.user_info?.run {
                val status = this.status.nonBlank()
                val expDate = exp_date.nonBlank()
                accountInfo = AccountInfo(
                        isTrial = is_trial == "1",
                        expirationTime = if (!expDate.isNullOrBlank() && expDate != "0") expDate.parseIntOr(0) else null,
                        accountStatus = if (status != "Active") status else null,
                        accountMessage = if (status != "Active") message.nonBlank() else null
                )
                if (this.auth != 1)
                    return false

                maxConnections = max_connections.parseIntOr(1)

                // Only the listed statuses block the account; any other non-active status still
                // lets the login succeed.
                if (this.status in inactiveStatuses) {
                    accountStatus = this.status
                    return false
                } else {
                    accountStatus = null
                }
                if (!allowed_output_formats.isNullOrEmpty()) {
                    outputFormats = allowed_output_formats ?: outputFormats
                }

                auth.server_info?.let { si ->
                    val host = si.url
                    if (!host.isNullOrBlank()) {
                        // The reported protocol is prefixed only when the host has no scheme of
                        // its own.
                        val proto = si.server_protocol?.let { p ->
                            if (!host.contains("://")) "$p://" else ""
                        } ?: ""

                        val port = si.port.nonBlank()
                        val portSecure = si.https_port.nonBlank()

                        val portStr = if (!host.contains(":")) {
                            if (proto == "https://" && portSecure != null) {
                                ":$portSecure"
                            } else {
                                ":$port"
                            }
                        } else {
                            ""
                        }

                        val url = "$proto${auth.server_info?.url}$portStr"
                        // An address still without a scheme defaults to http.
                        baseUri = Uri.parse(if (url.contains("://")) url else "http://$url")
                    }
                }

                timezone = auth.server_info?.timezone.nonBlank()
                // Set last, after all session state has been filled, so a failed or rejected login
                // leaves the flag false and the next call tries again.
                authenticated = true
                return true
            }
        }
        return false
    }

    /**
     * Takes the primary stream format setting, or else the fallback one. hls is kept, and every
     * other value, or no setting, gives ts.
     */
    override fun getStreamFormat(ch: Channel): String {
        return (StreamSetting.StreamTech.primaryFormat() ?: StreamSetting.StreamTech.fallbackFormat())?.let {
            when (it) {
                "hls" -> "hls"
                "ts" -> "ts"
                else -> "ts"
            }
        } ?: "ts"
    }
}
