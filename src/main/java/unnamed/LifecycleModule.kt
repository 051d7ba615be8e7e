/*
 * On attach, registers a listener with a lazily created dispatcher and adds one
 * LifecycleEventCallback to the registry's list for each event it declares; detach does nothing.
 */
package unnamed

class LifecycleModule(flags: Int) : LifecycleComponent<ModuleConfig> {
    final override val config: ModuleConfig
    val componentOverride: ComponentOverride?
    val serviceLocator: ServiceLocator?
    val dispatcher: Lazy<EventDispatcher>

    init {
        val builder = ModuleConfig.Builder()
        config = ModuleConfig(builder.primaryFlag, builder.secondaryFlag, builder.numericOption)
        componentOverride = null
        serviceLocator = null
        dispatcher = lazy(DispatcherInitializer(this))
    }

    @JvmOverloads
    constructor() : this(0)

    override fun attach() {
        dispatcher.value.register(DispatcherListener(this))
        // serviceLocator is set to null in init, so the locator comes from the application.
        val locator = serviceLocator ?: LocatorContext.get().application().locator
        val registry = locator.callbackRegistry()
        // The service is looked up by bB0's simple class name; a missing entry or one of another
        // type falls back to FallbackService.
        val service = locator.instances[bB0::class.java.simpleName] as? bB0 ?: FallbackService(
            locator.environment()
        )
        val callback = LifecycleEventCallback(config, service)
        // Register the callback for every lifecycle event it listens to
        for (event in callback.events) {
            registry.callbacksByEvent.getOrPut(event) { ArrayList() }.add(callback)
        }
    }

    override fun detach() {}

    companion object
}
