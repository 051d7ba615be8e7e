/*
 * Turns any Throwable into false; putNewList stores a new empty ArrayList under a key, replacing
 * any existing entry, and returns it.
 */
package unnamed

import io.reactivex.functions.Function

class ErrorToFalseMapper : Function<Throwable, Boolean> {
    override fun apply(t: Throwable): Boolean? {
        return false
    }
}

internal fun <K, V> LinkedHashMap<K, MutableList<V>>.putNewList(key: K): ArrayList<V> {
    val list = ArrayList<V>()
    this[key] = list
    return list
}
