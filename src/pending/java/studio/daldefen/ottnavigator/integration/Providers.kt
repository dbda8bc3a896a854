/*
 * Keeps the configured providers in memory and in SharedPreferences, stored as JSON under the key
 * "providers". Loading parses that JSON, gives each entry its template and a newly created,
 * initialised instance, and drops entries whose type has no template. Every change goes through
 * updateProviders, which sorts by name, replaces the whole list, saves it when preferences are
 * given, and rebuilds the active subset that the lookup methods read. Methods that change the list
 * are synchronized, while readers take the current list reference without locking.
 */
package studio.daldefen.ottnavigator.integration

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.core.base.channels.Channel
import app.core.base.events.EventBus
import app.core.base.integration.ErrorReporter
import app.core.base.integration.ProviderInstance
import app.core.base.integration.ProviderTemplate
import app.core.base.media.items.MediaItem
import app.core.base.messages.ProviderRemovedEvent
import app.core.base.time.TimeSync

import java.util.concurrent.ConcurrentHashMap

import kotlin.math.abs

import studio.daldefen.ottnavigator.domain.DTO

object Providers {

    val templatesByType: Map<String, ProviderTemplate> = listOf<ProviderTemplate>().map { it.type to it }.toMap()

    @DTO
    class Provider() {
        var type: String = ""
        var name: String = "?"
        val attrs = ConcurrentHashMap<String, String>()
        var id: Int = 0
        var url: String? = null
        var login: String? = null
        var pass: String? = null
        var token: String? = null
        var server: String? = null
        var active: Boolean = false

        // Gson skips transient fields, so tpl and instance must be assigned after parsing, as
        // loadFromJson and updateProvider do. Reading them before that throws
        // UninitializedPropertyAccessException.
        @Transient
        lateinit var tpl: ProviderTemplate
        @Transient
        lateinit var instance: ProviderInstance


        // The id counts seconds from a fixed base value. A corrected clock of 1562871950 s gives
        // the id abs(1562871950 - 1562871850) = 100. Two providers created in the same second get
        // equal ids and so compare equal.
        constructor(
            type: String,
            name: String,
            url: String? = null,
            login: String? = null,
            pass: String? = null,
            token: String? = null,
            server: String? = null,
            tpl: ProviderTemplate? = null
        ) : this() {
            // Id derived from the corrected current time in seconds
            this.id = abs(((System.currentTimeMillis() + TimeSync.offset) / 1000).toInt() - 1562871850)
            this.type = type
            this.name = name
            this.url = url
            this.login = login
            this.pass = pass
            this.token = token
            this.server = server
            // When no template is passed, tpl stays uninitialised.
            if (tpl != null) this.tpl = tpl
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            val c: Provider = other as Provider
            return this.id == c.id
        }

        override fun hashCode(): Int = this.id

        override fun toString(): String = this.name + " {" + this.type + ";" + this.id + "}"
    }

    @Volatile
    private var allProviders: List<Provider> = emptyList()
    private var activeProviders: List<Provider> = emptyList()

    fun load(preferences: SharedPreferences) = loadFromJson(preferences.getString("providers", null))

    @Synchronized
    fun loadFromJson(json: String?) {
        val providers = ArrayList<Provider>()
        // A null string gives an empty list. If a failure happens partway, it is reported, and the
        // providers gathered up to that point still replace the current list.
        try {
            if (json != null) {
                Gson().fromJson<List<Provider>>(
                    json,
                    TypeToken.getParameterized(ArrayList::class.java, Provider::class.java).type
                ).forEach { c ->
                    val tpl = findTemplate(c.type)
                    // Entries with an unknown type are dropped, not kept without an instance.
                    if (tpl != null) {
                        c.instance = tpl.factory()
                        c.tpl = tpl
                        c.instance.init(c)
                        providers.add(c)
                    }
                }
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
        // Passing null preferences stops loading from writing the stored JSON back.
        updateProviders(providers, null)
    }

    private fun saveJson(json: String, preferences: SharedPreferences) {
        preferences.edit().putString("providers", json).apply()
    }

    private fun toJson(providers: List<Provider> = allProviders): String = Gson().toJson(providers)

    @Synchronized
    fun updateProviders(providers: ArrayList<Provider>, preferences: SharedPreferences?) {
        // Sorts the caller's list in place, and that same object becomes allProviders.
        providers.sortWith(ProviderNameComparator())
        this.allProviders = providers
        preferences?.let { p ->
            saveJson(Gson().toJson(providers), p)
        }
        // The active subset is rebuilt on every update, so it always matches the list just stored.
        this.activeProviders = providers.filter { it.active }.toList()
    }

    fun getProviders(activeOnly: Boolean): List<Provider> = if (activeOnly) activeProviders else allProviders

    fun hasMultipleActive() = activeProviders.size > 1
    /**
     * Expects every active provider to have its instance set.
     */
    fun hasReadyProvider() = activeProviders.any { it.instance.isReady() }

    fun resolveInstance(src: MediaItem, activeOnly: Boolean = true): ProviderInstance? {
        return findById(src.providerId, activeOnly)?.instance
    }

    fun resolveChannelInstance(channel: Channel?, activeOnly: Boolean = true): ProviderInstance? {
        return channel?.let { findById(it.providerId, activeOnly)?.instance }
    }

    fun findProvider(channel: Channel?, activeOnly: Boolean = true): Provider? {
        return channel?.let { findById(it.providerId, activeOnly) }
    }

    /**
     * Linear scan that returns the first provider with a matching id, or null.
     */
    fun findById(id: Int, activeOnly: Boolean): Provider? {
        return if (activeOnly) activeProviders.find { it.id == id } else allProviders.find { it.id == id }
    }

    /**
     * A custom template takes precedence over an entry in templatesByType with the same type.
     */
    fun findTemplate(type: String) = ProviderTemplate.customTemplates()[type] ?: templatesByType[type]

    @Synchronized
    fun removeProvider(provider: Provider, preferences: SharedPreferences): Boolean {
        var result = false
        val list = ArrayList(allProviders)
        // Removal matches by id, so a different object carrying the same id removes the stored
        // entry. The removal event is posted before the list is replaced and saved.
        if (list.remove(provider)) {
            EventBus.post(10, ProviderRemovedEvent(provider.id))
            updateProviders(list, preferences)
            result = true
        }
        return result
    }

    @Synchronized
    fun updateProvider(provider: Provider, preferences: SharedPreferences): Boolean {
        var result = false
        val tpl = findTemplate(provider.type)
        if (tpl != null) {
            provider.tpl = tpl
            provider.instance = tpl.factory()
            provider.instance.init(provider)

            // Because equality is by id, this loop puts the passed object in place of the stored
            // one with the same id. When no id matches, the passed object is appended after the
            // loop, and sorting then places it by name.
            val list = ArrayList<Provider>()
            allProviders.forEach {
                if (it == provider) {
                    list.add(provider)
                } else {
                    list.add(it)
                }
            }
            if (!list.contains(provider)) {
                list.add(provider)
            }
            updateProviders(list, preferences)
            result = true
        }
        return result
    }

    /**
     * Writes the current list as it stands, without sorting or rebuilding the active subset.
     */
    fun saveAll(preferences: SharedPreferences) {
        saveJson(toJson(), preferences)
    }

}
