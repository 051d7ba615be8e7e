/*
 * Applies the wrapped mapper and casts its result to the type that type selects, with unknown type
 * values using the DisplayState cast. A non-null result of another class throws
 * ClassCastException, and null passes every cast.
 */
package unnamed

import com.evrofen.android.app.model.order.RoutingInstruction
import com.evrofen.android.client.model.StakeableToken

class MappingFunction(val type: Int, val mapper: (Any?) -> Any?) : Mapper<Any?, Any?> {
    override fun apply(o: Any?): Any? {
        return when (type) {
            0 -> mapper(o) as String?
            1 -> mapper(o) as RoutingInstruction?
            2 -> mapper(o) as String?
            3 -> mapper(o) as StakeableToken?
            4 -> mapper(o) as DisplayState?
            5 -> mapper(o) as DisplayItem?
            6 -> mapper(o) as DisplayModel?
            7 -> mapper(o) as List<*>?
            else -> mapper(o) as DisplayState?
        }
    }
}
