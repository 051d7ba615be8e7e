/*
 * Sends a message body to each DestinationPlugin found by findAll, unless
 * DestinationPlugin.enabled is false.
 */
package unnamed

fun AnalyticsClient.broadcastMessage(body: String) {
    if (!DestinationPlugin.enabled) return

    findAll(DestinationPlugin::class).forEach { plugin ->
        plugin.handle(
            MessageFactory.create(body, plugin.destinationKey, "", -1)
        )
    }
}
