/*
 * A thread-safe map from SettingKey to the last picked index: put overwrites, get reads and reset
 * empties every key at once.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Remembers, per order option, the list index the user picked last, so an option screen opens
 * with it selected. One instance serves the app; the order sheet clears it when it opens.
 */
class SelectedIndexStorage {

    /**
     * ConcurrentHashMap cannot hold null values, so a null from get always means there is no
     * entry.
     */
    private val indexes = ConcurrentHashMap<SettingKey, Int>()

    /** The stored index, or null when nothing was picked since the last reset. */
    operator fun get(key: SettingKey): Int? = indexes[key]

    fun put(key: SettingKey, index: Int) {
        indexes[key] = index
    }

    fun reset() {
        indexes.clear()
    }
}
