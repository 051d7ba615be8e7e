/*
 * Runs when the stream completes: it first forgets the channel's subject, then unsubscribes the
 * whole channels list, not only that channel.
 */
package unnamed

import io.reactivex.functions.Action

/**
 * When an order book stream ends, its subject is dropped and the server is told to stop sending
 * the channel, as on an error.
 */
class OrderBookCompleteAction(
    private val owner: ValueSourceRepository,
    private val channels: List<String>,
    private val channel: String,
) : Action {
    override fun run() {
        owner.orderBookSubjects.remove(channel)
        owner.unsubscribeOrderBook(channels)
    }
}
