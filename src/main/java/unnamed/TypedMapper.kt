/*
 * Runs the wrapped mapper on an event and casts its result to the type chosen by kind; any kind
 * below 0 or above 6 casts to FeedSubscribeResponse, and a null or mismatched result throws.
 */
package unnamed

import com.evrofen.android.client.response.FeedSubscribeResponse

class TypedMapper(
    val kind: Int,
    val mapper: (Any?) -> Any?,
) : Mapper {

    override fun apply(event: Any?): Any {
        return when (kind) {
            0 -> mapper(event) as Int
            1 -> mapper(event) as String
            2 -> mapper(event) as FeedState
            3 -> mapper(event) as String
            4 -> mapper(event) as String
            5 -> mapper(event) as MappedItem
            6 -> mapper(event) as MappedEntry
            else -> mapper(event) as FeedSubscribeResponse
        }
    }
}
