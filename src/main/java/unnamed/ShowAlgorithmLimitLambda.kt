/*
 * Reads the algorithm limit title and description from string resources through the presenter's
 * context. It then has the navigator show them as an instruction.
 */
package unnamed

import com.evrofen.android.R

class ShowAlgorithmLimitLambda(val presenter: LimitOrderPresenter) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        val title = this.presenter.context.getString(R.string.algorithm_limit_title)
        val description = this.presenter.context.getString(R.string.algorithm_limit_description)
        this.presenter.navigator.showDestinationInstruction(title, description)
    }
}
