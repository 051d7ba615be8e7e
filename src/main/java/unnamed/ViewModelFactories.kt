/*
 * Groups what an activity component returns through createViewModelBuilder: the set of known
 * view-model class names and the factory that makes them. @JvmField lets Java callers read both
 * fields directly.
 */
package unnamed

/**
 * What an activity component hands an activity to build its view-model factory: the class names
 * of the DI's view models and the factory that makes them.
 */
object ViewModelFactories {

    interface ViewModelFactoryEntryPoint {
        fun createViewModelBuilder(): FactoryHolder
    }

    class FactoryHolder(
        @JvmField val keySet: Set<String>,
        @JvmField val viewModelComponentFactory: ViewModelComponentFactory
    )
}
