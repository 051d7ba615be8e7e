/*
 * Value key combining a content key, an optional tag and an index: equality compares all three,
 * and the hash mixes them with multiplier 31, a null tag counting as 0.
 */
package unnamed

class CompositeKey(val source: ContentKey, val tag: String?, val index: Int) : LambdaBase(0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositeKey) return false

        if (source != other.source) return false
        if (tag != other.tag) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + hashIndex(index)
        return result
    }
}
