/*
 * The success callback of the private feed subscription; it logs the list of subscribed channels.
 */
package unnamed

object PrivateFeedSuccessLogger : (List<String>) -> Unit {
    override fun invoke(channels: List<String>) {
        Logger.log("Subscribed private feeds=$channels")
    }
}
