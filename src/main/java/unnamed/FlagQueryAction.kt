/*
 * Each call runs the presenter's flagQuery with false and passes the result to
 * Relays.createDefault.
 */
package unnamed

class FlagQueryAction(
        private val model: DepositFlowPresenter
) : () -> Any? {

    override fun invoke(): Any? =
            Relays.createDefault(model.flagQuery.query(false))
}
