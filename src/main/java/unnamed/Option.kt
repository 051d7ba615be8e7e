/*
 * fromNullable is the usual entry: null maps to the shared None object and any other value is
 * wrapped; orNull reverses this.
 */
package unnamed

/**
 * A value that may be missing: [Some] holds one, [None] holds none.
 */
sealed class Option<out T> {
    abstract fun isEmpty(): Boolean

    fun orNull(): T? = (this as? Some<T>)?.value

    object None : Option<Nothing>() {
        override fun isEmpty() = true

        override fun toString() = "Option.None"
    }

    companion object {
        fun <T> fromNullable(value: T?): Option<T> = if (value == null) None else Some(value)
    }
}
