/*
 * Every write goes through putTyped or remove, and every read through getValue, so all values
 * share one JSON form. Each method returns this so calls can be chained. Edits use apply: memory
 * changes at once and the file is written later.
 */
package unnamed

import android.content.SharedPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import kotlin.reflect.KClass

/**
 * The store that [EncryptedPrefsStore.PrefsFactory] returns over a plain or an encrypted
 * [SharedPreferences] file. Every value is kept as the JSON text that [jackson] writes for it, and
 * read back into the type asked for. Storing null removes the key.
 */
class JacksonPreferences(
    private val preferences: SharedPreferences,
    private val jackson: ObjectMapper
) : EncryptedPrefsStore {

    /**
     * A string is stored as JSON text with quotes, so abc is kept as "abc" and only getValue reads
     * it back as abc.
     */
    override fun putString(key: String, value: String?): JacksonPreferences = putTyped(value, key)

    override fun clear(): JacksonPreferences {
        preferences.edit().clear().apply()
        return this
    }

    override fun remove(key: String): JacksonPreferences {
        preferences.edit().remove(key).apply()
        return this
    }

    override fun putTyped(item: Any?, key: String): JacksonPreferences {
        // A null item writes nothing and deletes the key, so a later getValue on it returns null.
        if (item == null) {
            return remove(key)
        }
        // A Boolean true is stored as the text true, and a data object as its JSON object.
        preferences.edit().putString(key, jackson.writeValueAsString(item)).apply()
        return this
    }

    /**
     * Null when nothing is stored under [key]. No caller passes a [version]; stored values carry
     * none.
     */
    override fun <T : Any> getValue(type: KClass<T>, key: String, version: Int?): T? {
        val json = preferences.getString(key, null) ?: return null
        // Jackson throws if the stored text cannot be read as the type asked for.
        return jackson.readValue(json, type.java)
    }

    /**
     * Stores [value] under [key].
     */
    override fun putBoolean(key: String, value: Boolean): JacksonPreferences = putTyped(value, key)
}
