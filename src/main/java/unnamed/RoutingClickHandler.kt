/*
 * On each call it resolves the hare title from resources and passes it to the navigator's
 * showRoutingOptions; the Unit argument is ignored.
 */
package unnamed

import com.evrofen.android.R

/**
 * Opens the routing-option choice for the hare order.
 */
class RoutingClickHandler(private val presenter: HareOrderPresenter) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        presenter.navigator.showRoutingOptions(presenter.context.getString(R.string.algorithm_hare_title))
    }
}
