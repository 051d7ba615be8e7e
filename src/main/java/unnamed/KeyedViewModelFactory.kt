/*
 * Each create call is routed by the name of the requested class. A name in keySet goes to the DI
 * factory, and any other name goes to the default factory.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A view model whose class name is in [keySet] is made by the DI's [viewModelComponentFactory];
 * any other goes to the activity's default factory.
 */
class KeyedViewModelFactory(
    private val keySet: Set<String>,
    private val defaultFactory: ViewModelProvider.Factory,
    private val viewModelComponentFactory: ViewModelComponentFactory
) : ViewModelProvider.Factory {

    /**
     * Class.name is the binary name, so a nested view model appears as Outer$Inner, and keySet
     * must hold it in that form to match.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.name in keySet) {
            viewModelComponentFactory.create(modelClass)
        } else {
            defaultFactory.create(modelClass)
        }
}
