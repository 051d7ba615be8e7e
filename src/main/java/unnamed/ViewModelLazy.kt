/*
 * Lazily obtains a view model of the given class from a supplier built from the produced store,
 * factory and extras, then caches it. The producers run only while nothing is cached, so after the
 * first successful access later reads return the same instance.
 */
package unnamed

import kotlin.reflect.KClass

class ViewModelLazy<VM : ViewModelBase> @JvmOverloads constructor(
        private val viewModelClass: KClass<VM>,
        private val storeProducer: () -> ViewModelStorage,
        private val factoryProducer: () -> ViewModelSupplier.Factory,
        private val extrasProducer: () -> ViewModelExtras = { ViewModelExtras.Empty },
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() {
            val viewModel = cached
            return if (viewModel == null) {
                // The factory is produced before the store.
                val factory = factoryProducer()
                val store = storeProducer()
                ViewModelSupplier(
                        store,
                        factory,
                        extrasProducer()
                ).get(viewModelClass.java).also {
                    cached = it
                }
            } else {
                viewModel
            }
        }

    override fun isInitialized(): Boolean = cached != null
}
