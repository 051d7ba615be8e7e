/*
 * A stateless helper object for composing keys; a single part comes back unchanged.
 */
package unnamed

object StringUtils {

    /** Joins the parts with ':' into one cache key, e.g. "btcusd:MINUTE_1:ONE_HOUR". */
    fun buildKey(vararg parts: String): String = parts.joinToString(":")
}
