/*
 * The given list is returned as is, typed as Iterable, without copying.
 */
package unnamed

/**
 * One item per subscribed channel.
 */
object SubscribedChannelsFlattener : (List<String>) -> Iterable<String> {
    override fun invoke(channels: List<String>): Iterable<String> = channels
}
