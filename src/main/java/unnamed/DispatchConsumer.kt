/*
 * Adapts a plain Kotlin function to an RxJava Consumer, carrying an integer tag with it.
 */
package unnamed

import io.reactivex.functions.Consumer

class DispatchConsumer<T>(
    private val tag: Int,
    private val action: (T) -> Unit): Consumer<T> {

    /**
     * Every branch, including else, passes the value to action unchanged, so the tag does not
     * change what happens on accept.
     */
    override fun accept(t: T) {
        when (tag) {
            0 -> action(t)
            1 -> action(t)
            2 -> action(t)
            3 -> action(t)
            4 -> action(t)
            5 -> action(t)
            6 -> action(t)
            7 -> action(t)
            8 -> action(t)
            9 -> action(t)
            10 -> action(t)
            11 -> action(t)
            12 -> action(t)
            else -> action(t)
        }
    }
}
