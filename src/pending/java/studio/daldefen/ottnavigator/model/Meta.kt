/*
 * Holds per-id settings as nullable fields, serialised whole to JSON with Gson and stored as a
 * META row keyed by id. apply runs an optional mutation on the calling thread, then queues the
 * database insert on AppExecutor; toJson runs inside that task, so the row reflects field values
 * when the task executes. fromJson logs parse failures and returns null rather than throwing.
 */
package studio.daldefen.ottnavigator.model

import android.content.ContentValues

import com.google.gson.Gson

import studio.daldefen.ottnavigator.MainApplication
import studio.daldefen.ottnavigator.domain.DTO

import a.a.a.e1.AppExecutor
import y.n.ErrorLogger

@DTO
data class Meta(

    var id: String,
    var name: String? = null,

    var audioDelay: Int? = null,
    var audioTrack: Int? = null,
    var category: String? = null,
    var subTrack: Int? = null,

    var child: Boolean? = null,
    var order: Int? = null,
    var num: Int? = null,
    var restricted: Boolean? = null,
    var soundSoft: Boolean? = null,

    var logoFile: String? = null

) {
    /**
     * True only when every field except id is null, so a Meta carrying just a name is not empty.
     */
    fun isEmpty(): Boolean =
        audioDelay == null && audioTrack == null && name == null && category == null && subTrack == null &&
            child == null && order == null && num == null && restricted == null && soundSoft == null && logoFile == null

    fun apply(block: ((Meta) -> Unit)? = null) {
        block?.invoke(this)
        AppExecutor.execute {
            val db = MainApplication.storage.dbHelper.writableDatabase
            db.beginTransactionNonExclusive()
            try {
                db.insert("META", null, ContentValues().also {
                    it.put("key", id)
                    it.put("json", toJson())
                })
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    fun toJson(): String = Gson().toJson(this)

    companion object {
        fun fromJson(json: String): Meta? = try {
            Gson().fromJson(json, Meta::class.java)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            null
        }
    }
}
