/*
 * Either holds exactly one value, as a Left or a Right, and each subclass reports its side through
 * isLeft and isRight. rightOrNull yields the right value, or null for a Left. Because of that, a
 * Right holding null looks the same as a Left through it.
 */
package unnamed

/**
 * A union type of two values.
 */
sealed class Either<out E, out V> {

    data class Left<out T>(val leftValue: T) : Either<T, Nothing>() {
        override val isLeft get() = true
        override val isRight get() = false

        override fun toString() = "Either.Left($leftValue)"
    }

    data class Right<out T>(val rightValue: T) : Either<Nothing, T>() {
        override val isLeft get() = false
        override val isRight get() = true

        override fun toString() = "Either.Right($rightValue)"
    }

    abstract val isRight: Boolean
    abstract val isLeft: Boolean

    val rightOrNull: V?
        get() = when (this) {
            is Right -> this.rightValue
            is Left -> null
        }

    /**
     * Function form of the property, returning the same value.
     */
    fun rightOrNull(): V? = rightOrNull

    override fun toString() = when (this) {
        is Left -> "Either.Left($leftValue)"
        is Right -> "Either.Right($rightValue)"
    }
}
