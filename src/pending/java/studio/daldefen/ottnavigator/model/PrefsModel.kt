/*
 * Keeps every preference as a string in an in-memory map that loadPrefs fills from the prefs
 * table. The typed getters and setters for numbers, zoom, codec and timed flags all read and write
 * through that map via getString and putString. A write changes the map at once and persists
 * through a scheduled PrefWriteTask. Per-channel view counts live in a separate map, restored from
 * the cached "106" entry and saved by a delayed SaveViewStatsTask. Until loadPrefs has run, every
 * getter returns its default.
 */
package studio.daldefen.ottnavigator.model

import android.annotation.SuppressLint

import androidx.core.content.edit
import androidx.core.database.sqlite.transaction

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

import studio.daldefen.ottnavigator.MainApplication
import studio.daldefen.ottnavigator.database.HistoryTable
import studio.daldefen.ottnavigator.database.PrefsTable
import studio.daldefen.ottnavigator.domain.Channel
import studio.daldefen.ottnavigator.domain.DTO
import studio.daldefen.ottnavigator.integration.Providers
import studio.daldefen.ottnavigator.integration.ErrorReporter
import studio.daldefen.ottnavigator.prefs.Pref
import studio.daldefen.ottnavigator.utils.ChannelSorter
import studio.daldefen.ottnavigator.utils.Numbers
import studio.daldefen.ottnavigator.utils.TimeFormat
import studio.daldefen.ottnavigator.utils.TimeUtils

class PrefsModel : BaseStore() {

    // field names are the stored JSON keys
    @DTO
    data class ViewStat(
        var l: Int = 0,
        var a: Int = 0,
        var m: Int = 0
    )

    /**
     * Holds every stored pref by key; getBackupPrefs and all getters read only from here, never
     * from the database.
     */
    private val cache = ConcurrentHashMap<String, String>(100)
    /**
     * Keyed by Channel.statKey(); the ViewStat objects are shared and mutated in place by the
     * record methods.
     */
    private val viewStats = ConcurrentHashMap<String, ViewStat>()

