/*
 * Calls the context's up repeatCount times; zero or negative counts make no call.
 */
package unnamed

class RepeatNodeApplier(
    val repeatCount: Int,
) : (ViewContext, ViewStateHolder, ViewScope) -> Unit {

    override fun invoke(applier: ViewContext, stateHolder: ViewStateHolder, scope: ViewScope) {
        repeat(repeatCount) {
            applier.up()
        }
    }
}
