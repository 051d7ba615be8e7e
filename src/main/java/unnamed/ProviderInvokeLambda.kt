/*
 * Each invoke gathers the client's configuration, dispatcher type and options, then asks the
 * configured storage provider to build its result from them and the client itself.
 */
package unnamed

private class ProviderInvokeLambda(
    private val source: AnalyticsClient,
) : () -> Any? {
    override fun invoke(): Any? {
        val configuration = source.configuration
        val storageProvider = configuration.storageProvider
        val writeKey = configuration.writeKey
        val dispatcher = source.dispatcherType()
        val options = source.options()
        // The application!! below throws NullPointerException when the configuration has no
        // application set.
        return storageProvider
            .provide(
                source,
                options,
                writeKey,
                dispatcher,
                source.configuration.application!!
            )
    }
}
