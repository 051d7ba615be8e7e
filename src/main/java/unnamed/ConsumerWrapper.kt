/*
 * RxJava Consumer that forwards each value to f, and every branch of the when on i makes the same
 * call.
 */
package unnamed

import io.reactivex.functions.Consumer

class ConsumerWrapper(val i: Int, val f: (Any?) -> Any?) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (i) {
            15 -> {
                f(t)
            }
            17 -> {
                f(t)
            }
            3,4,5,6,7,8,9,10,11,12,13,14,16,18 -> {
                f(t)
            }
            else -> {
                f(t)
            }
        }
    }

}
