/*
 * Logs the Boolean from the feed subscription as one line, whether true or false.
 */
package unnamed

object TickerSuccessConsumer : (Boolean) -> Unit {
    override fun invoke(subscribed: Boolean) {
        Logger.log("Ticker feed subscribed=$subscribed")
    }
}
