/*
 * Creates view models by class. Its callers pair it with the class names held in
 * ViewModelFactories.FactoryHolder.
 */
package unnamed

import androidx.lifecycle.ViewModel

/**
 * Makes the view models that the DI knows by class name (the keys of [KeyedViewModelFactory]).
 */
interface ViewModelComponentFactory {
    fun <T : ViewModel> create(modelClass: Class<T>): T
}
