/*
 * The attach events only gate the result and are ignored. Each view is cast to Renderer<Any>, so a
 * view that is not a Renderer throws ClassCastException.
 */
package unnamed

import android.view.View
import io.reactivex.functions.Function

/**
 * Once every form view of the order sheet has been attached: the form views themselves, in the
 * order given, as the renderers their presenters bind to.
 */
class OrderViewsZipper(private val views: Array<View>) : Function<Array<Any>, List<Renderer<Any>>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(attaches: Array<Any>): List<Renderer<Any>> = views.map { it as Renderer<Any> }
}
