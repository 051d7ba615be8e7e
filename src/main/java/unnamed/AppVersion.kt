/*
 * Wraps a dotted version string and orders versions numerically, part by part. Equality and
 * hashing use the raw string instead. MAX_VERSION sets all three parts to Int.MAX_VALUE.
 */
package unnamed

class AppVersion(val version: String) : Comparable<AppVersion> {
    /**
     * If any part isn't an integer, as in "1.2b" or an empty string, the whole version falls back
     * to 1.0.0.
     */
    val parts: List<Int> = try {
        version.split(".").map { it.toInt() }
    } catch (e: Exception) {
        listOf(1, 0, 0)
    }

    override fun compareTo(other: AppVersion): Int {
        parts.forEachIndexed { index, i ->
            other.parts.getOrNull(index)?.let {
                if (i > it) return 1
                if (i < it) return -1
            }
        }
        // When the shared prefix is equal, the longer list wins, so 1.2.0 is above 1.2. "1.02" and
        // "1.2" compare as 0 yet are not equal.
        if (parts.size > other.parts.size) return 1
        if (parts.size < other.parts.size) return -1
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppVersion) return false
        return version == other.version
    }

    override fun hashCode(): Int = version.hashCode()

    override fun toString(): String = version

    companion object {
        val MAX_VERSION = AppVersion("${Int.MAX_VALUE}.${Int.MAX_VALUE}.${Int.MAX_VALUE}")
    }
}
