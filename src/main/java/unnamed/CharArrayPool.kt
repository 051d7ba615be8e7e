/*
 * Shared char-array pool; its size limit comes from a system property, else 1024 * 1024.
 */
package unnamed

public object CharArrayPool {
    var counter = 0

    val pool = ArrayDeque<CharArray>()

    val POOL_SIZE = try {
        System.getProperty("kotlinx.serialization.json.pool.size")?.toIntOrNull() ?: 1024 * 1024
    } catch (e: Throwable) {
        1024 * 1024
    }
}
