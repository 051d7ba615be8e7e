/*
 * Passes each Boolean it is invoked with to the owner's hasMore consumer.
 */
package unnamed

class BooleanConsumerCallback(val owner: PagingStateHolder) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        owner.hasMore.accept(value)
    }
}
