/*
 * Builds every view model by looking up the entry point from the application context and wrapping
 * its component in a ComponentHolder. The requested class is ignored, and the result is cast to T
 * unchecked.
 */
package unnamed

import android.content.Context

class ViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val component = EntryPointLookup.get(
            ViewModelEntryPoints.Entry::class.java,
            ContextLookup.of(context.applicationContext)
        ).component()
        return ViewModelEntryPoints.Model(ComponentHolder(component.component)) as T
    }
}
