/*
 * Holds one program-guide entry: a channel id, a from/to window in milliseconds, and descriptive
 * text and lists. Each secondary constructor first calls init through the primary-time
 * constructor, then fills the text fields. Category input is lowercased and passed through
 * normalizeCategories, and pipe-delimited strings go through split, which caches its results.
 * CACHED, tmpCats and catSemaphore live in the companion and are shared by every instance. The
 * list and desc getters turn a stored null into an empty value, so callers cannot tell null from
 * empty.
 */
package studio.daldefen.ottnavigator.domain

import android.util.LruCache
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.Semaphore
import kotlin.math.abs

@DTO
class EpgRecord() : Serializable {

    companion object CategoryHelper {
        const val serialVersionUID = 1L

        @JvmField
        val CACHED = LruCache<String, WeakReference<List<String>>>(200)

        //корректируем "плохие" названия категорий
        @JvmField
        val CATEGORY_REPLACE = hashMapOf(
            "биографический"                to "биографическая",
            "детское"                       to "детский",
            "познавательное"                to "познавательная",
            "познавательные"                to "познавательная",
            "развлекательные"               to "развлечения",
            "художественный фильм"          to "фильм",
            "художественный сериал"         to "сериал",
            "телесериал"                    to "сериал",
            "война"                         to "военный",
            "фильмы"                        to "фильм",
            "сериалы"                       to "сериал",
        )

        //заменяем мульти категорию на несколько
        @JvmField
        val CATEGORY_MULTI_REPLACE = hashMapOf(
            "художественный сериал"          to arrayOf("сериал"),
            "драматический сериал"           to arrayOf("сериал", "драма"),
            "криминальный сериал"            to arrayOf("сериал", "криминал"),
        )

        /**
         * Scratch set that is only touched while catSemaphore is held; duplicates collapse and
         * input order is not kept.
         */
        @JvmField
        val tmpCats = HashSet<String>()
        @JvmField
        val catSemaphore  = Semaphore(1)

        /**
         * Example: ["телесериал", "драматический сериал 2"] yields "сериал" from the first
         * element; the second keeps itself because of the non-blank suffix " 2" and adds "сериал"
         * and "драма", giving three entries in set order. If nothing matches, the input list
         * itself is returned.
         */
        fun normalizeCategories(list: List<String>?): List<String>? {
            if (list.isNullOrEmpty())
                return null
            // Under contention the input is returned unnormalized instead of blocking the caller.
            if (!catSemaphore.tryAcquire())
                return list
            try {
                tmpCats.clear()
                var has = false
                list.forEach {
                    var done = false
                    CATEGORY_REPLACE[it]?.let { v ->
                        tmpCats.add(v)
                        has = true
                        done = true
                    }
                    CATEGORY_MULTI_REPLACE.any { entry ->
                        if (it.startsWith(entry.key, true)) {
                            val suffix = it.substringAfter(entry.key)
                            // A bare prefix with no extra text is dropped and only its replacement
                            // values are kept.
                            if (suffix.trim().isNotEmpty())
                                tmpCats.add(it)
                            tmpCats.addAll(entry.value)
                            done = true
                            has = true
                            return@any true
                        }
                        return@any false
                    }
                    if (!done)
                        tmpCats.add(it)
                }
                // toList copies the set, so the result survives the next clear of tmpCats.
                return if (has) tmpCats.toList() else list
            } finally {
                catSemaphore.release()
            }
        }

        /**
         * An empty source gives null, which the getters later show as an empty list; otherwise a
         * fresh list is returned.
         */
        fun copyStrings(source: List<String>, lowerCase: Boolean): List<String>? {
            if (source.isEmpty())
                return null
            val ret = ArrayList<String>(source.size)
            source.forEach {
                if (lowerCase)
                    ret.add(it.lowercase())
                else
                    ret.add(it)
            }
            return ret
        }
    }

    var age: Int = 0
    @Transient
    var cachedSeenPercent: Int = 0

    var countries: List<String>? = null
        get() = field ?: emptyList()

