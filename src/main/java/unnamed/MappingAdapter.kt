/*
 * Lets a Kotlin lambda serve as an RxJava mapper by casting and invoking it.
 */
package unnamed

import io.reactivex.functions.Function

class MappingAdapter(val type: Int, val f: Function1<*, *>): Function<Any, Any?> {
    override fun apply(t: Any): Any? {
        return (f as Function1<Any, Any?>).invoke(t)
    }

}
