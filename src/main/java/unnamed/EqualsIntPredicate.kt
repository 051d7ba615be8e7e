/*
 * Tests an integer against the view model's current state code, which is read again on every call.
 */
package unnamed

class EqualsIntPredicate(private val viewModel: FeatureViewModel): (Int) -> Boolean {
    override fun invoke(it: Int): Boolean {
       return it == viewModel.state.code
    }
}