    var episode: Int = 0
    var episodeName: String? = null
    var image: String? = null
    @Transient
    var lastSeen: Long = 0L
    var rating: Double = 0.0
    var season: Int = 0
    var title: String = ""

    var channelId: String = "_"
    var from: Long = 0L
    var to: Long = 0L
    var desc: String? = null
        get() = field ?: ""
    var categories: List<String>? = null
        get() = field ?: emptyList()
    var actors: List<String>? = null
        get() = field ?: emptyList()
    var director: List<String>? = null
        get() = field ?: emptyList()
    var year: Int = 0

    constructor(from: Long, to: Long, channelId: String) : this() {
        // init runs next and overwrites the "_" placeholder.
        this.title = ""
        this.channelId = "_"
        init(from, to, channelId)
    }

    constructor(from: Long, to: Long, channelId: String, title: String, desc: String, categories: String?, actors: String?, director: String?, year: Int) : this(from, to, channelId) {
        this.title = title
        this.desc = desc
        this.categories = normalizeCategories(split(categories, true))
        this.actors     = split(actors, false)
        this.director   = split(director, false)
        this.year = year
    }

    constructor(from: Long, to: Long, channelId: String, title: String, desc: String, categories: List<String>, actors: List<String>, director: List<String>, year: Int) : this(from, to, channelId) {
        this.title = title
        this.desc = desc
        this.categories = normalizeCategories(copyStrings(categories, true))
        this.actors     = copyStrings(actors, false)
        this.director   = copyStrings(director, false)
        this.year = year
    }

    /**
     * Example: split("Drama|News", true) caches ["drama", "news"] under "1Drama|News". Strings
     * longer than 50 characters are never cached, and cached lists are shared between records.
     */
    private fun split(str: String?, toLower: Boolean): List<String>? {
        if (str.isNullOrEmpty())
            return null
        val key = (if (toLower) "1" else "0") + str
        var ret = CACHED[key]?.get()
        if (ret == null) {
            ret = (if (toLower) str.lowercase() else str).split('|')
            if (str.length <= 50)
                CACHED.put(key, WeakReference(ret))
        }
        return ret
    }

    /**
     * Duplicates are checked ignoring case; the input list is never modified, and the result is
     * either that list or a new copy.
     */
    fun append(list: List<String>?, value: String): List<String> {
        if (list.isNullOrEmpty())
            return listOf(value)
        else {
            if (list.any { it.equals(value, true) })
                return list
            val nl = ArrayList<String>(list)
            nl.add(value)
            return nl
        }
    }

    fun dupe(channelId: String? = null, deltaHours: Int? = null): EpgRecord {
        // deltaHours = 3 gives 3 × 3,600,000 = 10,800,000 ms, added to both ends of the window.
        val deltaMs = (deltaHours?.toDouble()?.times((60.0*60.0*1000.0)) ?: 0.0).toLong()
        val r = EpgRecord(from+deltaMs, to+deltaMs, channelId ?: this.channelId)
        r.title = title
        r.desc = desc
        // Lists are shared by reference, and the getters mean that null lists and a null desc
        // arrive as empty values; lastSeen and cachedSeenPercent are not copied.
        r.categories = categories
        r.actors = actors
        r.director = director
        r.year = year
        r.rating = rating
        r.season = season
        r.episode = episode;
        r.episodeName = episodeName
        r.countries = countries
        r.age = age
        r.image = image
        return r
    }

    fun init(from: Long, to: Long, channelId: String) {
        this.channelId = channelId
        this.from = from
        this.to = to
    }




    fun getDurationMs(): Long {
        // abs keeps the duration positive even if to is earlier than from.
        return abs(to - from)
    }

    fun setCountries(countries: String) {
        // Case is preserved, and the result goes through the same cache as other split calls.
        this.countries = split(countries, false)
    }

    override fun toString(): String {
        return "EpgRecord{$title [$categories] [$actors] [$director] $year [$season.$episode:${episodeName ?: ""}}"
    }
}
