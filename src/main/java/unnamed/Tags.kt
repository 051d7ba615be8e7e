package unnamed

/**
 * Holds tags keyed by their class.
 *
 * @property tags contains zero, one or more tags.
 */
class Tags(val tags: Map<Class<*>, Any?>) {

    /**
     * Equal when the maps hold equal entries, regardless of instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is Tags && tags == other.tags) {
            return true
        }
        return false
    }

    /**
     * Matches equals, since both use only the map.
     */
    override fun hashCode(): Int = tags.hashCode()

    override fun toString(): String = "Tags(tags=$tags)"

    companion object {
        @JvmField
        val EMPTY = Tags(emptyMap())
    }

}
