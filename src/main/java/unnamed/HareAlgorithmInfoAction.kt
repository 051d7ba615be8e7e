/*
 * Runs with a Unit argument and shows the Hare algorithm's title and description, both read as
 * string resources from the presenter's context, through the presenter's navigator.
 */
package unnamed

import com.evrofen.android.R
import kotlin.jvm.internal.Lambda

/**
 * Shows the title and description of the Hare algorithm.
 */
class HareAlgorithmInfoAction(val presenter: HareOrderPresenter) : Lambda<Unit>(1), Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        val title = presenter.context.getString(R.string.algorithm_hare_title)
        val description = presenter.context.getString(R.string.algorithm_hare_description)
        presenter.navigator.showDestinationInstruction(title, description)
    }
}
