package unnamed

class BooleanFlowSupplier internal constructor(private val viewModel: CurrencyOrderPresenter) : () -> Any? {

    override fun invoke(): Any? {
        // Passes false to orderType.get and wraps the result through Ae.c.
        return Ae.c(viewModel.orderType.get(false))
    }
}
