package unnamed

import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

/**
 * Adapts a Kotlin function to the [er] consumer and [Wy0] predicate interfaces.
 */
class FunctionAdapter3(val type: Int, val action: (Any?) -> Any?) : Consumer<Any>, Predicate<Any> {
    override fun accept(c: Any) {
        action.invoke(c)
    }

    /**
     * Every type casts the action's result to Boolean, so a non-Boolean result throws.
     */
    override fun test(t: Any): Boolean {
        when (type) {
            0 -> {
                return action.invoke(t) as Boolean
            }
            1 -> {
                return action.invoke(t) as Boolean
            }
        }
        return action.invoke(t) as Boolean
    }
}
