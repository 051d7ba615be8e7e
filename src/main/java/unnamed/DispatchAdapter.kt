/*
 * Lets one callback act as both consumer and mapper, with kind fixed at construction.
 */
package unnamed

import com.evrofen.android.client.response.CryptoCurrency

// Forwards a value to the callback; apply casts the result according to kind
class DispatchAdapter(val kind: Int, val callback: Function1<Any?, *>) :
    Consumer<Any>, Mapper<Any, Any> {
    override fun accept(t: Any?) {
        callback(t)
    }

    /**
     * Kinds above 8 or below 0 take the Boolean cast; a non-null result of another type throws
     * ClassCastException, while null passes every cast.
     */
    override fun apply(t: Any?): Any? = when (kind) {
        0 -> callback(t) as CryptoCurrency?
        1 -> callback(t) as String?
        2 -> callback(t) as ChartSeries?
        3 -> callback(t) as Tick?
        4 -> callback(t) as Boolean?
        5 -> callback(t) as Unit?
        6 -> callback(t) as ChartSeries?
        7 -> callback(t) as Either<*, *>?
        8 -> callback(t) as Either<*, *>?
        else -> callback(t) as Boolean?
    }
}