    /**
     * Static settings are applied from Pref before the table is read, so they are set even if
     * reading the database fails.
     */
    override fun loadPrefs() {
        try {
            TimeFormat.amPm = Pref.TimeAmPm.enabled()
            ChannelSorter.setMode(Pref.ChannelSortMode.choice())
            AppState.setChildMode(Pref.ChildMode.enabled())
            AppState.setDealerMode(Pref.DealerMode.enabled())

            val data = MainApplication.dbHelper().readableDatabase
            val map = PrefsTable.readAll(data)
            cache.putAll(map)
            // The "106" JSON is moved into viewStats and always removed from the cache, even when
            // parsing fails, so it never appears in getString or backups.
            cache["106"]?.let { str ->
                try {
                    val type = TypeToken.getParameterized(
                        HashMap::class.java,
                        String::class.java,
                        ViewStat::class.java
                    )
                    viewStats.putAll(Gson().fromJson<Map<String, ViewStat>>(str, type.type))
                } catch (e: JsonParseException) {
                    // ignore
                }
                cache.remove("106")
            }

            // clean removed prefs
            removeKeys(
                "extended-hide-adult", "extended-auto-start-last-channel", "extended-disable-category-types",
                "devices-bits", "provider-key", "show-clock-in-player-always", "archive-min-duration",
                "archive-max-duration", "disable-provider-categories", "cache-archive", "ch-all-top"
            )
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
        /**
         * Set whether or not loading succeeded, because any exception above is only reported.
         */
        AppState.setFlag(16, true)
    }

    fun getString(name: String, default: String?): String? = cache[name] ?: default

    fun putString(name: String, value: String) {
        // An unchanged value returns early, so repeated identical writes schedule no task.
        if (cache[name] == value) return
        cache[name] = value
        schedule(PrefWriteTask(name, value))
    }

    /**
     * Long.toInt keeps the low 32 bits, e.g. 4294967297 becomes 1.
     */
    fun getInt(name: String): Int = getLong(name).toInt()

    fun getLong(name: String): Long {
        val value = getString(name, null)
        // A missing key gives 0; otherwise parsing goes through Numbers.parseLong with 0L as the
        // default and the key as a tag.
        return if (value != null) Numbers.parseLong(value, 0L, "pref:$name") else 0L
    }

    fun putNumber(name: String, value: Number) {
        putString(name, value.toString())
    }

    // zoom settings

    fun getZoomMode(channelId: String): Int {
        // A missing key falls back to Pref.defaultZoom(); a present value goes to Pref.parseZoom.
        cache["zoom_ch_$channelId"]?.let { return Pref.parseZoom(it) }
        return Pref.defaultZoom()
    }

    fun setZoomMode(channelId: String, mode: Int) {
        putString("zoom_ch_$channelId", Pref.zoomName(mode))
    }

    // codec settings

    fun getCodec(channelId: String): Int {
        val value = cache["codec_ch_$channelId"]
        // Only "1" and "3" are recognised; a missing key or any other stored text reads as 0.
        return when (value) {
            "1" -> 1
            "3" -> 3
            else -> 0
        }
    }

    fun setCodec(channelId: String, codec: Int?) {
        // the default codec and codec 4 are stored as 0
        val value = if (codec == null || codec == Pref.Codec.intValue() || codec == 4)
            // For example, setCodec(id, 4) stores "0", so getCodec(id) then returns 0.
            0 else codec
        putNumber("codec_ch_$channelId", value)
    }

    // backup

    fun getBackupPrefs() : Map<String, String> {
        // Keeps a key if it matches a backup key exactly or starts with any backup prefix; toMap
        // returns a copy, so later writes don't change the result.
        return cache.filterKeys { key ->
            key in BackupPrefs.keys() ||
                    BackupPrefs.prefixes().any { key.startsWith(it) }
        }.toMap()
    }

    fun getProviderId() : Int {
        val id = getInt("115")
        // A stored id is returned only if Providers.find locates it; otherwise the result is 0, as
        // it is for an unset id.
        return if (id != 0 && Providers.find(id, true) != null) id else 0
    }

    // view stats

    fun getViewStatsJson(): String {
        return Gson().toJson(viewStats)
    }

    /**
     * A null channel gets a fresh ViewStat that is not stored, so its increments are lost. Every
     * caller passes true, which schedules a save after 10000 ms.
     */
    private fun statFor(channel: Channel?, millis: Boolean): ViewStat {
        if (channel == null) return ViewStat()
        var stat = viewStats[channel.statKey()]
        if (stat == null) {
            stat = ViewStat()
            viewStats[channel.statKey()] = stat
        }
        if (millis) {
            AppState.runDelayed(10000, SaveViewStatsTask(this))
        }
        return stat
    }

    fun recordLiveView(channel: Channel?) {
        val stat = statFor(channel, true)
        // The "102" total is still incremented for a null channel, even though the per-channel
        // count is discarded.
        stat.l++
        incrementLong("102")
    }

    fun recordArchiveView(channel: Channel?) {
        val stat = statFor(channel, true)
        stat.a++
        incrementLong("103")
    }

    fun recordMediaView(channel: Channel?) {
        val stat = statFor(channel, true)
        stat.m++
    }

    // flags

    fun setFlag108(enable: Boolean) {
        // Stores an expiry time: enabling gives now plus 7 days, and disabling stores now, which
        // has already passed by any later check.
        putNumber("108", System.currentTimeMillis() + if (enable) TimeUtils.daysToMillis(7) else 0L)
    }

    /**
     * An unset flag reads as 0, which is always before the current time, so it is false.
     */
    fun isFlag108(): Boolean = getLong("108")
        .let { it >= System.currentTimeMillis() }

    fun setFlag109(enable: Boolean) {
        putNumber("109", System.currentTimeMillis() + if (enable) TimeUtils.daysToMillis(7) else 0L)
    }

    fun isFlag109(): Boolean = getLong("109")
        .let { it >= System.currentTimeMillis() }

    fun setFlag110(enable: Boolean) {
        putNumber("110", System.currentTimeMillis() + if (enable) TimeUtils.daysToMillis(7) else 0L)
    }

    fun isFlag110(): Boolean  = getLong("110")
        .let { it >= System.currentTimeMillis() }

    fun incrementLong(name: String) {
        putString(name, (getLong(name) + 1).toString())
    }

    fun cleanOldEntries() {
        // The count and the delete run in one non-exclusive transaction.
        MainApplication.dbHelper().writableDatabase.transaction(exclusive = false) {
            val count = HistoryTable.count(this)
            // a count outside 0..10000 keeps only 90 days
            val days = if (count in 0..10000) 365 else 90
            val minTime = System.currentTimeMillis() - TimeUtils.daysToMillis(days)
            HistoryTable.deleteBefore(this, minTime)
        }
    }

    @SuppressLint("ApplySharedPref")
    private fun removeKeys(vararg oldKeys: String) {
        if (oldKeys.isEmpty()) return
        val sp = Pref.sharedPrefs()
        // Returns early when none of the keys is present, which skips the synchronous commit.
        oldKeys.find { sp.contains(it) } ?: return
        // commit = true writes synchronously instead of using apply.
        sp.edit(commit = true) { oldKeys.forEach { this.remove(it) } }
    }

    /**
     * Holds nothing to free: the maps stay filled.
     */
    override fun release() {

    }
}
