/*
 * A non-empty Option that holds a value. Equality and hash follow the value, and a null value
 * hashes to 0.
 */
package unnamed

/** [Option] implementation for having a value. */
internal class Some<T>(val value: T) : Option<T>() {

    override fun isEmpty() = false

    override fun equals(other: Any?) = this === other || (other is Some<*> && value == other.value)

    override fun hashCode() = value?.hashCode() ?: 0

    override fun toString() = "Option.Some($value)"

    companion object {
        /**
         * A shared instance for the Unit value.
         */
        val unit: Option<Unit> = Some(Unit)
    }

}
